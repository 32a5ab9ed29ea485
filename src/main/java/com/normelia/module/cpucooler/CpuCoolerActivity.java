/*
 * Runs the CPU cooler screen. setupViews plays a Lottie animation and fades the root view
 * background through the presenter's colors. onViewsReady then either starts cooling through the
 * presenter or, for a widget launch, finishes after three seconds. When the presenter calls
 * onPaused, finishWithReport runs after getDelayMillis: it reverses the color fade, adds an end
 * listener and marks the Lottie presenter finished. That listener raises a usage counter, opens
 * the result screen and closes the activity. Back presses use a once-only exit confirmation whose
 * flag is kept on ConfirmDialog's companion.
 */
package com.normelia.module.cpucooler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.normelia.notification.NotificationCoreServices;

import ease.animation.AnimationPresenter;
import ease.animation.LottieAnimPresenter;
import ease.callback3.DataLoadCallback;
import ease.dialog.ConfirmDialog;
import ease.helper.JunkResultHelper;
import ease.notify.NotificationHelper;
import ease.parcel.PackageRecord;
import ease.prefs.Prefs;
import ease.presenter.ListLoadPresenter;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.stats.StatisticsManager;
import ease.timing.FeatureTimer;

import java.util.List;

@Route(path = "/JunkUI/Activity/CUPCooler")
public class CpuCoolerActivity extends PreBaseMVPActivity<ListLoadPresenter> implements DataLoadCallback,
        AnimationPresenter.ViewFinder {

    /**
     * Created in startCoolingAnimation. finishWithReport and onDestroy use it without a null
     * check, so they rely on setupViews having run.
     */
    private LottieAnimPresenter coolerController;
    /**
     * Stays null when the presenter is disabled, which is why finishWithReport checks it before
     * reversing.
     */
    private ObjectAnimator tintAnimator;
    private String fromSource;
    private ConfirmDialog exitDialog;

    Toolbar toolbar;
    TextView statusView;

    private void setupToolbar() {
        toolbar.setTitle(StringRes2.coolerTitle);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The method reference goes to onNavigationClicked, which calls onBackPressed and so
        // reaches the exit dialog.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void startCoolingAnimation() {
        coolerController = new LottieAnimPresenter(this, this);
        coolerController.playLottie();
        // The first child of the content frame is the root of the inflated layout; its background
        // is the one that fades.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (coolerController.isEnabled()) {
            tintAnimator = ObjectAnimator.ofArgb(root,
                    "backgroundColor",
                    coolerController.getColors());
            tintAnimator.setDuration(3000);
            tintAnimator.start();
        }
    }

    @Override
    protected void initData() {
        // May be null; it is forwarded to the result screen.
        fromSource = getIntent().getStringExtra("from_source");
    }

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void setupViews() {
        setupToolbar();
        startCoolingAnimation();
        statusView.setText(StringRes2.coolingLabel);

        // This local shadows the field but reads the same extra. The "cpu_cooler" event gets
        // from_source only when that extra is non-empty.
        String fromSource = getIntent().getStringExtra("from_source");
        StatisticsManager.track(event -> {
            event.put("name", "cpu_cooler");
            if (!TextUtils.isEmpty(fromSource)) {
                event.put("from_source", fromSource);
            }
            return null;
        });
        Prefs.putBoolean("mmkvCpuCoolerUsed", true);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Widget path: cooling is skipped and the screen finishes after 3000 ms, unless it is
        // already finishing.
        if (JunkResultHelper.isWidgetIntent(getIntent())) {
            new Handler().postDelayed(() -> {
                if (!isFinishing()) {
                    finishWithReport();
                }
            }, 3000);
        } else {
            presenter.startCooling();
        }
    }

    private void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        exitDialog = new ConfirmDialog(this)
                .withTitle(getString(StringRes2.exitDialogTitle))
                .withMessage(getString(StringRes2.exitDialogMessage))
                .withCancelAction(() -> {
                    finish();
                    return null;
                });
        exitDialog.show();
    }

    private void finishWithReport() {
        if (tintAnimator != null) {
            // Reversing plays the color fade backward, toward its first keyframe color.
            tintAnimator.reverse();
        }
        coolerController.addFinishListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A closed activity neither raises the "function_used_t103" counter nor opens the
                // result screen. Otherwise the counter goes up by one, for example from 2 to 3.
                if (isFinishing()) return;
                Prefs.putInt("function_used_t103",
                        Prefs.getInt("function_used_t103") + 1);
                // The count argument is null; the cooler passes no item count.
                JunkResultHelper.launchResult(CpuCoolerActivity.this,
                        null,
                        fromSource,
                        "cpu_cooler");
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        coolerController.markFinished();
    }

    @Override
    public void onBackPressed() {
        // Uses the same process-wide mechanism as the other screens, but with its own cooler flag.
        // Only the first back press shows the dialog.
        ConfirmDialog.Companion exitDialogShown = ConfirmDialog.Companion;
        // The exit confirmation is offered only once
        if (!exitDialogShown.isCoolerDialogShown()) {
            showExitDialog();
            exitDialogShown.setCoolerDialogShown(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.coolerLayout;
    }

    @Override
    protected void bindViews() {
        toolbar = findViewById(ViewIds.toolbar);
        statusView = findViewById(ViewIds.statusText);
    }

    @Override
    protected void onDestroy() {
        coolerController.reset();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected ListLoadPresenter createPresenter() {
        return new ListLoadPresenter(this);
    }

    /**
     * List results are ignored on this screen.
     */
    @Override
    public void onItemsReady(List<PackageRecord> result) {

    }

    /**
     * The presenter callback that ends cooling. It marks feature 4 used, schedules
     * finishWithReport after getDelayMillis, sets the cooler state on the notification service to
     * 1 and cancels the "cpu_cooler" notification.
     */
    @Override
    public void onPaused() {
        if (!isFinishing()) {
            FeatureTimer.markUsed(4);
            new Handler().postDelayed(this::finishWithReport,
                    getDelayMillis());

            NotificationCoreServices.Companion.setCoolerState(1);
            NotificationHelper.INSTANCE.cancelNotification("cpu_cooler");
        }
    }

    /**
     * No work is done here; the end of the flow is driven by onPaused.
     */
    @Override
    public void onFinished() {

    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
