/*
 * A base splash screen that takes one of two paths, chosen by the view model's isInitialized. When
 * it is false, the first layout offers a start button and policy links, and a privacy dialog
 * appears on the button click or 3000 ms after each resume. When it is true, the second layout
 * shows progress at once. Accepting the dialog swaps the layouts, calls onStartClicked and starts
 * collecting progressFlow into the bar and percentage text. When that flow completes normally,
 * goToMain opens TabMainActivity and finishes this activity. Subclasses supply the acceptance hook
 * and the binding of each layout.
 */
package com.normelia.cleaner.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.normelia.cleaner.DynamicGuideHelper
import com.normelia.cleaner.databinding.ActivitySplashBinding
import com.normelia.cleaner.databinding.LayoutSplashFirstBinding
import com.normelia.cleaner.databinding.LayoutSplashSecondBinding
import com.normelia.cleaner.utils.PU
import com.normelia.lib.arch.controller.BaseActivity
import com.normelia.lib.arch.controller.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.pithy.clean.expert.hw.R
import ease.anim.LightAnimatorFactory
import ease.ext.navigateTo
import ease.ext.setClickListeners
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

abstract class AbsSplashActivity : BaseActivity() {

    // Inflates the layout reflectively and installs it as the content view on first access
    val binding: ActivitySplashBinding by lazy {
        val viewBinding: ViewBinding = ActivitySplashBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySplashBinding
        setContentView(viewBinding.root)
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        viewBinding as ActivitySplashBinding
    }

    /**
     * This is non-null once progress collection has been launched. showPrivacyDialog reads it to
     * skip showing the dialog. onBackPressed reads it to block back while the job is active.
     */
    private var progressJob: Job? = null

    /**
     * Kept as one instance in a field so onPause can remove exactly the runnable that onResume
     * posted.
     */
    private val privacyDialogRunnable = Runnable { showPrivacyDialog() }

    /**
     * The factory receives the startFromHot extra, which is false when the launching intent lacks
     * it. viewModels creates the model lazily and keeps it across configuration changes.
     */
    val viewModel by viewModels<AbsSplashViewModel> {
        AbsSplashViewModelFactory(
            intent.getBooleanExtra("startFromHot", false)
        )
    }

    /**
     * 回调
     */
    abstract fun onPrivacyAccepted()

    abstract fun bindFirstLayout(binding: LayoutSplashFirstBinding)
    abstract fun bindSecondLayout(binding: LayoutSplashSecondBinding)

    open fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onPageShown()
        setupImmersionBar()
        initViews()

        // Only one of the two included layouts is made visible. This choice decides whether this
        // run goes through the privacy dialog or straight to progress.
        if (!viewModel.isInitialized()) {
            binding.first.root.visibility = View.VISIBLE
            setupStartClick()
            setupLinks(binding.first)
            bindFirstLayout(binding.first)
            startFirstAnimation(binding.first)
        } else {
            binding.second.root.visibility = View.VISIBLE
            bindSecondLayout(binding.second)
            updateProgress()
        }
    }

    override fun onResume() {
        super.onResume()
        //首页弹出提示
        if (!viewModel.isInitialized()) {
            // This is posted on every resume while not initialized. A pending post is removed
            // on pause, so each return to the foreground schedules one dialog after 3000 ms.
            binding.first.root.postDelayed(privacyDialogRunnable, 3000)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.first.root.removeCallbacks(privacyDialogRunnable)
    }

    private fun showPrivacyDialog() {
        // Returns early when progress collection has started, which only happens after acceptance
        // or on the initialized path. It also returns early when a fragment tagged with
        // PrivacyDialog's simple name is already present.
        if (progressJob != null || supportFragmentManager.findFragmentByTag(PrivacyDialog::class.java.simpleName) != null) return
        val privacyDialog = PrivacyDialog()
        // Declining dismisses the dialog and then calls onBackPressed. No progress job exists yet
        // at this point, so the normal back handling runs.
        privacyDialog.cancelCallback = {
            privacyDialog.dismiss()
            onBackPressed()
        }
        // The order matters. The layouts are swapped and onStartClicked runs before
        // updateProgress, so the flow fills the now visible second layout. onPrivacyAccepted runs
        // last.
        privacyDialog.dismissCallback = {
            privacyDialog.dismiss()
            PU.setAgreePrivacy(true)
            PU.setUseCache(true)
            binding.second.root.visibility = View.VISIBLE
            binding.first.root.visibility = View.GONE
            viewModel.onStartClicked(this)
            updateProgress()
            onPrivacyAccepted()
        }
        privacyDialog.showInActivity(this@AbsSplashActivity)
    }

    /**
     * 启动按钮点击事件
     */
    private fun setupStartClick() {
        // Builds the same dialog and callbacks as showPrivacyDialog, but shows it on demand when
        // the start button is tapped.
        binding.first.startButton.setOnClickListener {
            val privacyDialog = PrivacyDialog()
            privacyDialog.cancelCallback = {
                privacyDialog.dismiss()
                onBackPressed()
            }
            privacyDialog.dismissCallback = {
                privacyDialog.dismiss()
                PU.setAgreePrivacy(true)
                PU.setUseCache(true)
                binding.second.root.visibility = View.VISIBLE
                binding.first.root.visibility = View.GONE
                viewModel.onStartClicked(this)
                updateProgress()
                onPrivacyAccepted()
            }
            privacyDialog.showInActivity(this@AbsSplashActivity)
        }
    }

    private fun startFirstAnimation(binding: LayoutSplashFirstBinding) {
        // Starts an animation on the start button as soon as the first layout is shown.
        LightAnimatorFactory.create(binding.startButton).start()
    }

    /**
     * Open so subclasses can change link handling. Each of the two links opens WebViewActivity
     * with its own title resource, and any other view falls through the when with no effect.
     */
    open fun setupLinks(layoutBinding: LayoutSplashFirstBinding) {
        val views = arrayOf<View>(layoutBinding.privacyPolicy, layoutBinding.termsService)
        setClickListeners(layoutBinding, views) { view ->
            when (view) {
                layoutBinding.privacyPolicy -> {
                    WebViewActivity.start(
                        context = this,
                        url = "https://docs.example/privacy",
                        title = getString(R.string.policy)
                    )
                }

                layoutBinding.termsService -> {
                    WebViewActivity.start(
                        this,
                        url = "https://docs.example/service",
                        title = getString(R.string.about_us_tip)
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored only while progress collection is active. Before it starts and after it
        // ends, the normal back handling applies.
        if (progressJob != null && progressJob!!.isActive) return
        super.onBackPressed()
    }


    /**
     * Makes the status bar transparent with dark icons. init() applies the settings made before
     * it, so it has to come last.
     */
    open fun setupImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(true)
        bar.init()
    }

    /**
     * 进度条
     */
    private fun updateProgress() {
        val binding = binding.second.progress
        // Any earlier job reference is replaced. launchIn ties collection to lifecycleScope, so
        // collection stops when the activity is destroyed.
        progressJob = viewModel.progressFlow()
            .onEach { progress ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressBar.setProgress(progress, true)
                } else {
                    binding.progressBar.progress = progress
                }
                val text = "$progress%"
                binding.tvProgress.text = text
            }.onStart {

            }.onCompletion { cause ->
                // onCompletion also runs on cancellation, such as when lifecycleScope ends on
                // destroy, and on upstream errors. Navigation happens only on normal completion.
                if (cause == null) goToMain()
            }.launchIn(lifecycleScope)
    }

    private fun goToMain() {
        // Checks isInitialized at completion time. When it is false, TabMainActivity opens
        // directly. When it is true, DynamicGuideHelper handles the page_splash guide and
        // navigates from its callback. Both paths finish this activity.
        if (!viewModel.isInitialized()) {
            navigateTo(
                TabMainActivity::class.java,
                finish = true
            )
        } else {
            DynamicGuideHelper.showDynamicGuide(this@AbsSplashActivity, "page_splash") {
                this@AbsSplashActivity.navigateTo(
                    TabMainActivity::class.java,
                    finish = true
                )
            }
        }
    }

    companion object

}
