/*
 * Runs the notification cleaner screen. On each onResume it checks notification-listener access.
 * Without access, a guide with an animation and a permission button is inflated once. With access,
 * the adapter is created once and loadNotifications passes every list the DAO emits to
 * showNotifications, which sets the empty view, bottom bar, counters and listeners. The adapter's
 * code 23 events keep the clean button, select-all box and count in step with single checkbox
 * taps. cleanSelected deletes the selected records on io, refreshes AppConfig.cleanRecords and
 * removes the rows on the main thread, then opens the result screen and finishes.
 */
package com.normelia.module.notifyorg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.d.database.db.ExpressDatabase;
import com.normelia.lib.arch.controller.old.PreBaseActivity;
import com.normelia.module.notifyorg.adapter.FlyAnimator;
import com.zalroren.resources.view.GuideClickButton;
import com.zalroren.resources.view.GuideView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import ease.config.AppConfig;
import ease.dialog.ConfirmDialog;
import io.reactivex.disposables.Disposable;
import ease.entity.NotificationRecord;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import ease.prefs.Prefs;
import ease.res.Strings;
import ease.resource.LayoutIds;
import ease.resource.StringRes2;
import ease.resource.ViewIds;
import ease.helper.JunkResultHelper;
import ease.router.RouteLauncher;
import ease.rx.SchedulerTransformers;
import io.reactivex.schedulers.Schedulers;
import ease.util.ScreenUtil;
import ease.selection.JunkSelectionState;
import ease.slider.BottomSlider;
import ease.util.NotificationListenerChecker;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: Notification origanization activity
 */
@Route(path = "/JunkUI/Activity/NotificationCleaner")
public class NotifyOriActivity extends PreBaseActivity implements View.OnClickListener, ViewStub.OnInflateListener {
    private RelativeLayout backButton;
    private RelativeLayout whiteListButton;
    private RecyclerView recyclerView;
    private CheckBox selectAllBox;
    private Button cleanButton;
    private TextView selectedCountView;
    private TextView hintView;
    private JunkNotifyAdapter adapter;
    /**
     * Subscription for the delete run started by cleanSelected; disposed in onDestroy.
     */
    private Disposable cleanDisposable;
    /**
     * Subscription to the DAO's getAll stream; cleanSelected disposes it before deleting, and
     * onDestroy disposes it too.
     */
    private Disposable loadDisposable;
    /**
     * Number of records deleted in the current clean. It is reset at the start of cleanSelected,
     * incremented on the io thread and passed to the result screen.
     */
    private int deletedCount;

    private ConfirmDialog exitDialog;
    private String jumpFrom;
    private String fromSource;
    private RelativeLayout bottomBar;
    private BottomSlider tipHelper;
    private GuideView guidePopup;
    private ViewStub emptyStub;
    /**
     * Set by onInflate together with guideInflated. A ViewStub can be inflated only once, so these
     * flags keep the empty view and the guide from being inflated twice.
     */
    private boolean emptyInflated;
    private ViewStub guideStub;
    private boolean guideInflated;

    /**
     * Taken from the extra_type intent extra, default true; when false, back never shows the exit
     * dialog.
     */
    private boolean exitDialogEnabled = true;
    /**
     * Holds the delayed automatic clean posted by showNotifications, so a later list can replace
     * it and onDestroy can cancel it.
     */
    private final Handler clearNowHandler = new Handler();

    /**
     * Replaces the process-wide RxJava error handler with one that drops every error, so errors
     * RxJava cannot hand to a subscriber are not rethrown on their thread. Called from onCreate.
     */
    private void subscribeErrors() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // swallow global Rx errors
            }
        });
    }

    /**
     * Dismisses any dialog still showing before building a new one; the new dialog's cancel action
     * finishes the activity.
     */
    private void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog = new ConfirmDialog(this).
                withTitle(getString(StringRes2.exit_title))
                .withMessage(getString(StringRes2.exit_message)).
                        withCancelAction(new Function0() {
                            @Override
                            public Object invoke() {
                                finish();
                                return null;
                            }
                        });
        exitDialog.show();
    }

    /**
     * Deletes every record in the adapter whose isSelected is true.
     */
    private void cleanSelected() {
        deletedCount = 0;
        // Ends the load subscription so that no further list from getAll reaches showNotifications
        // while records are deleted and rows removed.
        loadDisposable.dispose();
        if (adapter != null) {
            cleanDisposable = Observable.fromIterable(adapter.getItems())
                    .filter(new Predicate<NotificationRecord>() {
                        @Override
                        public boolean test(NotificationRecord notificationRecord) {
                            return notificationRecord.isSelected();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Consumer<NotificationRecord>() {
                        @Override
                        public void accept(NotificationRecord notificationRecord) {
                            ExpressDatabase.getInstance(Utils.getApp()).notificationDao().delete(notificationRecord);
                            deletedCount++;
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() {
                            // Queried on io after every delete, before the adapter drops the
                            // selected rows.
                            AppConfig.cleanRecords = ExpressDatabase.getInstance(Utils.getApp())
                                    .notificationDao()
                                    .queryAll();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() {
                            // Runs on the main thread once every delete on io has finished.
                            // deletedCount is read only after the 500 ms delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    JunkResultHelper
                                            .launchResult(NotifyOriActivity.this, deletedCount,
                                                    fromSource, "notification_cleaner");
                                    finish();
                                }
                            }, 500);

                            adapter.removeSelected();
                            // When select-all was checked every row has just been removed, so the
                            // bottom bar slides out of view.
                            if (selectAllBox.isChecked()) {
                                slideBottomBar();
                            }
                            EventBusHelper.post(new EventMessage<>(509));
                        }
                    })
                    // A failed delete says so; the rows stay and can be cleaned again.
                    .subscribe(record -> { }, throwable -> ToastUtils.showShort(Strings.deleteFailed));
        }
    }

    /**
     * Counts selected records in the given list, type 10 included, and returns 0 for null;
     * showNotifications uses it for the clean button and the selected count.
     */
    private int countChecked(List<NotificationRecord> items) {
        if (items == null) {
            return 0;
        }
        int c = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                c++;
            }
        }
        return c;
    }

    /**
     * Called from every onResume, so coming back from the system permission screen runs the check
     * again.
     */
    private void refreshPermissionState() {
        if (NotificationListenerChecker.isGranted(this)) {
            // The white-list guide popup appears on every resume while the notify setting is off,
            // before the adapter check.
            if (!NotifyOrgSettings.INSTANCE.isEnabled()) {
                showGuidePopup();
            }
            // The adapter, layout manager and load subscription are set up only on the first
            // resume with access; later resumes return here.
            if (adapter != null) {
                return;
            }
            // Hides the permission guide in case an earlier resume without access showed it.
            guideStub.setVisibility(View.GONE);

            adapter = new JunkNotifyAdapter(this);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager lm = new LinearLayoutManager(this);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(lm);
            loadNotifications();
        } else {
            // guideInflated keeps the guide from being inflated twice; later resumes without
            // access leave it as it is.
            if (guideInflated) {
                return;
            }
            View view = guideStub.inflate();
            view.setVisibility(View.VISIBLE);
            LottieAnimationView guideAnimView = (LottieAnimationView) view
                    .findViewById(ViewIds.lottie_guide);
            Button notifyGuideView = (GuideClickButton) view
                    .findViewById(ViewIds.btn_action);
            final LinearLayout container = findViewById(ViewIds.ll_guide);
            FrameLayout closeView = findViewById(ViewIds.fl_close);

            guideAnimView.playAnimation();
            // Stores the time the guide was shown under last_noti_org_st.
            Prefs
                    .putLong("last_noti_org_st", System.currentTimeMillis());
            guideAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The end callback skips the container if the activity is already finishing;
                    // the start callback shows it unconditionally.
                    if (!isFinishing()) {
                        container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    container.setVisibility(View.VISIBLE);
                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            notifyGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The setting is marked enabled here, before access is known to be granted.
                    // The onResume check tests access again when the user comes back.
                    NotificationListenerChecker.requestPermission(NotifyOriActivity.this, 888);
                    Bundle bundle = new Bundle();
                    bundle.putString("show_text", com.blankj.utilcode.util.AppUtils.getAppName());
                    RouteLauncher.navigate(Utils.getApp(), "/JunkUI/Activity/ToastPerm", bundle);
                    NotifyOrgSettings.INSTANCE.setNotifyEnabled(true);
                    AppConfig.lastGuideTime = System.currentTimeMillis();
                }
            });
        }
    }

    /**
     * Called for each list getAll emits. An empty list inflates the empty view once and hides the
     * bottom bar; otherwise the empty view is hidden and the bar is shown.
     */
    private void showNotifications(List<NotificationRecord> items) {
        int count = items.size();
        if (count == 0) {
            if (!emptyInflated) {
                emptyStub.inflate();
            }
            findViewById(ViewIds.rl_bottom).setVisibility(View.GONE);
        } else {
            emptyStub.setVisibility(View.GONE);
            findViewById(ViewIds.rl_bottom).setVisibility(View.VISIBLE);
        }

        // The clean and select-all listeners are set again on each call, and each new one replaces
        // the previous one.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanSelected();
            }
        });

        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box state to every record through the adapter and shows the hint
                // only when checked. The count shown is the full list size, so with 6 rows it
                // reads 6.
                adapter.selectAll(selectAllBox.isChecked());
                hintView.setVisibility(
                        selectAllBox.isChecked() ? View.VISIBLE : View.GONE);
                selectedCountView.setText(getString(StringRes2.selected_count,
                        selectAllBox.isChecked() ? adapter.getItems().size() : 0));
                cleanButton.setEnabled(selectAllBox.isChecked());
            }
        });
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        cleanButton.setEnabled(countChecked(items) > 0);
        int checkedCount = countChecked(items);
        selectedCountView.setText(getString(StringRes2.selected_count, checkedCount));
        // The select-all box shows whether every record is selected. An empty list gives 0 == 0,
        // so the box is checked.
        selectAllBox.setChecked(checkedCount == items.size());

        // Drops any earlier pending run, so only the last list starts the 600 ms timer. When the
        // intent carries clearNotifyNow, the selected records are then cleaned without a tap.
        clearNowHandler.removeCallbacksAndMessages(null);
        clearNowHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && getIntent().getBooleanExtra("clearNotifyNow", false)) {
                    cleanSelected();
                }
            }
        }, 600);
    }

    /**
     * Points a rectangular guide below the white-list button, using the white-list guide layout. A
     * tap on it hides it, and NotifyOrgSettings records the guide as shown.
     */
    private void showGuidePopup() {
        RelativeLayout container =
                (RelativeLayout) getLayoutInflater().inflate(LayoutIds.layout_white_list_guide, null);
        guidePopup = GuideView.Builder.with(this).setTargetView(whiteListButton).setCustomView(container).setDirection(
                GuideView.Direction.BOTTOM).setShape(
                GuideView.Shape.RECTANGULAR).setOnClickCallback(new GuideView.OnClickCallback() {
            @Override
            public void onGuideClick() {
                guidePopup.hide();
            }
        }).build();
        guidePopup.show();
        NotifyOrgSettings.INSTANCE.setGuideShown(true);
    }

    /**
     * Slides the bottom bar right by the screen width over 200 ms; fillAfter keeps it off screen
     * after the animation ends.
     */
    private void slideBottomBar() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F,
                ScreenUtil.getScreenWidth(), 0.0F, 0.0F);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        bottomBar.startAnimation(translateAnimation);
    }

    /**
     * Each list the DAO's getAll emits goes through SchedulerTransformers.applySchedulers and then
     * to showNotifications.
     */
    private void loadNotifications() {
        loadDisposable =
                ExpressDatabase.getInstance(getApplicationContext())
                        .notificationDao().getAll()
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(new Consumer<List<NotificationRecord>>() {
                            @Override
                            public void accept(List<NotificationRecord> items) {
                                showNotifications(items);
                            }
                        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_notify_org;
    }

    @Override
    public void onBackPressed() {
        // Shows the exit dialog only when exitDialogEnabled is true and the flag in
        // ConfirmDialog.Companion is not set. Showing it sets the flag, so the first back opens
        // the dialog and later presses leave normally.
        ConfirmDialog.Companion dialogState = ConfirmDialog.Companion;
        if (!dialogState.getExitDialogShown() && exitDialogEnabled) {
            showExitDialog();
            dialogState.setExitDialogShown(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The white-list row opens NotifyWhiteActivity within this package; back and close finish
        // the screen without the exit dialog.
        if (ViewIds.rl_white_list == id) {
            Intent intent = new Intent(this, NotifyWhiteActivity.class);
            intent.setPackage(getPackageName());
            startActivity(intent);
        } else if (ViewIds.rl_back == id || ViewIds.fl_close == id) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideStub = findViewById(ViewIds.vs_guide);
        backButton = findViewById(ViewIds.rl_back);
        whiteListButton = findViewById(ViewIds.rl_white_list);
        recyclerView = findViewById(ViewIds.rv_notify);
        selectAllBox = findViewById(ViewIds.cb_select_all);
        cleanButton = findViewById(ViewIds.btn_action);
        selectedCountView = findViewById(ViewIds.tv_selected_count);
        hintView = findViewById(ViewIds.tv_select_hint);
        RelativeLayout contentLayout = findViewById(ViewIds.rl_content);
        emptyStub = findViewById(ViewIds.vs_empty);
        bottomBar = findViewById(ViewIds.rl_bottom);

        // FlyAnimator animates row changes in the list, such as the removals posted by
        // removeSelected.
        FlyAnimator itemAnimator = new FlyAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        backButton.setOnClickListener(this);
        whiteListButton.setOnClickListener(this);
        emptyStub.setOnInflateListener(this);
        guideStub.setOnInflateListener(this);
        selectedCountView.setText(getString(StringRes2.selected_count, 0));
        // The bottom slider is built with the screen size, and its action opens the white list.
        tipHelper =
                new BottomSlider(this, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(),
                        1);

        tipHelper.setListener(new OpenWhiteListAction());
        subscribeErrors();
        // jumpFrom defaults to iconClick when the extra is missing or empty; fromSource is passed
        // to the result screen after a clean.
        jumpFrom = getIntent().getStringExtra("jumpFrom");
        fromSource = getIntent().getStringExtra("from_source");
        exitDialogEnabled =
                getIntent().getBooleanExtra("extra_type", true);
        if (TextUtils.isEmpty(jumpFrom)) {
            jumpFrom = "iconClick";
        }
        // A toggle request is recorded in the toggle_noti_org_clicked preference and announced
        // with event 512.
        if (JunkResultHelper.isToggleRequest(getIntent())) {
            Prefs.putBoolean("toggle_noti_org_clicked", true);
            EventBusHelper.post(new EventMessage<>(512));
        }
    }

    /**
     * Stops the delete and load subscriptions and drops the pending automatic clean, so none of
     * them runs after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (cleanDisposable != null && !cleanDisposable.isDisposed()) {
            cleanDisposable.dispose();
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        clearNowHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventMessage<JunkSelectionState> message) {
        // Handles only code 23, which JunkNotifyAdapter.updateSelectionState posts after a
        // checkbox tap. It enables the clean button when at least one record is checked and
        // updates the select-all box and the count.
        if (message.getCode() == 23) {
            JunkSelectionState state = message.getData();
            cleanButton.setEnabled(state.getCheckedCount() > 0);
            selectAllBox.setChecked(state.isAllChecked());
            selectedCountView
                    .setText(getString(StringRes2.selected_count, state.getCheckedCount()));
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub == emptyStub) {
            emptyInflated = true;
        } else if (stub == guideStub) {
            guideInflated = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPermissionState();
    }

    /**
     * Static and built on the application context, so starting the activity needs
     * FLAG_ACTIVITY_NEW_TASK because no activity task is supplied.
     */
    public static class OpenWhiteListAction implements BottomSlider.Listener {
        @Override
        public void onAction() {
            Intent intent = new Intent(Utils.getApp(), NotifyWhiteActivity.class);
            intent.setPackage(Utils.getApp().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }
}
