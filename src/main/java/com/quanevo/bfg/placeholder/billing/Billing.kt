/*
 * Defines the store-neutral operations each billing backend implements; lifecycle and integration
 * hooks default to empty bodies, so a backend overrides only the ones it uses.
 */
package com.quanevo.bfg.placeholder.billing

interface Billing {
    fun getPurchases()
    fun requestDetails(ids: Array<String>?)
    fun requestDetails(ids: Array<String?>?, productType: String)
    fun purchase(sku: String?, payload: String?)
    fun consume(token: String?)
    fun acknowledge(token: String?)
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onMobileIntegrationInitialized() {}
}
