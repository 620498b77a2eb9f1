/*
 * Runs one YooKassa checkout for a StoreItem: purchase saves the callback and opens checkout, and
 * the host must forward the result to onActivityResult. That method passes the payment token, or
 * null on a cancel or missing data.
 */
package com.quanevo.bfg.placeholder.billing.yookassa

import android.app.Activity
import android.content.Intent
import com.quanevo.bfg.placeholder.billing.StoreItem
import ru.yoomoney.sdk.kassa.payments.Checkout

class YooKassaBilling(private val activity: Activity, private val storeItem: StoreItem, private val customerId: String?) {
    private var onComplete: (String?) -> Unit = {}

    fun purchase(onComplete: (String?) -> Unit) {
        this.onComplete = onComplete
        // The price must be plain decimal text, or toBigDecimal throws.
        activity.startActivityForResult(Checkout.createTokenizeIntent(storeItem.price.toBigDecimal(), storeItem.currency, customerId), 1)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked, so any forwarded result reaches the last saved callback.
        onComplete(if (resultCode == Activity.RESULT_OK && data != null) Checkout.createTokenizationResult(data).paymentToken else null)
    }
}
