/*
 * Keeps a foreground notification with shortcut buttons, status icons and a progress ring, driven
 * by integer des_type commands in start intents. The companion builds those intents (1 show, 2
 * refresh ring, 3 battery, 4 junk, 5 CPU, 6 remove). It sends them with startForegroundService on
 * Android O and later, otherwise startService, and only when isSupported() returns true. onCreate
 * and onStartCommand try to build the notification until it exists; after that, each command edits
 * the shared remoteViews and re-posts notification id 100. Shortcut buttons open activity stacks
 * whose classes come from NotificationHelper.callback.
 */
package com.normelia.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import ease.config.AppConfig
import ease.util.DimenUtil
import ease.notify.Colors
import ease.notify.Drawables
import ease.notify.Icons
import ease.notify.Layouts
import ease.notify.NotificationHelper
import ease.notify.ProgressRing
import ease.notify.ViewIds
import ease.prefs.Prefs
import ease.timing.FeatureTimer

class NotificationCoreServices : Service() {

    /**
     * Each public starter maps onto one dispatch code read in onStartCommand. The paired aliases
     * (show/set, show/update, showPercent/reset) forward to the same starter, so they send
     * identical intents.
     */
    companion object {
        @Suppress("unused")
        fun stopService2() {
            // Stops the service through the application context, so it can be called without an
            // Activity.
            Utils.getApp().stopService(Intent(Utils.getApp(), NotificationCoreServices::class.java))
        }

        /**
         * Sends des_type 5 with the caller's type_mode, which setIconState reads as 1 for the
         * active CPU icon and 2 for the idle one. On O and later, startForegroundService requires
         * the service to call startForeground soon, which buildNotification and setIconState do.
         */
        fun startCpuCooler(typeMode: Int) {
            if (!isSupported()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.getApp().startForegroundService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java)
                        .putExtra("des_type", 5).putExtra("type_mode", typeMode)
                )
            } else {
                Utils.getApp().startService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java).putExtra("des_type", 5)
                        .putExtra("type_mode", typeMode)
                )
            }
        }

        fun startBatteryState(typeMode: Int) {
            if (!isSupported()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.getApp().startForegroundService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java)
                        .putExtra("des_type", 3).putExtra("type_mode", typeMode)
                )
            } else {
                Utils.getApp().startService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java).putExtra("des_type", 3)
                        .putExtra("type_mode", typeMode)
                )
            }
        }

        fun startJunkState(typeMode: Int) {
            if (!isSupported()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.getApp().startForegroundService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java)
                        .putExtra("des_type", 4).putExtra("type_mode", typeMode)
                )
            } else {
                Utils.getApp().startService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java).putExtra("des_type", 4)
                        .putExtra("type_mode", typeMode)
                )
            }
        }

        /**
         * Sends des_type 2 without a type_mode, since refreshProgress only redraws the ring from
         * AppConfig.progressPercent.
         */
        fun startProgressRefresh() {
            if (!isSupported()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.getApp().startForegroundService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java)
                        .putExtra("des_type", 2)
                )
            } else {
                Utils.getApp().startService(
                    Intent(Utils.getApp(), NotificationCoreServices::class.java).putExtra("des_type", 2)
                )
            }
        }

        /** Shows the tools notification (des_type 1). */
        fun start() {
            send(1)
        }

        /** Removes the tools notification (des_type 6). */
        fun stopForegroundNotice() {
            send(6)
        }

        fun showPercentNotification() {
            startProgressRefresh()
        }

        fun resetState() {
            startProgressRefresh()
        }

        fun showFirstToolNotification(typeMode: Int) {
            startJunkState(typeMode)
        }

        fun setJunkCleanState(typeMode: Int) {
            startJunkState(typeMode)
        }

        fun showThirdToolNotification(typeMode: Int) {
            startBatteryState(typeMode)
        }

        fun updateNotification(typeMode: Int) {
            startBatteryState(typeMode)
        }

        fun showFourthToolNotification(typeMode: Int) {
            startCpuCooler(typeMode)
        }

        fun setCoolerState(typeMode: Int) {
            startCpuCooler(typeMode)
        }

        /**
         * Shared path for codes that carry no type_mode, with the same version split as the typed
         * starters.
         */
        private fun send(desType: Int) {
            if (!isSupported()) {
                return
            }
            val intent = Intent(Utils.getApp(), NotificationCoreServices::class.java).putExtra("des_type", desType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.getApp().startForegroundService(intent)
            } else {
                Utils.getApp().startService(intent)
            }
        }

        /**
         * Every starter checks this gate before building any intent. While it returns false, none
         * of the companion starters reaches the service.
         */
        private fun isSupported(): Boolean {
            return false
        }

        fun doNothing() {
        }
    }

    /**
     * Built by buildNotification and reused by every later startForeground(100, …) call.
     */
    private var notification: Notification? = null

    /**
     * Views of the current notification. The state setters and refreshProgress change this object
     * in place before re-posting.
     */
    private var remoteViews: RemoteViews? = null

    /**
     * Recreated on each drawProgressBitmap call; only the latest ring is referenced.
     */
    private var progressRing: ProgressRing? = null

    private var progressBitmap: Bitmap? = null

    /**
     * Set once showNotification has built the notification. onStartCommand checks it before
     * running state commands, which need notification and remoteViews to exist.
     * stopForegroundNotice does not clear it.
     */
    private var initialized = false

    private fun stopForegroundNotice() {
        // always remove the notification
        stopForeground(true)
    }

    /**
     * Builds the views and lets the caller add content through onBuilt before the notification is
     * created. It then creates the channel on O and later and promotes the service to the
     * foreground with id 100.
     */
    private fun buildNotification(onBuilt: (RemoteViews) -> Unit) {
        remoteViews = RemoteViews(AppUtils.getAppPackageName(), Layouts.notificationBar)

        // Bind Intent
        bindPendingIntent(remoteViews, ViewIds.homeButton, 101, "home")
        // Request codes 101 to 105 differ per button, so each PendingIntent stays separate despite
        // FLAG_CANCEL_CURRENT.
        bindPendingIntent(remoteViews, ViewIds.phoneBoostButton, 102, "phone_boost")
        bindPendingIntent(remoteViews, ViewIds.junkButton, 103, "junk")
        bindPendingIntent(remoteViews, ViewIds.cpuCoolerButton, 104, "cpu_cooler")
        bindPendingIntent(remoteViews, ViewIds.batterySaverButton, 105, "battery_saver")
        // Runs before the notification is built, so the progress bitmap is already set on the
        // views it wraps.
        onBuilt(remoteViews!!)
        // 创建通知
        val notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // create the channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the builder's "clean" id below. Lights, vibration and
            // sound are off, so re-posts stay silent.
            val notificationChannelX = NotificationChannel(
                "clean", "CleanTools", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannelX.enableLights(false)
            notificationChannelX.enableVibration(false)
            notificationChannelX.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannelX)
        }
        // setOnlyAlertOnce keeps the repeated startForeground updates from alerting again after
        // the first post.
        notification = NotificationCompat.Builder(Utils.getApp(), "clean")
            .setSmallIcon(Icons.smallIcon).setPriority(Notification.PRIORITY_DEFAULT)
            .setContent(remoteViews).setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true)
            .setAutoCancel(false).build()
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification?.flags = Notification.FLAG_NO_CLEAR
        startForeground(100, notification)
    }

    private fun bindPendingIntent(
        remoteViews: RemoteViews?, viewId: Int, requestCode: Int, type: String
    ) {
        // When open the designated module directly, the first item is the home page, and the second item is the designated module
        val intent = Intent(Utils.getApp(), NotificationHelper.callback.mainActivityClass()).putExtra("type", type)
            .putExtra("from_source", "from_notify")
        // Unknown types such as "home" get a one-intent stack. The other four types put the module
        // activity last, which PendingIntent.getActivities starts on top, so back leads to the
        // main activity.
        val intents = when (type) {
            "cpu_cooler" -> arrayOf(
                intent, Intent(
                    Utils.getApp(), NotificationHelper.callback.cpuCoolerActivityClass()
                ).putExtra("from_source", "from_notify")
            )

            "battery_saver" -> arrayOf(
                intent, Intent(
                    Utils.getApp(), NotificationHelper.callback.batterySaverActivityClass()
                ).putExtra("from_source", "from_notify")
            )

            "junk" -> arrayOf(
                intent, Intent(
                    Utils.getApp(), NotificationHelper.callback.junkActivityClass()
                ).putExtra("from_source", "from_notify")
            )

            "phone_boost" -> arrayOf(
                intent, Intent(
                    Utils.getApp(), NotificationHelper.callback.phoneBoostActivityClass()
                ).putExtra("from_source", "from_notify")
            )

            else -> arrayOf(intent)
        }
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code, so the
        // new extras take effect. FLAG_IMMUTABLE stops the sender of the click from filling in the
        // intents.
        remoteViews?.setOnClickPendingIntent(
            viewId, PendingIntent.getActivities(
                Utils.getApp(),
                requestCode,
                intents,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        )
    }

    private fun showNotification() {
        // When the stored flag is false, this returns without building, which leaves initialized
        // false so the next command tries again.
        if (!Prefs.getBoolean("k_i_o_n_t")) {
            return
        }
        // When FeatureTimer.isRecent(2) is true, the shared percentage is replaced by a random
        // value from 65 to 89. Math.random() lies in [0, 1), so 65 + 0.4 × 25 = 75.0 truncates to
        // 75, and the top end stays below 90.
        if (FeatureTimer.isRecent(2)) {
            AppConfig.progressPercent = (65 + Math.random() * 25.toFloat()).toInt()
        }
        // The callback draws the ring and hands the bitmap to the ImageView by calling
        // setImageBitmap by name.
        buildNotification { rv ->
            drawProgressBitmap()
            rv.setBitmap(
                ViewIds.progressImage, "setImageBitmap", progressBitmap
            )
        }
        initialized = true
    }

    private fun setCpuState(state: Int) {
        setIconState(
            ViewIds.cpuStateIcon, state, Drawables.cpuStateActive, Drawables.cpuStateIdle
        )
    }

    private fun setBatteryState(state: Int) {
        setIconState(
            ViewIds.batteryStateIcon, state, Drawables.batteryStateActive, Drawables.batteryStateIdle
        )
    }

    private fun setJunkState(state: Int) {
        setIconState(
            ViewIds.junkStateIcon, state, Drawables.junkStateActive, Drawables.junkStateIdle
        )
    }

    /**
     * Redraws from the current AppConfig.progressPercent and re-posts id 100. It is reached only
     * once initialized is true, so remoteViews and notification exist.
     */
    private fun refreshProgress() {
        drawProgressBitmap()
        remoteViews?.setBitmap(
            ViewIds.progressImage, "setImageBitmap", progressBitmap
        )
        startForeground(100, notification)
    }

    private fun drawProgressBitmap() {
        // Get application reference
        progressRing = ProgressRing(
            Utils.getApp()
        ) // Configure the ring
        // Ring side in pixels. The same value sizes the measure, the layout and the bitmap, so the
        // drawing fills the bitmap exactly.
        val size = DimenUtil.dpToPx(31.33f)
        progressRing?.apply {
            setBackColor(Colors.ringBackground)
            setBackWidth(
                DimenUtil.dpToPx(3f)
            )
            progress = AppConfig.progressPercent
            setProgColor(Colors.ringProgress)
            setTextColor(Colors.ringText)
            setProgWidth(
                DimenUtil.dpToPx(3f)
            )
            // Measure the view
            measure(
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            )
            // The view is never attached to a window, so measure and layout must be run by hand,
            // or it would draw at zero size.
            layout(0, 0, size, size)
        }
        progressBitmap = null
        // A fresh ARGB_8888 bitmap is made on each call, so the ring draws on a transparent
        // background.
        progressBitmap = Bitmap.createBitmap(
            size, size, Bitmap.Config.ARGB_8888
        )
        progressRing?.draw(
            Canvas(
                progressBitmap!!
            )
        )
    }

    /**
     * Maps state 1 to activeRes and 2 to idleRes, and any other value sets resource 0. The change
     * lands in remoteViews, and startForeground with id 100 re-posts the stored notification.
     */
    private fun setIconState(viewId: Int, state: Int, activeRes: Int, idleRes: Int) {
        remoteViews?.setInt(
            viewId, "setImageResource", when (state) {
                1 -> activeRes

                2 -> idleRes

                else -> 0
            }
        )
        startForeground(100, notification)
    }

    override fun onCreate() {
        super.onCreate()
        // Builds the notification right away, when the stored flag allows it, so the foreground
        // requirement of startForegroundService is met before the first command arrives.
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, or an intent without des_type gives -1, which
        // matches no branch.
        val desType = intent?.getIntExtra("des_type", -1) ?: -1
        // State commands assume that notification and remoteViews exist, so they run only after
        // initialization. Before that, every command, including 6, just attempts showNotification.
        if (initialized) {
            // A missing type_mode defaults to 1, the active icon.
            when (desType) {
                // create notification
                1 -> showNotification()
                // start progress refresh
                2 -> refreshProgress()
                // Set battery state
                3 -> setBatteryState(intent!!.getIntExtra("type_mode", 1))
                // Set junk state
                4 -> setJunkState(intent!!.getIntExtra("type_mode", 1))
                // Set cpu state
                5 -> setCpuState(intent!!.getIntExtra("type_mode", 1))
                // Remove notification
                6 -> stopForegroundNotice()

            }
        } else {
            showNotification()
        }
        // Returns the base Service result, START_STICKY for current target SDKs, so the system may
        // restart the service with a null intent.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service is driven only by start intents.
        return null
    }
}
