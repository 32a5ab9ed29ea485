/*
 * Runs the phone boost screen. On start it plays a scan animation and fades the background and
 * toolbar colors. It then either asks the presenter to scan or, for a widget launch, waits three
 * seconds and moves on to the result screen. During a scan, callbacks fill the record list and the
 * progress tracker. When the presenter reports the boost finished, finishWithReport adds an end
 * listener to the animation presenter and marks it ready after a delay; that listener opens the
 * result screen and closes the activity. Back presses go through an exit confirmation whose
 * once-only flag is kept on ConfirmDialog's companion.
 */
package com.normelia.module.boost;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cc.constants.WidgetIProvider;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.normelia.notification.NotificationCoreServices;

import ease.animation.AnimationPresenter;
import ease.animation.DelayedShowPresenter;
import ease.boost.BoostPresenter;
import ease.boost.BoostView;
import ease.boostimpl.BoostPresenterImpl;
import ease.dialog.ConfirmDialog;
import ease.helper.JunkResultHelper;
import ease.notify.NotificationHelper;
import ease.parcel.PackageRecord;
import ease.prefs.Prefs;
import ease.progress.ProgressTracker;
import ease.res.ColorRes2;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.router.RouteCenter;
import ease.stats.StatisticsManager;
import ease.timing.FeatureTimer;
import ease.widget.WidgetReporter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/JunkUI/Activity/PhoneBoost")
public class PhoneBoostActivity extends PreBaseMVPActivity<BoostPresenter> implements BoostView, ProgressTracker.ProgressListener, AnimationPresenter.ViewFinder {

    /**
     * Filled by onItemScanned. Only its size is used, as the count passed to the result screen on
     * a normal finish.
     */
    private List<PackageRecord> junkItems;
    /**
     * Created in startBoostAnimation during setupViews. finishWithReport and onDestroy use it
     * without a null check, so they rely on setupViews having run.
     */
    private DelayedShowPresenter boostScanner;
    /**
     * Created in setupViews with this activity as its listener. updateProgress feeds it, and
     * onBoostFinished and onDestroy stop it.
     */
    private ProgressTracker boostController;

    /**
     * Read from the "from_source" extra in initData and forwarded to the result screen; it is null
     * when the extra is absent.
     */
    private String fromSource;
    private ConfirmDialog exitDialog;

    Toolbar toolbar;
    private RelativeLayout backgroundLayout;
    private TextView percentView;
    private TextView resultView;

    private void initToolbar() {
        toolbar.setBackgroundResource(ColorRes2.toolbarBackground);
        toolbar.setTitle(StringRes2.toolbarTitle);
        // The navigation icon goes through onBackPressed, so it gets the same once-only exit
        // dialog as the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void checkActivityAlive() {
        isFinishing();
    }

    private boolean isFromWidget() {
        // True only when the "exWindowType" int extra equals 220052. A missing extra defaults to
        // 0, so it gives false.
        return getIntent().getIntExtra("exWindowType", 0) == 220052;
    }

    /**
     * The color fade runs only when the presenter reports itself enabled, and it uses the
     * presenter's color array as the ARGB keyframes.
     */
    private void startBoostAnimation() {
        boostScanner = new DelayedShowPresenter(this, this);
        boostScanner.play();

        if (boostScanner.isEnabled()) {
            ObjectAnimator colorAnimator = ObjectAnimator.ofArgb(backgroundLayout,
                    "backgroundColor",
                    boostScanner.getColors());
            colorAnimator.setDuration(3000);
            colorAnimator.start();
            // The clone keeps the 3000 ms duration and color values, and setTarget moves the copy
            // to the toolbar, so the toolbar fades in step with the background.
            ObjectAnimator toolbarColorAnimator = colorAnimator.clone();
            toolbarColorAnimator.setTarget(toolbar);
            toolbarColorAnimator.start();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is created here, before any scan callback can add to it.
        junkItems = new ArrayList<>();
        fromSource = getIntent().getStringExtra("from_source");
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        initToolbar();
        startBoostAnimation();

        // onItemScanned calls updateProgress without a null check, so the tracker must exist
        // before the scan starts.
        boostController = new ProgressTracker();
        boostController.setListener(this);

        String finalFromSource = getIntent().getStringExtra("from_source");
        // The "phone_boost" event carries from_source only when the extra is non-empty. The lambda
        // returns null as its Unit result.
        StatisticsManager.track(event -> {
            event.put("name", "phone_boost");
            if (!TextUtils.isEmpty(finalFromSource)) {
                event.put("from_source", finalFromSource);
            }
            return null;
        });

        Prefs.putBoolean("mmkvPhoneBoostUsed", true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Widget path: hides the result text, skips the scan and, after 3000 ms, finishes with a
        // result screen that gets no item count. The isFinishing check skips this if the activity
        // is already closing.
        if (JunkResultHelper.isWidgetIntent(getIntent())) {
            resultView.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                if (!isFinishing()) {
                    finishWithReport(true);
                }
            }, 3000);
        } else {
            // Normal path: results then arrive through onItemScanned, onSizeChanged and
            // onBoostFinished.
            presenter.startScan();
        }
    }

    private void updateProgress(int progress) {
        boostController.setProgress(progress);
    }

    private void showExitDialog() {
        // Any dialog still on screen is dismissed before the reference is replaced, so it is not
        // left open.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        exitDialog = new ConfirmDialog(this)
                .withTitle(getString(StringRes2.exitDialogTitle))
                .withMessage(getString(StringRes2.exitDialogMessage))
                .withCancelAction(() -> {
                    // Widget launches are reported to WidgetReporter before the activity closes,
                    // the same as on the direct back path.
                    if (isFromWidget()) {
                        WidgetReporter.getInstance().report();
                    }
                    finish();
                    return null;
                });
        exitDialog.show();
    }

    private void finishWithReport(boolean fromWidget) {
        // Returning early here keeps a closing activity from adding another end listener and
        // scheduling more work.
        if (isFinishing()) return;

        boostScanner.addFinishListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A widget launch passes null because no scan ran. Otherwise the count is the
                // number of collected records; for example, 12 non-null items scanned gives 12.
                if (fromWidget) {
                    JunkResultHelper.launchResult(PhoneBoostActivity.this,
                            null,
                            fromSource,
                            "phone_boost");
                } else {
                    JunkResultHelper.launchResult(PhoneBoostActivity.this,
                            junkItems.size(),
                            fromSource,
                            "phone_boost");
                }
                finish();
                // The fade transition is set right after finish so that it applies to this exit.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // After getDelayMillis, the animation presenter is marked ready and the
        // "function_used_t102" counter goes up by one, for example from 4 to 5. Both steps are
        // skipped if the user left during the delay.
        new Handler().postDelayed(() -> {
            if (isFinishing()) return;
            boostScanner.markReady();
            Prefs.putInt("function_used_t102",
                    Prefs.getInt("function_used_t102") + 1);
            checkActivityAlive();
        }, getDelayMillis());
    }

    @Override
    public void onBackPressed() {
        // The flag lives on the companion, so it holds for the whole process, not per instance.
        // After the first back press on any boost screen, later back presses close the screen
        // directly.
        ConfirmDialog.Companion exitDialogShown = ConfirmDialog.Companion;
        // The exit confirmation is offered only once
        if (!exitDialogShown.isBoostDialogShown()) {
            showExitDialog();
            exitDialogShown.setBoostDialogShown(true);
        } else {
            if (isFromWidget()) {
                WidgetReporter.getInstance().report();
            }
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.boostLayout;
    }

    @Override
    protected void bindViews() {
        toolbar = findViewById(ViewIds.toolbar);
        backgroundLayout = findViewById(ViewIds.backgroundLayout);
        percentView = findViewById(ViewIds.percentText);
        resultView = findViewById(ViewIds.resultText);
    }

    @Override
    protected void onDestroy() {
        boostScanner.reset();
        checkActivityAlive();
        // The tracker is still null if the activity is destroyed before setupViews ran.
        if (boostController != null) {
            boostController.stop();
        }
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
    protected BoostPresenter createPresenter() {
        return new BoostPresenterImpl(this);
    }

    @Override
    public void onBoostFinished() {
        // Runs only while the activity is not finishing. It stops the tracker, shows 100,
        // schedules the finish, then resets the notification service state, cancels the
        // "phone_boost" notification and asks the routed widget provider to refresh its widgets.
        if (!isFinishing()) {
            FeatureTimer.markUsed(2);
            FeatureTimer.randomizeRefresh();
            if (boostController != null) {
                boostController.stop();
            }

            percentView.setText(String.valueOf(100));
            finishWithReport(false);

            NotificationCoreServices.Companion.resetState();
            NotificationHelper.INSTANCE.cancelNotification("phone_boost");
            ((WidgetIProvider) RouteCenter.getInstance().build("/Widget/Provider/WidgetRouterProvider").navigation()).refreshWidgets();
        }
    }

    @Override
    public void onSizeChanged(long totalSize) {
        if (percentView != null) {
            // Shows the raw totalSize value as text; it is not converted to a percentage.
            percentView.setText(String.valueOf(totalSize));
        }
    }

    @Override
    public <T extends View> T findView(int id) {
        // Passed to DelayedShowPresenter as its ViewFinder; it looks up views in this activity's
        // layout.
        return findViewById(id);
    }

    @Override
    public void onItemScanned(float click, int type, PackageRecord item, int color) {
        // A null item is skipped, but progress still updates. The float cast truncates toward
        // zero, so 42.9 becomes 42.
        if (item != null) {
            junkItems.add(item);
        }
        updateProgress((int) click);
    }
}
