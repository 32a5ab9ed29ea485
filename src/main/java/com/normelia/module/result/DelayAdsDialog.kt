/*
 * Shows a non-cancelable countdown dialog before an ad, with its message, countdown length and
 * skip-button visibility all read from remote config. The countdown runs in the view lifecycle
 * scope and, on reaching zero, calls dismissCallback and closes. The skip button, when shown,
 * closes it early and calls cancelCallback instead.
 */
package com.normelia.module.result

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.normelia.lib.arch.controller.BaseDialog
import com.normelia.module.junkui.databinding.DialogDelayAdsShowBinding
import ease.binding.ViewBindingDelegate
import ease.config.RemoteConfig
import ease.junkres.LayoutIds
import kotlinx.coroutines.delay

class DelayAdsDialog : BaseDialog(LayoutIds.delayAdsDialog) {
    private val requireBinding: DialogDelayAdsShowBinding by ViewBindingDelegate(
        DialogDelayAdsShowBinding::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        super.onViewCreated(view, savedInstanceState)
        val messageText = RemoteConfig.getString("native_down_ads_tips_text")
        val canSkip = RemoteConfig.getBoolean("native_down_ads_dialog_has_skip_button")
        // Milliseconds become whole seconds by integer division, so 3500 becomes 3.
        val interval = RemoteConfig.getLong("native_down_delay_show_ads_ms").toInt() / 1000
        requireBinding.delayAdsMessage.text = Html.fromHtml(messageText)
        requireBinding.delayAdsButton.isVisible = canSkip
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // counts down once per second and closes the dialog when it reaches zero
            when {
                // Trace for 3: the title shows 3, 2, 1 and 0 a second apart, and the dismiss
                // happens while 0 is shown. A negative interval runs no countdown, so the dialog
                // stays open until it is skipped.
                interval >= 0 -> {
                    var secondCount = interval
                    do {
                        val countDown = secondCount - 1
                        requireBinding.delayAdsTitle.text = secondCount.toString()
                        if (secondCount == 0) {
                            dismissCallback(this@DelayAdsDialog)
                            dismiss()
                        }
                        delay(1000L)
                        secondCount = countDown
                    } while (countDown >= 0)
                }
            }
        }
        requireBinding.delayAdsButton.setOnClickListener {
            onActionClick(it)
        }
    }

    /**
     * Dismisses first, then reports a cancel rather than the dismiss callback used when the
     * countdown ends.
     */
    private fun onActionClick(view: View) {
        dismiss()
        cancelCallback(this)
    }
}
