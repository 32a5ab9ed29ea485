/*
 * Shows an about screen. The lazy binding inflates the layout and installs it the first time
 * onCreate reads it. onCreate then fills in the version and the uppercase app name. It also wires
 * the toolbar back arrow and two text links, and each link opens a WebViewActivity page titled
 * from string resources.
 */
package com.normelia.cleaner.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.normelia.cleaner.databinding.ActivityAboutUsBinding
import com.normelia.lib.arch.controller.BaseActivity
import com.normelia.lib.arch.controller.WebViewActivity
import com.pithy.clean.expert.hw.R

@Route(path = "/App/Activity/AboutUs")
class AboutUsActivity : BaseActivity() {

    // Inflates the layout reflectively and installs it as the content view on first access
    private val binding: ActivityAboutUsBinding by lazy {
        // getMethod finds the generated static inflate(LayoutInflater), so invoke can pass null as
        // the receiver. Its result is cast straight to the binding type.
        val viewBinding: ViewBinding = ActivityAboutUsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAboutUsBinding
        setContentView(viewBinding.root)
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        viewBinding as ActivityAboutUsBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The version name gets a leading V, so a version name of 1.2.0 shows as V1.2.0.
        binding.tvVersion.text = "V${com.blankj.utilcode.util.AppUtils.getAppVersionName()}"
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvTips.setOnClickListener {
            WebViewActivity.start(
                context = this,
                url = "https://docs.example/privacy",
                title = getString(R.string.policy)
            )
        }
        binding.tvTipsTerms.setOnClickListener {
            WebViewActivity.start(
                this,
                url = "https://docs.example/service",
                title = getString(R.string.about_us_tip)
            )
        }

        val appName = getString(R.string.app_name)
        // uppercase() is locale-independent, so the name converts the same way whatever the device
        // language is.
        binding.tvName.text = appName.uppercase()
    }
}
