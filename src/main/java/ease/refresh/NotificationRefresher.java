package ease.refresh;

import android.annotation.SuppressLint;
import android.content.Context;

import com.d.database.db.ExpressDatabase;

import ease.config.AppConfig;
import ease.entity.NotificationRecord;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import ease.notification.NotificationBuilder;
import ease.push.PushMessage;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the single summary notification from every stored notification record, or cancels it
 * when none are left.
 */
public class NotificationRefresher {
    @SuppressLint("CheckResult")
    public static void refreshUnreadNotification(Context context) {
        // Loading and rebuilding both run on the io scheduler, so the callback below never runs on
        // the caller's thread.
        ExpressDatabase.getInstance(context.getApplicationContext())
                .notificationDao()
                .loadRecords()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<NotificationRecord>>() {
                    @Override
                    public void accept(List<NotificationRecord> records) {
                        NotificationBuilder builder = NotificationBuilder
                                .with(context.getApplicationContext())
                                .channelId("notification_org_id_clear")
                                .channelName("notification_org_name_clear")
                                .notificationId(20002)
                                .flags(16)
                                .build();
                        // Every loaded record counts as unread. The count is published to
                        // AppConfig before the empty check, so zero is stored as well.
                        int unreadCount = records.size();
                        AppConfig.notificationCount = unreadCount;

                        // With no records, the notification with id 20002 is cancelled instead of
                        // being shown with a zero count.
                        if (unreadCount <= 0) {
                            builder.cancel();
                            return;
                        }

                        List<String> orgIds = new ArrayList<>();

                        // Null org ids are dropped and repeats are skipped, keeping first-seen
                        // order. For example, org ids A, null, A, B give [A, B].
                        for (NotificationRecord record : records) {
                            if (record.getOrgId() != null && !orgIds.contains(record.getOrgId())) {
                                orgIds.add(record.getOrgId());
                            }
                        }

                        PushMessage message = new PushMessage();
                        // The count is the number of records, not the number of distinct orgs.
                        // Three records from one org still show 3.
                        message.setCount(String.valueOf(records.size()));
                        message.setOrgIds(orgIds);
                        message.setType(1002);

                        builder.show(message);

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                })
                .subscribe();
    }
}
