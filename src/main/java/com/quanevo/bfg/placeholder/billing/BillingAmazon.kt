/*
 * Maps the store-neutral operations onto Amazon's PurchasingService and, registered as its
 * PurchasingListener, only logs each response. onCreate must register the listener before
 * requests, so that their responses reach it.
 */
package com.quanevo.bfg.placeholder.billing

import android.app.Activity
import android.util.Log
import com.amazon.device.iap.*
import com.amazon.device.iap.model.*

class BillingAmazon(private val activity: Activity) : Billing, PurchasingListener {
    override fun onCreate() = PurchasingService.registerListener(activity, this)

    override fun getPurchases() { PurchasingService.getPurchaseUpdates(true) }
    // Null ids become an empty request, and toSet drops duplicate ids.
    override fun requestDetails(ids: Array<String>?) { PurchasingService.getProductData(ids.orEmpty().toSet()) }
    // productType is ignored and null entries are dropped, then the first overload sends the rest.
    override fun requestDetails(ids: Array<String?>?, productType: String) = requestDetails(ids.orEmpty().filterNotNull().toTypedArray())
    // The payload is not passed on to Amazon.
    override fun purchase(sku: String?, payload: String?) { PurchasingService.purchase(sku) }
    override fun consume(token: String?) = PurchasingService.notifyFulfillment(token, FulfillmentResult.FULFILLED)
    // Acknowledging reports the receipt as fulfilled, exactly as consume does.
    override fun acknowledge(token: String?) = consume(token)

    override fun onUserDataResponse(response: UserDataResponse) = log(response)
    override fun onProductDataResponse(response: ProductDataResponse) = log(response)
    override fun onPurchaseResponse(response: PurchaseResponse) = log(response)
    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) = log(response)

    private fun log(response: Any) { Log.i("BillingAmazon", "$response") }
}
