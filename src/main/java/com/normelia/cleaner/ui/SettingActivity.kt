package com.normelia.cleaner.ui

import android.os.Bundle
import com.normelia.cleaner.databinding.ActivitySettingBinding
import com.normelia.lib.arch.controller.BaseActivity
import ease.router.RouteCenter

/**
 * Settings, opened from the Mine tab. Its one row opens About us (/App/Activity/AboutUs).
 */
class SettingActivity : BaseActivity() {

    // Inflated on first access, which also installs it as the content view
    private val binding: ActivitySettingBinding by lazy {
        ActivitySettingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.aboutUs.setOnClickListener {
            RouteCenter.getInstance().build("/App/Activity/AboutUs").navigation(this)
        }
    }
}
