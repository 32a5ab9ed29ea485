/*
 * Screen that lists widget and shortcut options and helps the user add them to the launcher. The
 * dashboard and stripe entries open a guide through WidgetUtils. The three icon entries pin a
 * launcher shortcut built from a WidgetItem that AddWidgetViewModel supplies. Both paths then wait
 * half a second and open ManualTutorialActivity only if this activity is still resumed. The layout
 * is inflated lazily, so the first access to binding in onCreate is what sets the content view.
 */
package com.normelia.module.widgets.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.normelia.lib.arch.controller.BaseActivity
import com.normelia.module.widgets.databinding.ActivityAddWidgetBinding
import ease.analytics.AnalyticsEvent
import ease.common.WidgetVisibility
import ease.router.RouteRegistry
import ease.widgetbean.WidgetItem
import ease.widgetguide.WidgetGuide
import ease.widgetutil.WidgetUtils
import ease.widgetres.WidgetStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppWidgetAddActivity : BaseActivity() {

    /**
     * The first read inflates the layout, sets it as the content view and, for a data binding,
     * makes this activity its lifecycle owner. Later reads reuse the same instance.
     */
    private val bindingLazy: Lazy<ViewBinding> = lazy {
        val binding: ViewBinding = ActivityAddWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (binding is ViewDataBinding) binding.lifecycleOwner = this
        binding
    }

    private val viewModelLazy = viewModels<AddWidgetViewModel>()

    /**
     * Casts the stored ViewBinding back to the concrete type so the layout's child views can be
     * reached.
     */
    private val binding
        get() = bindingLazy.value as ActivityAddWidgetBinding

    private val viewModel
        get() = viewModelLazy.value

    private fun addWidgetShortcut(item: WidgetItem) {
        val sdkVersion = Build.VERSION.SDK_INT
        // Pin requests through ShortcutManager need API 26, so older devices only get a toast.
        if (sdkVersion < Build.VERSION_CODES.O) {
            ToastUtils.showShort(getString(WidgetStringRes.lowVersionToast))
        } else {
            val shortcutManager = getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // Launchers that cannot take pin requests get a different toast instead.
            if (shortcutManager.isRequestPinShortcutSupported) {
                val boostIntentForBoost = Intent(this, RouteRegistry.find("/App/Activity/TabMain"))
                val cleanIntentForBoost = Intent(this, RouteRegistry.find(item.path))
                // 两个意图集合
                val intentList = listOf(boostIntentForBoost, cleanIntentForBoost)
                // A shortcut starts the last intent in the array and puts the earlier ones beneath
                // it in the back stack, so the item's screen opens with the main tab screen behind
                // it. Shortcut intents must have an action, and both intents carry the widget
                // source and style extras.
                intentList.forEach {
                    it.action = Intent.ACTION_VIEW
                    it.putExtra("from_source", "from_widget")
                    it.putExtra("style", item.style)
                }
                val bitmap = BitmapFactory.decodeResource(Utils.getApp().resources, item.iconRes)

                // The style string is also the shortcut ID, so pinning the same item again targets
                // the same shortcut.
                val shortcutInfo = ShortcutInfo.Builder(this, item.style)
                    .setIcon(Icon.createWithBitmap(bitmap))
                    .setShortLabel(item.label)
                    .setLongLabel(item.label)
                    .setIntents(intentList.toTypedArray())
                    .build()

                // A random request code from 0 to 1000000 inclusive keeps successive
                // PendingIntents from matching each other. If two do match, FLAG_UPDATE_CURRENT
                // refreshes the existing one.
                val requestCode = (0..1000000).random()
                val successCallback = Intent(Intent.ACTION_VIEW)
                val successIntent = PendingIntent.getBroadcast(
                    this,
                    requestCode,
                    successCallback,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                // The system fires this intent sender once the shortcut has been pinned.
                shortcutManager.requestPinShortcut(
                    shortcutInfo,
                    successIntent.intentSender
                )

                // After half a second, the tutorial opens only if the activity is at least resumed
                // at that moment.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        ManualTutorialActivity.start(this@AppWidgetAddActivity)
                    }
                }
            } else {
                ToastUtils.showShort(getString(WidgetStringRes.thirdLauncherToast))
            }
        }
    }

    private fun bindClickListeners() {

        binding.toolbar.setNavigationOnClickListener(this::onBackClick)
        binding.dashboardLayout.root.setOnClickListener { onDashboardClick(it) }
        binding.listWidgetLayout.stripeCleanLayout.setOnClickListener { onStripeCleanClick(it) }
        binding.listWidgetLayout.stripeBatteryLayout.setOnClickListener { onStripeBatteryClick(it) }
        binding.iconWidgetLayout.cleanLayout.setOnClickListener { onFirstShortcutClick(it) }
        binding.iconWidgetLayout.boostLayout.setOnClickListener { onSecondShortcutClick(it) }
        binding.iconWidgetLayout.coolerLayout.setOnClickListener { onThirdShortcutClick(it) }
        binding.manualAddLayout.root.setOnClickListener { onManualTutorialClick(it) }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onDashboardClick(dashboardLayout: View) {
        showWidgetGuide(WidgetGuide.DASHBOARD)
    }

    private fun onStripeCleanClick(stripeCleanLayout: View) {
        showWidgetGuide(WidgetGuide.STRIPE_CLEAN)
    }

    private fun onStripeBatteryClick(stripeCleanLayout: View) {
        showWidgetGuide(WidgetGuide.STRIPE_BATTERY)
    }

    private fun onFirstShortcutClick(firstShortcutLayout: View) {
        addWidgetShortcut(viewModel.cleanItem)
    }

    private fun onSecondShortcutClick(secondShortcutLayout: View) {
        addWidgetShortcut(viewModel.boostItem)
    }

    private fun onThirdShortcutClick(thirdShortcutLayout: View) {
        addWidgetShortcut(viewModel.coolerItem)
    }

    private fun onManualTutorialClick(tutorialLayout: View) {
        ManualTutorialActivity.start(this)
    }

    private fun showWidgetGuide(guide: WidgetGuide) {
        WidgetUtils.openGuide(this, guide)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                ManualTutorialActivity.start(this@AppWidgetAddActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvent().put("name", "page_widgets_setting")
        // Hiding the root removes the whole 1x1 section, including all three shortcut entries, but
        // their click listeners are still attached below.
        if (WidgetVisibility.shouldHideIconWidget()) {
            binding.iconWidgetLayout.root.visibility = View.GONE
        }
        // One format resource labels each section with its grid size: 4x2 for the dashboard, 4x1
        // for the stripes and 1x1 for the icons.
        val sizeFormat = WidgetStringRes.sizeFormat
        binding.dashboardLayout.itemText.text = getString(sizeFormat, "4x2")
        binding.listWidgetLayout.itemTextSizeTV.text = getString(sizeFormat, "4x1")
        binding.iconWidgetLayout.junkSectionTitle.text = getString(sizeFormat, "1x1")
        // Listeners are attached last, after the first binding access has inflated the layout.
        bindClickListeners()
    }
}
