/*
 * Drives a splash screen. progressFlow emits a timed progress sequence from 0 to 100 on the IO
 * dispatcher. onPageShown logs first-open and page-view events. onStartClicked records the start
 * time in Prefs, sets several boolean flags, stops the foreground notice and preloads the package
 * scanner cache. isInitialized reads one of those flags, but only once per ViewModel instance.
 */
package com.normelia.cleaner.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.normelia.notification.NotificationCoreServices
import ease.analytics.AnalyticsEvent
import ease.stats.StatisticsManager
import ease.prefs.Prefs
import ease.scan3.PackageScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class AbsSplashViewModel(private val skipAllowed: Boolean) : ViewModel() {

    /**
     * Read from Prefs on first access and then cached, so a later write to the same key by
     * onStartClicked does not change what isInitialized returns for this instance.
     */
    private val initialized by lazy { Prefs.getBoolean("k_i_n_i_l") }


    /**
     * Sets six boolean Prefs keys to true; being private, it is called only from onStartClicked.
     */
    private fun markSplashFlags() {
        Prefs.putBoolean("k_i_o_n_t", true)

        Prefs.putBoolean("n_o_j_n_u_s_e_n_s", true)
        Prefs.putBoolean("n_o_b_o_u_s_e_n_s", true)

        Prefs.putBoolean("n_o_b_a_u_s_e_n_s", true)

        Prefs.putBoolean("n_o_u_p_u_s_e_n_s", true)

        Prefs.putBoolean("n_o_c_o_u_s_e_n_s", true)
    }

    fun progressFlow(): Flow<Int> {
        /**
         * 进度每次增加 addVal，每步延迟 totalTime / totalProgress
         * 非普通模式或允许跳过时，每次增加 4
         * 超过总进度时补发一次 100
         */
        var addVal = 1
        // normalMode is fixed at false, so the onEach check below is true on every emission
        // whatever skipAllowed is.
        val normalMode = false
        val totalProgress = 100
        val totalTime = 3000L
        return flow<Int> {
            val startTime = 0
            emit(startTime)
            var curProgress = 0
            // Each wait is totalTime / totalProgress = 3000 / 100 = 30 ms.
            delay(totalTime / totalProgress)

            while (true) {
                curProgress += addVal
                if (curProgress > totalProgress) {
                    break
                }
                emit(curProgress)
                delay(totalTime / totalProgress)
            }

            emit(totalProgress)
        }.onEach {
            // onEach runs inside emit, before control returns to the flow body, so addVal is
            // already 4 when the first increment happens after emitting 0. The values go 0, 4, 8,
            // … 100; then 104 breaks the loop and 100 is emitted again. That is 26 waits of 30 ms,
            // about 0.78 s.
            if (!normalMode || isSkipAllowed()) {
                addVal = 4
            }
        }.flowOn(Dispatchers.IO)
    }

    fun isSkipAllowed() = skipAllowed

    fun isInitialized() = initialized

    fun onStartClicked(activity: Activity) {
        AnalyticsEvent().send("name", "click_start")

        // The click time is stored under two keys, and the flag that isInitialized reads is set
        // here.
        Prefs.putLong("n_o_l_p_t", System.currentTimeMillis())
        Prefs.putBoolean("k_i_n_i_l", true)
        Prefs.putLong("mmkvStartClickTime", System.currentTimeMillis())

        markSplashFlags()

        NotificationCoreServices.stopForegroundNotice()

        PackageScanner.getInstance().preloadCache()
    }

    fun onPageShown() {
        // The first_open statistics event is logged only while this key still reads false, so it
        // fires once for as long as Prefs keeps the value.
        if (!Prefs.getBoolean("first_open")) {
            Prefs.putBoolean("first_open", true)
            StatisticsManager.logEvent("first_open")
        }

        AnalyticsEvent().send("name", "page_splash")
    }
}
