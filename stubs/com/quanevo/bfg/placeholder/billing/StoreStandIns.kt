// Stand-ins for the Google Play and Samsung billing SDKs (served nowhere here): log, sell nothing.
package com.quanevo.bfg.placeholder.billing

import android.app.Activity
import android.util.Log
import java.lang.reflect.Proxy

private fun standIn(tag: String) = Proxy.newProxyInstance(Billing::class.java.classLoader, arrayOf(Billing::class.java)) { _, method, args ->
    Log.i(tag, "${method.name} ${args.orEmpty().contentDeepToString()}")
} as Billing

class BillingGoogleNew(activity: Activity) : Billing by standIn("BillingGoogleNew")

class BillingGalaxyStore : Billing by standIn("BillingGalaxyStore")
