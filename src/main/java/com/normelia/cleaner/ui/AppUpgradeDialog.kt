/*
 * Shows an upgrade prompt built from an AppVersionBean passed in the arguments under
 * "APP_VERSION_BEAN". A frequency of 2 hides the cancel button and keeps the dialog open after the
 * store is launched, so the buttons cannot close it. Any other value lets either button dismiss
 * it.
 */
package com.normelia.cleaner.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.normelia.cleaner.databinding.DialogAppUpgradeBinding
import com.normelia.lib.arch.controller.BaseDialog
import com.pithy.clean.expert.hw.R
import ease.binding.ViewBindingDelegate
import ease.store.StoreLauncher

class AppUpgradeDialog : BaseDialog(R.layout.dialog_app_upgrade) {

    private val bindingDelegate = ViewBindingDelegate(DialogAppUpgradeBinding::class.java)
    private val binding: DialogAppUpgradeBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the buttons are the only
        // way out.
        setCancelable(false)

        // The cast is non-null, so the arguments must hold an AppVersionBean under this key before
        // the dialog is shown, or this line throws.
        val appVersionBean = arguments?.getSerializable("APP_VERSION_BEAN") as AppVersionBean

        binding.apply {
            version.text = appVersionBean.versionName
            contentText.text = appVersionBean.content
            cancelButton.isVisible = appVersionBean.frequency != 2

            confirmButton.setOnClickListener {
                onUpdateClicked(this@AppUpgradeDialog, appVersionBean, it)
            }

            cancelButton.setOnClickListener {
                onCancelClicked(this@AppUpgradeDialog, it)
            }
        }
    }


    companion object {
        private fun onUpdateClicked(
            dialog: AppUpgradeDialog,
            bean: AppVersionBean,
            view: View
        ) {
            // Opens the store page for this app's own package.
            StoreLauncher.openStore(dialog.requireContext(), AppUtils.getAppPackageName())

            if (bean.frequency != 2) {
                dialog.dismiss()
            }
        }

        private fun onCancelClicked(dialog: AppUpgradeDialog, view: View) {
            dialog.dismiss()
        }
    }
}
