package com.quanevo.bfg.placeholder.billing

/**
 * Holds a sku with its price as text and its currency, both reassignable.
 */
class StoreItem(val sku: String, var price: String, var currency: String)
