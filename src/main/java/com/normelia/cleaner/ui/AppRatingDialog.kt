/*
 * Shows a two-step rating prompt whose texts and button actions come from a RatingState held in a
 * MutableStateFlow. onViewCreated collects that flow and rebinds the title, the button texts and
 * the click listeners for every state, so the click handlers change the dialog by assigning a new
 * state instead of touching views. From the first prompt, confirm leads to kind 2 and cancel to
 * kind 1. In kind 1, confirm opens feedback; in kind 2, confirm opens the store. Cancel in either
 * state just dismisses. showIfNeeded decides whether to show the dialog from a remote switch, a
 * shown flag and a counter in Prefs.
 */
package com.normelia.cleaner.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.normelia.cleaner.databinding.DialogAppRatingBinding
import com.normelia.lib.arch.controller.BaseDialog
import com.pithy.clean.expert.hw.R
import ease.binding.ViewBindingDelegate
import ease.common.DialogLayoutHelper
import ease.prefs.Prefs
import ease.helper.JunkResultHelper
import ease.config.RemoteConfig
import ease.rating.RatingState
import ease.store.StoreLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppRatingDialog : BaseDialog(R.layout.dialog_app_rating) {

    private val bindingDelegate = ViewBindingDelegate(DialogAppRatingBinding::class.java)
    private val binding: DialogAppRatingBinding by bindingDelegate

    /**
     * Built on the first getContent call, which first happens in onViewCreated when the dialog can
     * resolve strings; it starts at kind 0 with the app name in the title.
     */
    private val contentLazy by lazy {
        MutableStateFlow(
            RatingState(
                0,
                getString(R.string.app_rating_dialog_title_0, AppUtils.getAppName()),
                getString(R.string.app_rating_dialog_confirm_0),
                getString(R.string.app_rating_dialog_cancel_0),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DialogLayoutHelper.setup(this)

        // Collection is bound to the fragment's lifecycleScope. Listeners are reassigned on each
        // emission, so every click sees the state currently on screen.
        getContent().onEach { state ->
            binding.apply {
                title.text = state.title
                confirmButton.text = state.confirmText
                cancelButton.text = state.cancelText

                confirmButton.setOnClickListener {
                    onPrimaryClick(state, this@AppRatingDialog, it)
                }

                cancelButton.setOnClickListener {
                    onSecondaryClick(state, this@AppRatingDialog, it)
                }
            }
        }.launchIn(lifecycleScope)
    }

    // kind: 0 首次询问，1 不喜欢，2 再次询问
    private fun onPrimaryClick(state: RatingState, dialog: AppRatingDialog, view: View) {
        // Any confirm press, in any state, sets the shown flag; after that, showIfNeeded always
        // returns false.
        Prefs.putBoolean("APP_RATING_DIALOG_IS_SHOWN", true)

        when (state.kind) {
            0 -> {
                // This state reuses the kind 1 button texts; only its title differs from the state
                // set by onSecondaryClick.
                dialog.getContent().value = RatingState(
                    2,
                    dialog.getString(R.string.app_rating_dialog_title_2),
                    dialog.getString(R.string.app_rating_dialog_confirm_1),
                    dialog.getString(R.string.app_rating_dialog_cancel_1),
                )
            }

            1 -> {
                JunkResultHelper.openFeedback(dialog.activity)
                dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
                StoreLauncher.openStore(dialog.requireContext())
            }
        }
    }

    private fun onSecondaryClick(state: RatingState, dialog: AppRatingDialog, view: View) {
        Prefs.putBoolean("APP_RATING_DIALOG_IS_SHOWN", true)

        // A kind outside 0–2 matches no branch, so the press only sets the shown flag.
        when (state.kind) {
            0 -> {
                dialog.getContent().value = RatingState(
                    1,
                    dialog.getString(R.string.app_rating_dialog_title_1),
                    dialog.getString(R.string.app_rating_dialog_confirm_1),
                    dialog.getString(R.string.app_rating_dialog_cancel_1),
                )
            }

            1, 2 -> {
                dialog.dismiss()
            }
        }
    }

    fun getContent(): MutableStateFlow<RatingState> = contentLazy

    companion object {
        /**
         * Returns true only when it shows the dialog. With the switch on and the flag unset, the
         * counter goes 0→1 and 1→2 on the first two calls. The third call sees 2, shows the dialog
         * and resets the counter to 0. So the dialog reappears every third call until a button
         * press sets the flag.
         */
        fun showIfNeeded(activity: AppCompatActivity): Boolean {
            // When the remote switch is off, it returns at once without changing the counter.
            if (!RemoteConfig.getBoolean("app_rating_dialog_guide_enable")) {
                return false
            }
            if (!Prefs.getBoolean("APP_RATING_DIALOG_IS_SHOWN")) {
                val backFromNativeTimesFromNativeDone =
                    Prefs.getLong("BACK_FROM_NATIVE_DONE_TIMES")
                if (backFromNativeTimesFromNativeDone >= 2) {
                    AppRatingDialog().showDialog(activity)
                    Prefs.putLong("BACK_FROM_NATIVE_DONE_TIMES", 0)
                    return true
                } else {
                    Prefs.putLong(
                        "BACK_FROM_NATIVE_DONE_TIMES",
                        backFromNativeTimesFromNativeDone + 1
                    )
                }
            }
            return false
        }
    }
}
