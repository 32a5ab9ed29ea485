/*
 * Base home tab that shows the junk size, the wallpaper and add-widget buttons, and a card list
 * whose adapter each subclass supplies. onViewCreated wires the buttons and shows the hourly
 * add-widget guide. It then sets the adapter and observes the scan progress and completion
 * LiveData on HomeViewModel. Each onResume runs onResumeHook and then updateJunkState. That checks
 * storage access and either shows the cached size or shows zero and starts a scan, then reports
 * the outcome through the open hooks. Subclasses change behaviour by overriding those hooks rather
 * than the private handlers.
 */
package com.normelia.cleaner.ui.tab

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normelia.cleaner.databinding.FragmentHomeBinding
import com.normelia.cleaner.ui.TabMainViewModel
import com.normelia.cleaner.ui.WallPaperPermissionHelper
import com.normelia.lib.arch.controller.BaseFragment
import com.normelia.module.junkui.JunkCleanActivity
import com.normelia.module.widgets.activity.AddWidgetGuideDialog
import com.normelia.module.widgets.activity.AppWidgetAddActivity
import com.gyf.immersionbar.ImmersionBar
import com.pithy.clean.expert.hw.R
import ease.analytics.AnalyticsEvent
import ease.apkscan.ActivityResultHelper
import ease.app.AppContext
import ease.binding.ViewBindingDelegate
import ease.wallpaper.WallpaperCallBack as PermissionCallback
import ease.util.FileSizeFormatter
import ease.common.ScreenUtils
import ease.model.HomeCard as HomeCardItem
import ease.junk.JunkManager
import ease.navigation.startActivityForResult
import ease.permission.PermissionUtils
import ease.timing.FeatureTimer
import ease.util.DensityUtils
import ease.prefs.Prefs
import ease.util.startActivity
import ease.wallpaper.WallpaperManagerHelper

abstract class AbsHomeFragment : BaseFragment(R.layout.fragment_home) {
    val binding: FragmentHomeBinding by ViewBindingDelegate(FragmentHomeBinding::class.java)

    private val activityViewModel by activityViewModels<TabMainViewModel>()
    val viewModel by viewModels<HomeViewModel>()

    /**
     * Called once per view creation; the result is set on homeCardRv.
     */
    abstract fun createAdapter(): BaseQuickAdapter<HomeCardItem, BaseViewHolder>

    /**
     * Overrides that skip super leave the big button without the junk-clean click.
     */
    open fun setupRootClick() {
        binding.bigButton.root.setOnClickListener { onJunkClick(it) }
    }

    private fun onJunkClick(view: View) {

        startActivityForResult(JunkCleanActivity::class.java, 1, "from_home")

    }

    /**
     * Called on every resume with the outcome of the storage-access check in updateJunkState.
     */
    open fun onPermissionResult(resolved: Boolean) {
        // no-op
    }

    /**
     * Runs only on the denied path, right after onPermissionResult(false).
     */
    open fun onPermissionDenied() {
        //no-op
    }

    open fun onResumeHook() {
    }

    /**
     * Only called when the screen is not large; it forces the wrapper to 340 dp.
     */
    open fun adjustButtonWidth() {
        binding.buttonWrapper.let {
            val layoutParams = it.layoutParams
            layoutParams.width = DensityUtils.dpToPx(340)
            it.layoutParams = layoutParams
        }
    }

    open fun showJunkSize(totalSize: String) {

        // The string resource carries HTML markup, so it is parsed with Html.fromHtml rather than
        // set as plain text.
        binding.txtJunkSize.text =
            Html.fromHtml(getString(R.string.junk_found_with_size, totalSize))
    }

    fun startTextBGAnim() {
        // Animates from opaque blue to opaque red over 3 s; ArgbEvaluator blends each colour
        // channel, so intermediate frames are real colours rather than the integer midpoint.
        val valueAnimator = ValueAnimator.ofInt(0xFF0000FF.toInt(), 0xFFFF0000.toInt())
        valueAnimator.setEvaluator(ArgbEvaluator())
        valueAnimator.duration = 3_000
        valueAnimator.addUpdateListener(::onAnimationUpdate)
        // Cancelling when the view lifecycle ends stops update callbacks from touching tvClean
        // after the view is gone.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                valueAnimator.cancel()
            }
        })
        valueAnimator.start()
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        val curValue = valueAnimator.animatedValue as Int

        // Frames arriving while the host activity is missing or finishing are dropped.
        if (activity == null || activity?.isFinishing == true) {
            return
        }

        binding.tvClean.setTextColor(curValue)
    }

    private fun onWallpaperClick(view: View) {
        WallPaperPermissionHelper.PermissionBuilder()
            .withCallBack(object : PermissionCallback {

            })
            .build(requireActivity())
            .start("page_main")
    }
    
    private fun onAddWidgetClick(view: View){
        startActivity(AppWidgetAddActivity::class.java)
    }

    /**
     * Goes through showJunkSize so that subclass overrides also format the live scan values.
     */
    private fun onTotalJunkChanged(value: Long) {

        showJunkSize(FileSizeFormatter.format(AppContext.get(), value))
    }

    /**
     * A false value is ignored, so onReadyState fires only when the scan reports completion.
     */
    private fun onFlagChanged(isScannerComplete: Boolean) {
        if (isScannerComplete) {
            onReadyState()
        }
    }

    open fun onReadyState() {
        // no-op
    }

    /**
     * Shows the junk size when storage access is granted, else reports the missing permission
     */
    private fun updateJunkState() {
        // Access is granted only when FeatureTimer.isRecent(1) is false and storage is reachable.
        // If all-files access is needed, hasAllFilesAccess must be true. Otherwise both legacy
        // read and write permissions must be granted. For example, when all-files access is needed
        // and held, the legacy permissions are not checked.
        val permission = !FeatureTimer.isRecent(1) && (PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || ActivityResultHelper.needsAllFilesAccess()
        ) && (!ActivityResultHelper.needsAllFilesAccess() ||
                ActivityResultHelper.hasAllFilesAccess(AppContext.get()))

        if (permission) {
            val size = JunkManager.getInstance().getCachedSize()
            // A positive cached size is shown without starting a new scan; zero or negative shows
            // a zero size and triggers a scan.
            if (size > 0) {
                // Show the oldest size before scan get result
                showJunkSize(FileSizeFormatter.format(AppContext.get(), size))
            } else {
                showJunkSize(
                    FileSizeFormatter.format(
                        AppContext.get(),
                        0
                    )
                )
                viewModel.scanner.startScan()
            }
            onPermissionResult(true)
        } else {
            onPermissionResult(false)
            onPermissionDenied()
        }
    }

    /**
     * onResumeHook runs before updateJunkState, so subclass state is ready when the permission
     * hooks fire.
     */
    override fun onResume() {
        super.onResume()

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        onResumeHook()
        updateJunkState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsEvent().log("name", "page_fragment_home")

        // Adjust wallpaper button's visibility
        binding.toolbarWallpaper.apply {
            // The wallpaper button is hidden once the wallpaper is already active.
            visibility =
                if (WallpaperManagerHelper.getInstance().isWallpaperActive(AppContext.get())) View.GONE else View.VISIBLE
            setOnClickListener(::onWallpaperClick)
        }

        //Add widget button opens the widget page
        binding.addWidget.setOnClickListener(::onAddWidgetClick)
        //每3600秒最多弹一次
        if (System.currentTimeMillis() - Prefs.getLong("last_show_add_widget_guide_time") > 1 * 60 * 60 * 1000L) {
            // The time is stored before the dialog shows, so a view recreated within the hour does
            // not show it again.
            Prefs.putLong("last_show_add_widget_guide_time", System.currentTimeMillis())
            //Show add widget guide dialog
            val dialog = AddWidgetGuideDialog()
            // Dismissing the guide opens the widget-adding screen.
            dialog.dismissCallback = {
                dialog.startActivity(AppWidgetAddActivity::class.java)
            }
            dialog.show(this)
        }
        binding.homeCardRv.setAdapter(createAdapter())

        setupRootClick()
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.scanProgress.observe(viewLifecycleOwner, ::onTotalJunkChanged)
        viewModel.scanComplete.observe(viewLifecycleOwner, ::onFlagChanged)

        if (!ScreenUtils.isLargeScreen()) {
            adjustButtonWidth()
        }
    }



}
