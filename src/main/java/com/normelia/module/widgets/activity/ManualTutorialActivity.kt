/*
 * Shows a two-step tutorial screen: a lazily inflated binding supplies the layout, and onCreate
 * wires the toolbar's back navigation and fills each step's heading, step number, description and
 * image from widget resources. The content view is set only on the first access of binding, so
 * every view access goes through it after super.onCreate.
 */
package com.normelia.module.widgets.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.normelia.module.widgets.databinding.ActivityManualTurorialBinding
import ease.widgets.IntRes
import ease.widgets.WidgetStringRes

class ManualTutorialActivity : AppCompatActivity() {

    /**
     * ─────────────────────────────────────────────
     * Layout (ViewBinding, lazy init)
     * ─────────────────────────────────────────────
     */
    private val binding by lazy {
        // The first access inflates the layout and installs it as the content view. When the
        // generated class is a ViewDataBinding, this activity also becomes its lifecycle owner, so
        // LiveData-bound expressions follow this activity's lifecycle.
        ActivityManualTurorialBinding.inflate(layoutInflater)
            .apply {
                setContentView(root)
                val viewBinding: ViewBinding = this
                if (viewBinding is ViewDataBinding) {
                    viewBinding.lifecycleOwner = this@ManualTutorialActivity
                }
            }
    }

    /**
     * ─────────────────────────────────────────────
     * Center entry
     * ─────────────────────────────────────────────
     */
    companion object Launcher {
        /**
         * Starts the screen with a plain explicit intent. No new-task flag is added, so callers
         * should pass an Activity context.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ManualTutorialActivity::class.java)
            )
        }
    }

    /**
     * ─────────────────────────────────────────────
     * UI Data Binding
     * ─────────────────────────────────────────────
     */
    private fun bindTutorialItems() {
        // Both step layouts use the same view ids, so the two blocks differ only in which string
        // and image resources they read.
        binding.firstItemLayout.run {
            ptStepHeadingTV.text = getString(WidgetStringRes.firstTitle)
            ptStepNumTV.text = getString(WidgetStringRes.firstStep)
            ptStepLongTV.text = getString(WidgetStringRes.firstDesc)
            ptStepIV.setImageResource(IntRes.firstImage)
        }

        binding.secondItemLayout.run {
            ptStepHeadingTV.text = getString(WidgetStringRes.secondTitle)
            ptStepNumTV.text = getString(WidgetStringRes.secondStep)
            ptStepLongTV.text = getString(WidgetStringRes.secondDesc)
            ptStepIV.setImageResource(IntRes.secondImage)
        }
    }

    /**
     * ─────────────────────────────────────────────
     * Toolbar
     * ─────────────────────────────────────────────
     */
    private fun setupToolbar() {
        // The navigation icon acts like the system back action, which finishes this activity when
        // nothing else handles back.
        binding.toolbar.setNavigationOnClickListener { v ->
            this.onBackPressed()
        }
    }

    /**
     * ─────────────────────────────────────────────
     * Lifecycle
     * ─────────────────────────────────────────────
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate and is the first access of binding, so this call sets the
        // content view before bindTutorialItems fills it.
        setupToolbar()
        bindTutorialItems()
    }
}
