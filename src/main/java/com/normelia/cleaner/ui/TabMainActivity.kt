/*
 * Hosts the main tabbed screen: a ViewPager of the view model's fragments tied to a bottom
 * navigation bar, plus back-press handling that can show a once-a-day prompt steering the user to
 * junk clean, boost, CPU cool or battery saver. The prompt order lives in the
 * "next_back_event_sort" preference, which recordBackSort rotates after each prompt, while
 * "last_back_exit_pop_time" limits prompts to one per calendar day. onCreate touches the lazy
 * binding first, which is what inflates and attaches the layout. Lifecycle observers registered
 * there react on every resume to pending wallpaper requests and to the dynamic guide.
 */
package com.normelia.cleaner.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.normelia.cleaner.AppApplication
import com.normelia.cleaner.DynamicGuideHelper
import com.normelia.cleaner.databinding.ActivityTabMainBinding
import com.normelia.lib.arch.controller.BaseActivity
import com.normelia.lib.arch.controller.BaseFragment
import com.normelia.lib.arch.ktx.bindBottomNavigation
import com.normelia.lib.arch.ktx.setupFragmentTabs
import com.normelia.module.battery.BatterySaverActivity
import com.normelia.module.boost.PhoneBoostActivity
import com.normelia.module.cpucooler.CpuCoolerActivity
import com.normelia.module.junkui.JunkCleanActivity
import com.normelia.module.result.NativeDoneActivity
import com.gyf.immersionbar.ImmersionBar
import com.pithy.clean.expert.hw.R
import ease.apkscan.ActivityResultHelper
import ease.analytics.AnalyticsEvent
import ease.app.AppContext
import ease.prefs.Prefs
import ease.common.openActivity
import ease.config.AppConfig
import ease.dashboard.DashboardWidgetHelper
import ease.dialog.ConfirmDialog
import ease.dialog.ImageDialog
import ease.operate.WallpaperOperation
import ease.timing.FeatureTimer
import ease.config.EventTracker
import ease.wallpaper.WallpaperManagerHelper
import pub.devrel.easypermissions.EasyPermissions
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Route(path = "/App/Activity/TabMain")
class TabMainActivity : BaseActivity() {
    // 通过反射 inflate 布局并设置为内容视图
    private val binding: ActivityTabMainBinding by lazy {
        val inflated = ActivityTabMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTabMainBinding
        // The content view is set here on first access, so whichever code reads binding first,
        // normally onCreate, decides when the layout is attached.
        setContentView(inflated.root)
        val viewBinding: ViewBinding = inflated
        // lifecycleOwner only matters for data-binding layouts, letting their LiveData expressions
        // follow this activity's lifecycle.
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        inflated
    }
    private val viewModel: TabMainViewModel by viewModels()
    private var currentGuideDialog: ImageDialog? = null

    companion object {
        const val EXTRA_FROM_SOURCE = "from_source"
        const val EXTRA_STYLE = "style"

        const val FROM_NOTIFY = "from_notify"
        const val FROM_WIDGET = "from_widget"
        const val FROM_NOTIFICATION_MESSAGE_NOTIFY = "from_notify_message"
    }

    /**
     * Moves the feature to the end of the order, for example "junk,boost,cool,battery" with "junk"
     * becomes "boost,cool,battery,junk"; with "battery" last it gives "junk,boost,cool,,battery",
     * whose empty entry later falls to the else branch.
     */
    private fun recordBackSort(backSort: String, featureName: String) {
        Prefs.putString("next_back_event_sort", backSort.replace("${featureName},", "").replace(featureName, "") + "," + featureName)
    }

    /**
     * Looks for a persisted read grant on the exact tree URI of the primary volume's Android/data
     * folder; any other granted URI does not count.
     */
    private fun hasAllFilesAccessUri(): Boolean {
        val contentResolver = Utils.getApp().contentResolver
        return contentResolver.persistedUriPermissions.any { uriPermission ->
            uriPermission.isReadPermission && uriPermission.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
        }
    }

    /**
     * On Android 11 and later with all-files access granted, the answer depends on the
     * Android/data tree grant; otherwise the legacy read and write permissions decide.
     */
    private fun hasStorageAccess(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            hasAllFilesAccessUri()
        } else {
            hasStoragePermissions()
        }
    }

    private fun hasStoragePermissions(): Boolean {
        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return EasyPermissions.hasPermissions(Utils.getApp(), *perms)
    }

    /**
     * Returns true when it showed a prompt, which makes onBackPressed swallow the back press;
     * false lets the press continue to the default handling.
     */
    private fun showBackExitPopIfNeeded(): Boolean {
        val defaultBackSort = "junk,boost,cool,battery"
        val oldTime = Prefs.getLong("last_back_exit_pop_time")

        // Seeds the default order on first use so the rotation in recordBackSort always has a list
        // to work on.
        if (TextUtils.isEmpty(Prefs.getString("next_back_event_sort"))) {
            Prefs.putString("next_back_event_sort", defaultBackSort)
        }

        val oldCalendar = Calendar.getInstance(Locale.getDefault()).apply { time = Date(oldTime) }
        val currentDayOfYear = Calendar.getInstance(Locale.getDefault()).run { get(Calendar.DAY_OF_YEAR) }

        // Only DAY_OF_YEAR is compared, with the year ignored, so a prompt is allowed once the
        // stored day number differs from today's.
        return if (oldCalendar.get(Calendar.DAY_OF_YEAR) != currentDayOfYear) {
            val backSorts = Prefs.getString("next_back_event_sort") ?: defaultBackSort
            // Features are tried in stored order and the first branch that shows a dialog ends the
            // search; a non-null match means a prompt appeared. Unknown names, including empty
            // entries, return false.
            backSorts.split(",").find { featureName ->
                when (featureName) {
                    "junk" -> {
                        // Without storage access junk is skipped and keeps its place in the order,
                        // so the next feature gets the chance.
                        if (!hasStorageAccess()) {
                            false
                        } else {
                            val lastTime = FeatureTimer.getLastTime(1, -1)
                            val oldCleanCalendar =
                                Calendar.getInstance(Locale.getDefault()).apply { time = Date(lastTime) }
                            // Each feature prompts only if its own last-use timestamp from
                            // FeatureTimer falls on a different day than today.
                            if (currentDayOfYear != oldCleanCalendar.get(Calendar.DAY_OF_YEAR)) {
                                recordBackSort(backSorts, featureName)
                                showBackDialog(
                                    getString(R.string.junk_back_tip_title),
                                    getString(R.string.junk_back_tip_content),
                                    getString(R.string.clean_now),
                                    R.drawable.main_back_junk,
                                    JunkCleanActivity::class.java,
                                    featureName
                                )
                                true
                            } else {
                                false
                            }
                        }
                    }
                    "boost" -> {
                        val lastTime = FeatureTimer.getLastTime(2, -1)
                        val oldBoostCalendar =
                            Calendar.getInstance(Locale.getDefault()).apply { time = Date(lastTime) }
                        if (currentDayOfYear != oldBoostCalendar.get(Calendar.DAY_OF_YEAR)) {
                            recordBackSort(backSorts, featureName)
                            // The boost percentage is stored in AppConfig before the title is
                            // built, so the title shows that same value.
                            AppConfig.boostPercent = DashboardWidgetHelper.INSTANCE.createBoostInfo().progress
                            showBackDialog(
                                getString(R.string.boost_back_tip_title, "${AppConfig.boostPercent}%"),
                                getString(R.string.boost_back_tip_content),
                                getString(R.string.boost_now),
                                R.drawable.main_back_boost,
                                PhoneBoostActivity::class.java,
                                featureName
                            )
                            true
                        } else false
                    }
                    "battery" -> {
                        val lastTime = FeatureTimer.getLastTime(3, -1)
                        val oldSaverCalendar =
                            Calendar.getInstance(Locale.getDefault()).apply { time = Date(lastTime) }
                        if (currentDayOfYear != oldSaverCalendar.get(Calendar.DAY_OF_YEAR)) {
                            recordBackSort(backSorts, featureName)
                            // random() times 20 lies in [0, 20), truncated to 0..19, so the shown
                            // percentage is 40 to 59.
                            val percent = (Math.random() * 20f).toInt() + 40
                            showBackDialog(
                                getString(R.string.battery_back_tip_title),
                                getString(R.string.battery_back_tip_content, "$percent%"),
                                getString(R.string.saver_now),
                                R.drawable.main_back_battery,
                                BatterySaverActivity::class.java,
                                featureName
                            )
                            // Because find is inline, this return leaves showBackExitPopIfNeeded
                            // directly with true, the same outcome the other branches reach
                            // through find.
                            return true
                        }
                        false
                    }
                    "cool" -> {
                        val lastTime = FeatureTimer.getLastTime(4, -1)
                        val oldCoolerCalendar =
                            Calendar.getInstance(Locale.getDefault()).apply { time = Date(lastTime) }
                        if (currentDayOfYear != oldCoolerCalendar.get(Calendar.DAY_OF_YEAR)) {
                            recordBackSort(backSorts, featureName)
                            showBackDialog(
                                getString(R.string.cool_back_tip_title),
                                getString(R.string.cool_back_tip_content),
                                getString(R.string.cool_now),
                                R.drawable.main_back_cool,
                                CpuCoolerActivity::class.java,
                                featureName
                            )
                            true
                        } else false
                    }
                    else -> false
                }
            } != null
        } else return false
    }

    private fun getCurrentFragment(): Fragment? {
        // The pager was filled from viewModel.fragments in onCreate, so the current item index
        // selects the visible fragment.
        val pos = binding.viewPager.currentItem
        return viewModel.fragments[pos]
    }

    private fun registerDynamicGuideObserver() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                val app = AppContext.get() as AppApplication
                // The guide shows only after NativeDoneActivity has been opened in this process;
                // its completion callback may then show the rating dialog.
                if (app.openedActivities.contains(NativeDoneActivity::class.java) && isGuideAllowed()) {
                    DynamicGuideHelper.showDynamicGuide(this@TabMainActivity, "page_main") { AppRatingDialog.showIfNeeded(this@TabMainActivity) }
                }
            }
        })
    }

    private fun registerWallpaperObserver() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                val operateObserver = WallpaperOperation
                // The request flag is cleared before checking, so each wallpaper request yields
                // one toast on the next resume.
                if (operateObserver.get().isRequested()) {
                    operateObserver.get().setRequested(false)
                    val result = WallpaperManagerHelper.getInstance().isWallpaperSet(AppContext.get())
                    val tip =
                        if (result) R.string.wall_paper_success
                        else R.string.wall_paper_fail
                    Toast.makeText(AppContext.get(), getString(tip), Toast.LENGTH_LONG).show()
                    // The analytics event is built only for a successful wallpaper change, tagged
                    // with the operate_wallpaper name and a done action.
                    if (result) AnalyticsEvent().apply {
                        put("name", "operate_wallpaper")
                        put("action", "done")
                    }
                }
            }
        })
    }

    /**
     * Always true, so the dynamic guide is gated only by the NativeDoneActivity check.
     */
    fun isGuideAllowed() = true

    private fun handleIntentSource(intent: Intent?) {
        val fromSourceValue = intent?.getStringExtra(EXTRA_FROM_SOURCE)
        val type = intent?.getStringExtra("type")
        val style = intent?.getStringExtra(EXTRA_STYLE)

        // Only the three known sources map to an event name; a missing or unknown source, or a
        // null intent, returns without building an event.
        val name = when (fromSourceValue) {
            FROM_WIDGET -> "widgets"
            FROM_NOTIFY -> "page_notify"
            FROM_NOTIFICATION_MESSAGE_NOTIFY -> "page_notify_message"
            else -> null
        } ?: return

        val analyticsEvent = AnalyticsEvent()
        analyticsEvent.put("name", name)
        // type and style are added only when the intent carries them.
        type?.let { analyticsEvent.put("type", it) }
        style?.let { analyticsEvent.put("style", it) }
    }

    private fun <T : Activity> showBackDialog(
        title: String,
        msg: String,
        action: String,
        pic: Int,
        clazz: Class<T>,
        flag: String
    ) {
        // Any visible prompt is dismissed first so at most one back dialog is on screen.
        currentGuideDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        currentGuideDialog = ImageDialog(this)
            .withTitle(title)
            .withMessage(msg)
            .withIcon(pic)
            .withConfirmText(action)
            .withPositiveAction {
                // The feature screen is told it was opened from this dialog through the same
                // from_source extra this activity reads.
                openActivity(
                    clazz,
                    mapOf(EXTRA_FROM_SOURCE to "from_dialog")
                )
            }
        currentGuideDialog!!.show()
        // The time is stored when the dialog is shown, not when confirmed, so any shown prompt
        // uses up the day even if dismissed.
        Prefs.putLong("last_back_exit_pop_time", System.currentTimeMillis())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 110011 results are passed on only when they carry data.
        if (data != null && requestCode == 110011) {
            ActivityResultHelper.handle(data, AppContext.get())
        }

        // A successful result from request 1, or any OK result whose data has type "junk", makes
        // the view model's scanner rescan.
        if (RESULT_OK == resultCode && (requestCode == 1 || data?.getStringExtra("type") == "junk")) {
            viewModel.scanner.rescan()
        }
    }

    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        // Precedence: a resumed BaseFragment may consume the press first, then the first tab may
        // show the daily prompt, and only otherwise does the activity handle back normally.
        if (fragment is BaseFragment && fragment.isResumed && fragment.onBackPressed()) {
            // 子类处理 back 事件
        } else if (binding.viewPager.currentItem == 0 && showBackExitPopIfNeeded()) {
            // 已显示 back pop 引导弹窗
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // A null tint list keeps the navigation icons in their own drawable colors instead of a
        // tint.
        binding.bottomNav.itemIconTintList = null
        // Tabs are set up before binding the bottom bar so that navigation items map onto existing
        // pages.
        binding.viewPager.setupFragmentTabs(this, viewModel.fragments)
        binding.viewPager.bindBottomNavigation(binding.bottomNav)

        // Launch intents are handled here; intents delivered to an existing instance go through
        // onNewIntent.
        handleIntentSource(intent)

        AnalyticsEvent().put("name", "page_main")
        EventTracker.track("page_main").also {
            val screenMainCount = Prefs.getInt("page_main_count")
            // Only the first visit tracks "page_main_1" and stores a count of 1; from then on the
            // count is at least 1 and nothing more is tracked here.
            if (screenMainCount < 1) {
                val count = screenMainCount + 1
                EventTracker.track("page_main_$count")
                Prefs.putInt("page_main_count", count)
            }
        }

        registerWallpaperObserver()
        registerDynamicGuideObserver()
    }

    override fun onDestroy() {
        // ConfirmDialog flags are reset before the base teardown runs, so they start fresh for the
        // next main screen.
        ConfirmDialog.flags.resetAllFlags()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Applies the same source tracking to intents delivered to this running instance.
        handleIntentSource(intent)
    }
}
