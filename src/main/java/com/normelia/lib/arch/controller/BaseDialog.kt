/*
 * Base DialogFragment that inflates the given layout and offers several ways to show itself, all
 * of which end in show(scope, manager, tag). That method defers the actual FragmentManager show
 * call through launchWhenResumed until the owner's lifecycle is resumed. The tag defaults to the
 * concrete subclass's simple name, and once the view exists a shared layout helper is applied to
 * the dialog.
 */
package com.normelia.lib.arch.controller

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import ease.res.ArchStyles
import ease.common.DialogLayoutHelper

abstract class BaseDialog(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    var dismissCallback: (DialogFragment) -> Unit = {}

    var cancelCallback: (DialogFragment) -> Unit = {}

    fun show(activity: FragmentActivity, tag: String = javaClass.simpleName) {
        show(activity.lifecycleScope, activity.supportFragmentManager, tag)
    }

    fun show(
        scope: LifecycleCoroutineScope,
        manager: FragmentManager,
        tag: String = javaClass.simpleName
    ) {
        // While the owner is paused the show waits; if the owner is destroyed first, the dialog is
        // never shown.
        scope.launchWhenResumed {
            show(manager, tag)
        }
    }

    fun showDialog(activity: FragmentActivity) = show(activity)

    fun showInActivity(activity: FragmentActivity) = show(activity)

    fun show(fragment: Fragment, tag: String = javaClass.simpleName) {
        // This uses the fragment's view lifecycle and child manager, so it must be called after
        // the fragment's view has been created.
        show(fragment.viewLifecycleOwner.lifecycleScope, fragment.childFragmentManager, tag)
    }

    override fun dismiss() {
        // A dialog that is not attached to a FragmentManager is not dismissed, because the base
        // dismiss would fail there.
        if (fragmentManager != null) {
            super.dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs after the base handling, and only when the dialog is cancelled (back press or
        // touch outside), not on a programmatic dismiss.
        cancelCallback.invoke(this)
    }

    companion object {
        /**
         * Java's form of show(scope, manager, tag) with the tag left to its default: bit 4 of
         * mask marks the tag as not given.
         */
        @JvmStatic
        fun showDefault(
            dialog: BaseDialog,
            scope: LifecycleCoroutineScope,
            manager: FragmentManager,
            tag: String?,
            mask: Int,
            marker: Any?
        ) {
            dialog.show(scope, manager, if (mask and 4 != 0) dialog.javaClass.simpleName else tag!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DialogLayoutHelper.applyLayout(this, ArchStyles.DIALOG)
    }
}
