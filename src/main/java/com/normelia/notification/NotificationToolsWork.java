/*
 * A WorkManager job that posts tool notifications. doWork hands runWorkTask to TaskRunner and
 * blocks on a latch until it ends. runWorkTask runs the flag-gated tool checks and then shows the
 * next notification.
 */
package com.normelia.notification;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ease.config.AppConfig;
import ease.notify.NotificationHelper;
import ease.prefs.Prefs;
import ease.task.TaskRunner;
import ease.timing.FeatureTimer;

public final class NotificationToolsWork extends Worker {
    public NotificationToolsWork(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
    }

    private final void runScheduledTasks() {
        // This flag gates only the tool checks; runWorkTask still calls showNextNotification.
        if (!Prefs.getBoolean("k_i_o_n_t")) {
            return;
        }
        // The timer checks are independent, so one run can post up to four notifications, in the
        // order 2, 1, 4, 3.
        if (FeatureTimer.isRecent(2)) {
            // Random value in the range 65..89
            AppConfig.progressPercent = (int) (Math.random() * 25.0F) + 65;
            NotificationCoreServices.Companion.showPercentNotification();
        }

        if (FeatureTimer.isRecent(1)) {
            NotificationCoreServices.Companion.showFirstToolNotification(2);
        }

        if (FeatureTimer.isRecent(4)) {
            NotificationCoreServices.Companion.showFourthToolNotification(2);
        }

        if (FeatureTimer.isRecent(3)) {
            NotificationCoreServices.Companion.showThirdToolNotification(2);
        }

    }

    private static final void runWorkTask(NotificationToolsWork work) {
        work.runScheduledTasks();
        NotificationHelper.INSTANCE.showNextNotification(false);
    }

    @Override
    public Result doWork() {
        // The work runs on TaskRunner, and doWork() waits for that work to finish before reporting
        // success.
        final CountDownLatch done = new CountDownLatch(1);
        TaskRunner.execute(new Runnable() {
            public final void run() {
                try {
                    NotificationToolsWork.runWorkTask(NotificationToolsWork.this);
                } finally {
                    // Counting down in finally releases await even if the task throws; the
                    // exception stays on the TaskRunner thread, and doWork still returns success.
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the thread's interrupt flag and has WorkManager run the work again later.
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        return Result.success();
    }
}
