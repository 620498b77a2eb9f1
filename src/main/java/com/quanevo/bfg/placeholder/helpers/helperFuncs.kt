/*
 * Shows short toasts through a shared context that the app must assign before first use.
 */
package com.quanevo.bfg.placeholder.helpers

import android.content.Context
import android.widget.Toast

object helperFuncs {
    lateinit var context: Context // set by the app

    fun showToast(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
