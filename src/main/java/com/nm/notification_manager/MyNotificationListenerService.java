/*
 * Notification listener that, while the organizing preference is on, moves clearable titled
 * notifications from other packages into a local database. It cancels each one from the status
 * bar, stores its package, title and text as an unread record, updates the shared unread count and
 * posts event 509. Each live post runs through its own Rx chain, whose disposable goes into a
 * synchronized list that a 10-second timer empties; notifications already showing at connect time
 * go through one batch chain. onCreate must run first, since it opens the database, creates the
 * list, installs a process-wide Rx error handler and starts the timer.
 */
package com.nm.notification_manager;

import android.app.Notification;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.d.database.db.ExpressDatabase;

import ease.access.AccessChecker;
import ease.scan3.PackageScanner;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import ease.config.AppConfig;
import ease.db.InstalledAppDao;
import ease.db.NotificationDao;
import ease.entity.InstalledAppEntity;
import ease.entity.NotificationRecord;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import ease.notimanager.Strings;
import ease.prefs.Prefs;
import ease.refresh.NotificationRefresher;
import ease.sbn.SbnHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyNotificationListenerService extends NotificationListenerService {
    private NotificationDao notificationDao;
    private InstalledAppDao expressDao;
    private List<Disposable> disposables;
    private Disposable loadDisposable;
    private Disposable timerDisposable;
    /**
     * Global Rx error handler installed by onDestroy; it only logs, so an Rx error after
     * destruction no longer touches this service's timer.
     */
    private static final io.reactivex.functions.Consumer<Throwable> LOG_ONLY_HANDLER = new io.reactivex.functions.Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Log.w("UTAG", "Unhandled Rx error", throwable);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The DAOs and the list are created before the timer starts, because each timer tick and
        // each posted notification lock on and walk the disposables list.
        ExpressDatabase database = ExpressDatabase.getInstance(getApplicationContext());
        notificationDao = database.notificationDao();
        expressDao = database.installedAppDao();
        disposables = new LinkedList<>();
        setupErrorHandler();
        startCleanupTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler from setupErrorHandler disposes and restarts timerDisposable; swapping in
        // the log-only one first means an Rx error after destruction cannot start a new timer.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(LOG_ONLY_HANDLER);
        timerDisposable.dispose();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // Locked because the timer thread and onNotificationPosted also change this list.
        synchronized (disposables) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            disposables.clear();
        }
    }

    @Override
    public void onListenerConnected() {
        // Nothing is loaded unless both the access check and the organizing preference pass; the
        // first-use tip is skipped too, since processActiveNotifications is what shows it.
        if (!AccessChecker.isEnabled(this)) return;
        if (!isOrgEnabled()) return;
        StatusBarNotification[] notifications = null;
        // getActiveNotifications can throw; the error is logged and notifications stays null, so
        // no batch load runs.
        try {
            notifications = getActiveNotifications();
        } catch (Exception e) {
            Log.w("UTAG", "Unknown error", e);
        }
        if (notifications != null) {
            processActiveNotifications(notifications);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!sbn.isClearable()) {
            return;
        }
        if (!isOrgEnabled()) return;
        String myPkg = getApplicationContext().getPackageName();
        //不是我自己的消息
        if (!myPkg.equals(sbn.getPackageName()) && !TextUtils.isEmpty(sbn.getNotification().extras.getString(Notification.EXTRA_TITLE))) {
            // The chain runs on the io scheduler because the DAO calls block; only the toast and
            // the refresh switch to the main thread.
            Disposable disposable = Observable.just(sbn)//
                    .subscribeOn(Schedulers.io())//
                    .observeOn(Schedulers.io())//
                    .filter(new io.reactivex.functions.Predicate<StatusBarNotification>() {
                        @Override
                        public boolean test(StatusBarNotification sbn) {
                            return sbn.isClearable() && !TextUtils.isEmpty(sbn.getNotification().extras.getString(Notification.EXTRA_TITLE));
                        }
                    })//
                    .flatMap(new Function<StatusBarNotification, ObservableSource<InstalledAppEntity>>() {
                        @Override
                        public ObservableSource<InstalledAppEntity> apply(StatusBarNotification statusBarNotification) {
                            // The lookup decides whether to organize: flatMap calls the combiner
                            // below once per emitted entity, so a package with no stored entry
                            // produces no record and its notification stays visible.
                            return expressDao.findByPackageName(SbnHelper.getPackageName(statusBarNotification)).toObservable();
                        }
                    }, new BiFunction<StatusBarNotification, InstalledAppEntity, NotificationRecord>() {
                        @Override
                        public NotificationRecord apply(StatusBarNotification sbn, InstalledAppEntity record2) {
                            // The notification is cancelled and stored before the count is read,
                            // so unreadCount already includes this record when event 509 is
                            // posted.
                            cancelNotification(sbn.getKey());
                            NotificationRecord record = buildRecord(sbn);
                            notificationDao.insertNotifications(record);
                            AppConfig.unreadCount = notificationDao.countNotifications();
                            EventBusHelper.post(new EventMessage<>(509));
                            return record;
                        }
                    })//
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//
                    .doOnNext(new io.reactivex.functions.Consumer<NotificationRecord>() {
                        @Override
                        public void accept(NotificationRecord record) {
                            // Runs on the main thread because a Toast must be shown from a looper
                            // thread; the label is loaded for the record's package name.
                            Toast.makeText(getApplicationContext(), getString(Strings.organized_toast, PackageScanner.loadAppLabel(getPackageManager(), record.getPackageName())), Toast.LENGTH_SHORT).show();
                        }
                    })//
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//
                    .doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() {
                            //刷新
                            NotificationRefresher.refreshUnreadNotification(getApplicationContext());
                        }
                    })//
                    .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    })//
                    .subscribe();
            // Stored so onDestroy can dispose it; the cleanup timer also disposes and drops every
            // entry of this list on its next tick.
            synchronized (disposables) {
                disposables.add(disposable);
            }
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    /**
     * Only the title is known to be non-empty here; the text is null when the notification has
     * none. SbnHelper supplies the package name, the same key used for the installed-app lookup.
     */
    private NotificationRecord buildRecord(StatusBarNotification sbn) {
        String appTitle = sbn.getNotification().extras.getString(Notification.EXTRA_TITLE);
        String appText = sbn.getNotification().extras.getString(Notification.EXTRA_TEXT);
        NotificationRecord record = new NotificationRecord();
        record.setPackageName(SbnHelper.getPackageName(sbn));
        record.setText(appText);
        record.setTitle(appTitle);
        record.setUnread(true);
        return record;
    }

    // 定时清理已记录的订阅
    private void startCleanupTimer() {
        // The first tick comes 10000 ms after start, then one every 10000 ms on the io scheduler.
        // Each tick disposes every stored subscription not yet disposed, including one still in
        // flight, and removes it through the iterator, which keeps the loop free of
        // ConcurrentModificationException while the lock is held.
        timerDisposable = Observable.interval(10000L, TimeUnit.MILLISECONDS)//
                .subscribeOn(Schedulers.io())//
                .observeOn(Schedulers.io())//
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        synchronized (disposables) {
                            if (disposables != null && disposables.size() > 0) {
                                Iterator<Disposable> disposableIterator = disposables.iterator();
                                while (disposableIterator.hasNext()) {
                                    Disposable disposable = disposableIterator.next();
                                    if (disposable != null && !disposable.isDisposed()) {
                                        disposable.dispose();
                                    }
                                    disposableIterator.remove();
                                }
                            }
                        }
                    }
                });
    }

    private void showFirstUseTip() {
        // The flag defaults to true and is cleared before the insert, so the tip record is written
        // at most once while the preference stays stored; the tip record has no package name.
        boolean isFirst = Prefs.getBoolean("first_use_noti_org", true);
        if (!isFirst) return;
        Prefs.putBoolean("first_use_noti_org", false);
        NotificationRecord r = new NotificationRecord();
        r.setTitle(getString(Strings.first_use_tip_title));
        r.setUnread(true);
        r.setText(getString(Strings.first_use_tip_text));
        notificationDao.insertNotifications(r);
    }

    private boolean isOrgEnabled() {
        return Prefs.getBoolean("notificationOrg");
    }

    // 出错时重启清理定时器
    private void setupErrorHandler() {
        // The handler is process-wide, so an unhandled error from any Rx chain, including the ones
        // in this service, is logged and replaces timerDisposable with a fresh timer.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.w("UTAG", "Unhandled Rx error", throwable);
                timerDisposable.dispose();
                startCleanupTimer();
            }
        });
    }

    private void processActiveNotifications(StatusBarNotification[] notifications) {
        // The tip is inserted before the null check and before any batch record.
        showFirstUseTip();
        if (notifications == null) return;
        // Kept in its own field rather than in the disposables list, so the cleanup timer never
        // cancels the batch; only onDestroy disposes it.
        loadDisposable = Observable.fromArray(notifications)//
                .subscribeOn(Schedulers.io())//
                .observeOn(Schedulers.io())//
                .filter(new io.reactivex.functions.Predicate<StatusBarNotification>() {
                    @Override
                    public boolean test(StatusBarNotification sbn) {
                        return sbn.isClearable() && !TextUtils.isEmpty(sbn.getNotification().extras.getString(Notification.EXTRA_TITLE));
                    }
                })//
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        AppConfig.unreadCount = notificationDao.countNotifications();
                        EventBusHelper.post(new EventMessage<>(509));
                        if (AppConfig.unreadCount > 0) {
                            NotificationRefresher.refreshUnreadNotification(getApplicationContext());
                        }
                    }
                })//
                .flatMap(new Function<StatusBarNotification, ObservableSource<InstalledAppEntity>>() {
                    @Override
                    public ObservableSource<InstalledAppEntity> apply(StatusBarNotification sbn) {
                        return expressDao.findByPackageName(SbnHelper.getPackageName(sbn)).toObservable();
                    }
                }, new BiFunction<StatusBarNotification, InstalledAppEntity, NotificationRecord>() {
                    @Override
                    public NotificationRecord apply(StatusBarNotification statusBarNotification, //
                                                InstalledAppEntity trackingNumber1) {
                        // Unlike live posts, the combiner here only cancels and builds; the
                        // subscriber inserts each record one at a time, and the unread count is
                        // updated once, in doOnComplete.
                        cancelNotification(statusBarNotification.getKey());
                        return buildRecord(statusBarNotification);
                    }
                })//
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                })//
                .subscribe(new io.reactivex.functions.Consumer<NotificationRecord>() {
                    @Override
                    public void accept(NotificationRecord record) {
                        notificationDao.insertNotifications(record);
                    }
                });
    }
}
