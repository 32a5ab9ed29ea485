/*
 * Serializable so that AppUpgradeDialog can read it from its arguments Bundle.
 */
package com.normelia.cleaner.ui

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppVersionBean(
    val versionName: String,
    val versionCode: Int,
    val frequency: Int,
    val content: String,
) : Serializable
