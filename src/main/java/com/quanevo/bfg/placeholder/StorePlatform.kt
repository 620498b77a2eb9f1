/*
 * Holds, process-wide, which store the app targets; the app assigns platformType and other code
 * reads it.
 */
package com.quanevo.bfg.placeholder

object StorePlatform {
    enum class StorePlatformType { GOOGLE_PLAY, AMAZON_APPSTORE, GALAXY_STORE, OTHER }

    var platformType = StorePlatformType.GOOGLE_PLAY // set by the app

    fun getStorePlatformType() = platformType

    val googlePlay get() = platformType == StorePlatformType.GOOGLE_PLAY
}
