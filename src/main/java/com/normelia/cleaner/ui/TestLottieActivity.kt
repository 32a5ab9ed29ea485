/*
 * Shows a Lottie animation through AnimationUtils.playSegments beside a 21-second on-screen
 * countdown, and closes the activity from the callback passed to that helper.
 */
package com.normelia.cleaner.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.normelia.cleaner.databinding.ActivityTestLottieBinding
import com.normelia.lib.arch.controller.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import ease.util.AnimationUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestLottieActivity : BaseActivity() {

    // Inflates the binding by reflection and makes it the content view
    private val binding: ActivityTestLottieBinding by lazy {
        val binding: ViewBinding = ActivityTestLottieBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTestLottieBinding
        setContentView(binding.root)
        // The generated class may or may not be a data binding; the lifecycle owner is attached
        // only when it is, so LiveData bindings follow this activity.
        if (binding is ViewDataBinding) {
            binding.lifecycleOwner = this
        }
        binding as ActivityTestLottieBinding
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            init()
        }

        // Read through the lambda given to playSegments, so the helper sees the value the
        // countdown coroutine writes later rather than a copy taken now.
        var timesUp = false
        AnimationUtils.playSegments(binding.lottieView, 240, 480, 480, { timesUp }) {
            finish()
        }

        lifecycleScope.launch {
            // Each step waits one second before updating, so "20" appears after 1 s and "0" after
            // 21 s; lifecycleScope cancels the loop if the activity is destroyed first.
            for (i in 20 downTo 0) {
                delay(1000)
                binding.textView.text = "$i"
                if (i == 0) {
                    timesUp = true
                }
            }
        }
    }
}
