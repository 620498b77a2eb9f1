/*
 * Declares every Activity lifecycle, back-press, new-intent and activity-result callback as
 * abstract, so a subclass must implement all of them.
 */
package com.quanevo.bfg.placeholder.billing

import android.content.Intent

abstract class ActivityObserver {
    abstract fun onCreate()
    abstract fun onStart()
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onStop()
    abstract fun onDestroy()
    abstract fun onBackPressed(): Boolean
    abstract fun onNewIntent(intent: Intent?)
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
