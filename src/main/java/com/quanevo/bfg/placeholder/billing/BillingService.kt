/*
 * Wraps one store billing backend, chosen once from the store platform at construction, and
 * forwards purchase calls and activity lifecycle callbacks to it. On Google Play, items priced in
 * rubles go through a YooKassa checkout instead of the store backend. That checkout's activity
 * results come back through onActivityResult.
 */
package com.quanevo.bfg.placeholder.billing

import android.app.Activity
import android.content.Intent
import com.quanevo.bfg.placeholder.StorePlatform
import com.quanevo.bfg.placeholder.billing.yookassa.YooKassaBilling
import com.quanevo.bfg.placeholder.helpers.helperFuncs
import ru.yoomoney.sdk.kassa.payments.Checkout

class BillingService(private val activity: Activity) : ActivityObserver() {
    /**
     * Stays null on platforms not matched in init, so every forwarded call and lifecycle callback
     * does nothing there.
     */
    private var billingService: Billing? = null
    /**
     * Created anew on each ruble purchase and kept so that onActivityResult can reach the latest
     * checkout.
     */
    private var billingYooMoney: YooKassaBilling? = null

    /**
     * Read when the YooKassa checkout is built, so it must be set before purchaseInGameStoreItem
     * to take effect.
     */
    var customerId: String? = null

    init {
        when (StorePlatform.getStorePlatformType()) {
            StorePlatform.StorePlatformType.GOOGLE_PLAY -> billingService = BillingGoogleNew(activity)
            StorePlatform.StorePlatformType.AMAZON_APPSTORE -> billingService = BillingAmazon(activity)
            StorePlatform.StorePlatformType.GALAXY_STORE -> billingService = BillingGalaxyStore()
            else -> {}
        }
    }

    fun getPurchases() {
        billingService?.getPurchases()
    }

    fun requestDetails(ids: Array<String>?) {
        billingService?.requestDetails(ids)
    }

    fun requestDetails(ids: Array<String?>?, productType: String) {
        billingService?.requestDetails(ids, productType)
    }


    fun purchase(sku: String?, payload: String?) {
        billingService?.purchase(sku, payload)
    }

    fun consume(token: String?) {
        billingService?.consume(token)
    }

    fun acknowledge(token: String?) {
        billingService?.acknowledge(token)
    }

    override fun onPause() {
        billingService?.onPause()
    }

    override fun onResume() {
        billingService?.onResume()
    }

    /**
     * Returns true on every call, whatever the backend.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onCreate() {
        billingService?.onCreate()
    }

    override fun onStart() {
        billingService?.onStart()
    }

    override fun onStop() {
        billingService?.onStop()
    }

    override fun onDestroy() {
        billingService?.onDestroy()
    }

    fun onMobileIntegrationInitialized() {
        billingService?.onMobileIntegrationInitialized()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request codes used by the YooKassa checkout flow
        if (requestCode == 1 || requestCode == 2) {
            billingYooMoney?.onActivityResult(requestCode, resultCode, data)
        }
    }


    fun purchaseInGameStoreItem(storeItem: StoreItem, srProductInfoJson: String, onComplete: (String?) -> Unit) {
        val id = storeItem.sku

        if (StorePlatform.googlePlay) {
            // A currency is treated as rubles when it contains either the ₽ sign or the text RUB;
            // it is then rewritten to "RUB".
            if (storeItem.currency.isNotEmpty() && (storeItem.currency.contains("₽") || storeItem.currency.contains("RUB"))) {
                storeItem.currency = "RUB"
                storeItem.price = storeItem.price.replace(",00", "")
                storeItem.price = storeItem.price.replace(".00", "")
                storeItem.price = storeItem.price.replace(",0", "")
                storeItem.price = storeItem.price.replace(".0", "")
                storeItem.price = storeItem.price.replace("RUB", "")
                storeItem.price = storeItem.price.replace("₽", "")
                storeItem.price = storeItem.price.replace("\u00a0", "")
                storeItem.price = storeItem.price.replace(",", "")

                billingYooMoney = YooKassaBilling(activity, storeItem, customerId)
                billingYooMoney!!.purchase(onComplete)
            }
            else {
                // Non-ruble items on Google Play go to the store backend with the product JSON as
                // payload.
                purchase(id, srProductInfoJson)
            }

        } else {
            purchase(id, srProductInfoJson)
        }
    }


    val name: String?
        get() = null

    val currency: String?
        get() = null

    private fun showToken(data: Intent?) {
        if (data != null) {
            val tokenizationResult = Checkout.createTokenizationResult(data)
            val paymentToken = tokenizationResult.paymentToken
            helperFuncs.showToast("Успешно!")
        } else {
            showError()
        }
    }

    private fun showError() {
        helperFuncs.showToast("Ошибка!")
    }
}
