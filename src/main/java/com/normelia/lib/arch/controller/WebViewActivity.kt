/*
 * Activity that loads one URL in a WebView, with status bar and toolbar styling driven by intent
 * extras written in start. Each nullable option is put only when given, so the reading side can
 * test hasExtra and let an explicit color int win over its color resource. onCreate inflates the
 * layout lazily through binding and loads the page. It then applies the status bar, the toolbar
 * and the page callbacks, in that order. As a BridgeHost it closes itself on request and lets the
 * page restyle the status bar.
 */
package com.normelia.lib.arch.controller

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.normelia.lib.arch.databinding.ArchActivityWebViewBinding
import com.gyf.immersionbar.ImmersionBar
import ease.bridge.BridgeHost
import ease.bridge.execJs
import ease.entity.BridgeItem
import ease.holder.WebHolder
import ease.res.ArchColors

class WebViewActivity : BaseActivity(), BridgeHost {

    companion object {
        fun start(
            context: Context,
            url: String,
            title: String? = null,
            @ColorRes statusBarResource: Int = ArchColors.BAR_BACKGROUND,
            @ColorInt statusBarColor: Int? = null,
            darkMode: Boolean = false,
            toolbarVisibility: Int? = null,
            @ColorRes toolbarTitleColorRes: Int = ArchColors.TITLE_TEXT,
            toolbarBackgroundResource: Int = ArchColors.BAR_BACKGROUND,
            @ColorInt toolbarBackgroundColor: Int? = null,
            coverWebView: Boolean = false,
            execJs: String? = null,
        ) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("URL", url)

                putExtra("STATUS_BAR_RESOURCE", statusBarResource)
                statusBarColor?.let { putExtra("STATUS_BAR_COLOR", it) }
                putExtra("STATUS_BAR_DARK_MODE", darkMode)

                title?.also { putExtra("TOOLBAR_TITLE", it) }
                putExtra("TOOLBAR_TITLE_COLOR_RES", toolbarTitleColorRes)
                toolbarVisibility?.let { putExtra("TOOLBAR_VISIBILITY", it) }
                putExtra("TOOLBAR_BACKGROUND_RESOURCE", toolbarBackgroundResource)
                toolbarBackgroundColor?.let { putExtra("TOOLBAR_BACKGROUND_COLOR", it) }
                putExtra("TOOLBAR_COVER_WEB_VIEW", coverWebView)

                if (execJs != null) {
                    putExtra("EXEC_JS", execJs)
                }
            }

            context.startActivity(intent)
        }
    }

    private val url: String by lazy {
        // A missing URL extra becomes an empty string, so url is never null.
        intent.getStringExtra("URL") ?: ""
    }

    private val binding by lazy {
        ArchActivityWebViewBinding.inflate(layoutInflater)
            .also {
                // The content view is set on the first access of binding, so onCreate's first use
                // of it is what puts the layout on screen.
                setContentView(it.root)
                val viewBinding: ViewBinding = it
                if (viewBinding is ViewDataBinding) {
                    // Only data binding classes carry a lifecycle owner; a plain view binding
                    // skips this step.
                    viewBinding.lifecycleOwner = this
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.webView.also {
            it.loadUrl(url)
            it.getWebHelper().l(this, WebHolder::class.java)
        }

        applyStatusBar()
        setupToolbar()
        setupPageCallbacks()
    }

    override fun closePage() {
        finish()
    }

    override fun setPageTitle(title: String) {

    }

    override fun updateItems(list: List<BridgeItem?>?) {

    }

    override fun onHostEvent() {

    }

    private fun setupPageCallbacks() {
        fun execJs() {
            (intent.getStringExtra("EXEC_JS"))?.also { binding.webView.execJs(it) }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // The script runs both when a page starts and when it finishes, so a single load runs
            // it twice, and every later navigation inside the WebView runs it again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                execJs()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                execJs()
            }
        }
    }

    private fun applyStatusBar() {
        ImmersionBar.with(this).also {
            // An explicit color int overrides the resource; the WHITE fallback is never used,
            // because the extra is known to exist here.
            if (intent.hasExtra("STATUS_BAR_COLOR")) {
                it.statusBarColorInt(intent.getIntExtra("STATUS_BAR_COLOR", Color.WHITE))
            } else {
                it.statusBarColor(intent.getIntExtra("STATUS_BAR_RESOURCE", ArchColors.BAR_BACKGROUND))
            }
            it.statusBarDarkFont(intent.getBooleanExtra("STATUS_BAR_DARK_MODE", false))
            it.init()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.also { toolbar ->
            toolbar.visibility = intent.getIntExtra("TOOLBAR_VISIBILITY", View.VISIBLE)

            // The resource id is resolved to a color once and used for both the title text and the
            // navigation icon tint.
            val titleColor = toolbar.resources.getColor(intent.getIntExtra("TOOLBAR_TITLE_COLOR_RES", ArchColors.TITLE_TEXT))
            toolbar.setNavigationOnClickListener(this::onNavigationClick)
            toolbar.navigationIcon?.setTint(titleColor)
            toolbar.setTitleTextColor(titleColor)
            intent.getStringExtra("TOOLBAR_TITLE")?.also { toolbar.title = it }

            if (intent.hasExtra("TOOLBAR_BACKGROUND_COLOR")) {
                toolbar.setBackgroundColor(intent.getIntExtra("TOOLBAR_BACKGROUND_COLOR", Color.WHITE))
            } else {
                toolbar.setBackgroundResource(intent.getIntExtra("TOOLBAR_BACKGROUND_RESOURCE", ArchColors.BAR_BACKGROUND))
            }

            if (!intent.getBooleanExtra("TOOLBAR_COVER_WEB_VIEW", false)) {
                // This is posted so it runs after layout, when the toolbar has a measured height;
                // read immediately, the height could still be 0 and the web view would sit under
                // the toolbar.
                toolbar.post {
                    adjustWebViewTopMargin()
                }
            }
        }
    }

    private fun onNavigationClick(view: View) = onBackPressed()

    // pushes the web view below the toolbar
    private fun adjustWebViewTopMargin() {
        val binding = binding
        val params = binding.webView.layoutParams as FrameLayout.LayoutParams
        // Example: a toolbar 168 px tall gives the web view a 168 px top margin.
        params.topMargin = binding.toolbar.height
        binding.webView.layoutParams = params
    }

    override fun setStatusBar(@ColorInt color: Int, alpha: Int, dark: Boolean, fit: Boolean) {
        ImmersionBar.with(this).also {
            // fitsSystemWindows is only ever turned on here, never off.
            if (fit) {
                it.fitsSystemWindows(true)
            }
            it.statusBarDarkFont(dark)
            it.statusBarColorInt(color, alpha.toFloat())
            it.init()
        }
    }
}
