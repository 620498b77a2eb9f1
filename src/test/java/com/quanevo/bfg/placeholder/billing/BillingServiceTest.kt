/*
 * Checks under Robolectric that BillingService sends a purchase to the backend matching
 * StorePlatform.platformType. On Google Play, ruble items go through YooKassa checkout instead.
 * Each case sets the global platform, builds a service on a bare activity and compares the log
 * lines the backends write.
 */
package com.quanevo.bfg.placeholder.billing

import android.app.Activity
import com.quanevo.bfg.placeholder.StorePlatform
import com.quanevo.bfg.placeholder.StorePlatform.StorePlatformType.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * Logs are cleared after onCreate, so only output from calls is compared; entries are joined
     * with a comma and space. The default call buys gems with an empty JSON payload.
     */
    private fun logsOn(platform: StorePlatform.StorePlatformType, calls: BillingService.() -> Unit = { purchase("gems", "{}") }): String {
        StorePlatform.platformType = platform
        BillingService(activity).run { onCreate(); ShadowLog.clear(); calls() }
        return ShadowLog.getLogs().joinToString { "${it.tag} ${it.msg}" }
    }

    @Test fun purchaseReachesThePlatformsBackend() {
        // OTHER must log nothing at all.
        assertEquals("", logsOn(OTHER))
        assertEquals("BillingGoogleNew purchase [gems, {}]", logsOn(GOOGLE_PLAY))
        assertEquals("BillingGalaxyStore purchase [gems, {}]", logsOn(GALAXY_STORE))
        // Amazon's output is only checked for a substring, not matched whole.
        assertTrue("sendPurchaseRequest" in logsOn(AMAZON_APPSTORE))
    }

    @Test fun rubleItemsArePaidThroughYooKassaOnGooglePlay() {
        val tokens = mutableListOf<String?>()
        val logs = logsOn(GOOGLE_PLAY) {
            // Price text with no-break spaces and a decimal comma must reach checkout as amount
            // 1490, currency RUB, request code 1.
            purchaseInGameStoreItem(StoreItem("gems", "1\u00a0490,00\u00a0₽", "₽"), "{}") { tokens += it }
            val checkout = Shadows.shadowOf(activity).nextStartedActivityForResult
            assertEquals("1 1490 RUB", checkout.intent.extras!!.run { "${checkout.requestCode} ${get("amount")} ${get("currency")}" })
            // The OK result must yield the token and the cancelled one null; the USD item then
            // falls through to Google billing.
            onActivityResult(1, Activity.RESULT_OK, checkout.intent.putExtra("paymentToken", "token"))
            onActivityResult(1, Activity.RESULT_CANCELED, checkout.intent)
            purchaseInGameStoreItem(StoreItem("coins", "2", "USD"), "{}") {}
        }
        assertEquals("[token, null] BillingGoogleNew purchase [coins, {}]", "$tokens $logs")
    }
}
