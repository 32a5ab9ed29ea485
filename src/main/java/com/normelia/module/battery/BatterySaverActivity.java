/*
 * Runs the battery saver screen: a ripple scan, then the presenter stops running apps one by one,
 * each shown as an icon flying along an arc beside a count, then a fade to the result screen.
 * loadData either asks the presenter to scan or, for a result-only intent, plays the ripple for 3
 * seconds and exits. The presenter calls back onAppsFound, which waits 4 seconds before asking it
 * to stop those apps, then onAppStopped per app and onAllAppsStopped at the end. One Handler
 * schedules every delay and is emptied in onDestroy.
 */
package com.normelia.module.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cc.constants.WidgetIProvider;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.normelia.notification.NotificationCoreServices;

import ease.animation.AnimationPresenter;
import ease.animation.RippleAnimPresenter;
import ease.battery.BatterySaverPresenter;
import ease.battery.BatterySaverView;
import ease.dialog.ConfirmDialog;
import ease.util.DimenUtil;
import ease.util.ScreenUtil;
import coil.request.ImageRequest;
import ease.helper.JunkResultHelper;
import ease.parcel.PackageRecord;
import ease.notify.NotificationHelper;
import ease.presenter.BatterySaverPresenterImpl;
import ease.res.ColorRes2;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.analytics.AnalyticsEvent;
import ease.stats.StatisticsManager;
import ease.prefs.Prefs;
import ease.usage.FeatureUsage;
import ease.util.FileUtils;
import kotlin.Unit;

import java.util.List;

/**
 * The route path lets other modules open this screen by path through the router.
 */
@Route(path = "/JunkUI/Activity/BatterySaver")
public class BatterySaverActivity extends PreBaseMVPActivity<BatterySaverPresenter> implements BatterySaverView, AnimationPresenter.ViewFinder {

    Toolbar toolbar;
    RelativeLayout rootLayout;
    TextView counterText;
    /**
     * Last total from onAppStopped; it stays 0 when no app was stopped, and then the result screen
     * gets null instead of a count.
     */
    private int totalCount;
    private FrameLayout iconContainer;
    private RippleAnimPresenter scanner;
    private ObjectAnimator backgroundAnimator;
    private ObjectAnimator toolbarAnimator;
    private ConfirmDialog exitDialog;
    private Handler handler;
    /**
     * Read from the intent in initData and passed to the result screen on exit.
     */
    private String fromSource;

    /**
     * Arms the exit: when the scanner's fade ends, the result screen opens and the activity
     * finishes unless it is already finishing. The scanner fade and a 1-second alpha fade of the
     * root layout start together after getExitDelay milliseconds.
     */
    private void startExitAnimation() {
        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(
            rootLayout,
            View.ALPHA,
            1,
            0
        );
        fadeOut.setDuration(1000);
        scanner.addFadeListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (!isFinishing()) {
                    // Example: a run that stopped 7 apps passes 7, while the result-only path,
                    // which never sets totalCount, passes null.
                    if (totalCount == 0) {
                        JunkResultHelper.openResult(BatterySaverActivity.this, null, fromSource, "battery_saver");
                    } else {
                        JunkResultHelper.openResult(BatterySaverActivity.this, totalCount, fromSource, "battery_saver");
                    }
                    finish();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanner.startFade();
                fadeOut.start();
            }
        }, getExitDelay());
    }

    /**
     * Plays the colour animators backward to their first colour and restarts the ripple; the null
     * checks cover runs where the scanner was disabled and onAppsFound never created them.
     */
    private void reverseAnimations() {
        if (backgroundAnimator != null) {
            backgroundAnimator.reverse();
        }
        if (toolbarAnimator != null) {
            toolbarAnimator.reverse();
        }
        scanner.startRipple();
    }

    @Override
    protected BatterySaverPresenter createPresenter() {
        return new BatterySaverPresenterImpl(this);
    }

    private void setupToolbar() {
        toolbar.setTitle(StringRes2.battery_saver);
        toolbar.setBackgroundResource(ColorRes2.toolbar_background);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
    }

    private void setupLayout() {

    }

    @Override
    protected void findViews() {
        counterText = findViewById(ViewIds.tv_counter);
        TextView titleText = findViewById(ViewIds.tv_title);
        AppCompatImageView appIcon = findViewById(ViewIds.iv_app_icon);
        AppCompatImageView leafIcon = findViewById(ViewIds.iv_leaf);
        rootLayout = findViewById(ViewIds.rl_root);
        RelativeLayout bottomBar = findViewById(ViewIds.rl_bottom_bar);
        toolbar = findViewById(ViewIds.toolbar);
        iconContainer = findViewById(ViewIds.fl_icon_container);
        // The scanner gets this activity as its ViewFinder, so it finds its views through
        // findView.
        scanner = new RippleAnimPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_battery_saver;
    }

    @Override
    protected void initData() {
        super.initData();
        // A Handler made with no looper binds to the current thread's looper, the main thread
        // here, so posted runnables may touch views.
        handler = new Handler();
        fromSource = getIntent().getStringExtra("from_source");
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupToolbar();
        setupLayout();
        // Records that the battery saver has been opened, before any scan starts.
        Prefs.putBoolean("mmkvBatterySaverUsed", true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // This local reads the same extra again and shadows the field set in initData.
        String fromSource = getIntent().getStringExtra("from_source");
        StatisticsManager.track(event -> addEventParams(fromSource, event));
        // The result-only path skips scanning: the counter is hidden and the exit starts after 3
        // seconds if the activity is still alive.
        if (JunkResultHelper.isResultOnly(getIntent())) {
            scanner.startRipple();
            counterText.setVisibility(View.GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        startExitAnimation();
                    }
                }
            }, 3000);
        } else {
            presenter.scanApps();
        }
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages with null drops every pending runnable, so the 3-second,
        // 4-second and exit delays can't run after destroy.
        scanner.stop();
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
            backgroundAnimator = null;
        }
        if (toolbarAnimator != null) {
            toolbarAnimator.cancel();
            toolbarAnimator = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAppStopped(final int count, final int total, final PackageRecord packageRecord) {
        // The first stopped app enlarges the counter to 30sp bold; later calls keep that style.
        if (count == 1) {
            counterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
            counterText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        totalCount = total;
        // Shows progress as count over total, such as "3/10".
        counterText.setText(count + "/" + total);
        // Each stopped app gets a new 40dp icon view in the container, which its animation removes
        // again when it ends.
        ImageView icon = new ImageView(BatterySaverActivity.this);
        FrameLayout.LayoutParams params = createIconLayoutParams();
        icon.setLayoutParams(params);
        iconContainer.addView(icon);
        coil.Coil.imageLoader(BatterySaverActivity.this).enqueue(new ImageRequest.Builder(BatterySaverActivity.this).data(packageRecord.packageName).target(icon).build());
        icon.setImageDrawable(FileUtils.getAppIcon(packageRecord.packageName));
        createIconAnimation(icon, count).start();
        // Progress is a fraction from 0 to 1: count 3 of 10 gives 0.3, and the last app gives 1.
        scanner.setProgress(count * 1f / total);
    }

    @Override
    public void onAllAppsStopped() {
        if (!isFinishing()) {
            // Finishes the run only if the activity is alive: starts the exit, then refreshes the
            // notification and home widgets.
            FeatureUsage.markUsed(3);
            startExitAnimation();
            NotificationCoreServices.Companion.updateNotification(1);
            NotificationHelper.INSTANCE.cancelNotification("battery_saver");
            // The widget provider is looked up by route path and cast, then asked to refresh its
            // widgets.
            WidgetIProvider widgetRouterProvider = (WidgetIProvider) ease.router.RouteCenter.getInstance().build("/Widget/Provider/WidgetRouterProvider").navigation();
            widgetRouterProvider.updateWidgets();
        }
    }

    @Override
    public void onAppsFound(final List<PackageRecord> results) {
        // The stop request and the reversed animations wait 4 seconds, giving the colour change
        // below time to play first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.stopApps(results);
                reverseAnimations();
            }
        }, 4000);
        if (scanner.isEnabled()) {
            View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            // The root view's background moves through the scanner's colours over 2 seconds; a
            // clone retargeted to the toolbar runs the same change in step.
            backgroundAnimator = ObjectAnimator.ofArgb(rootView, "backgroundColor", scanner.getColors());
            backgroundAnimator.setDuration(2000);
            toolbarAnimator = backgroundAnimator.clone();
            toolbarAnimator.setTarget(toolbar);
            toolbarAnimator.start();
            backgroundAnimator.start();
        }
    }

    /**
     * position mod 4 picks one of four quarter arcs, each swept 90 degrees counter-clockwise from
     * a start angle where 0 is the right edge and 90 the bottom: 1 starts at the left in the top
     * half, 2 at the right in the bottom half, 3 at the bottom in the left half, and 0 at the top
     * in the right half. Example: the fifth app gives 1. The container must already be laid out,
     * or the arcs collapse to zero size.
     */
    private AnimatorSet createIconAnimation(final View icon, int position) {
        final int i = position % 4;
        Path path = new Path();
        if (i == 1) {
            path.arcTo(0, 0, ScreenUtil.getScreenWidth(), iconContainer.getHeight() / 2f, 180, -90, false);
        } else if (i == 3) {
            path.arcTo(0, 0, iconContainer.getWidth() / 2f, iconContainer.getHeight(), 90, -90, false);
        } else if (i == 2) {
            path.arcTo(0, iconContainer.getHeight() / 2f, iconContainer.getWidth(), iconContainer.getHeight(), 0, -90, false);
        } else {
            path.arcTo(iconContainer.getWidth() / 2f, 0, iconContainer.getWidth(), iconContainer.getHeight(), 270, -90, false);
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(icon, "alpha", 0.8f, 0);
        alpha.setDuration(1000);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", 2f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", 2f, 0.5f);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        // On API 26 and later the path drives the X and Y properties directly; older versions walk
        // the path with PathMeasure on each frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ObjectAnimator translate = ObjectAnimator.ofFloat(icon, View.X, View.Y, path);
            translate.setDuration(1000);
            translate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    // The icon is removed when its flight ends, so the container does not pile up
                    // one view per stopped app.
                    if (iconContainer != null) {
                        iconContainer.removeView(icon);
                    }
                }
            });
            set.play(translate).with(scaleX).with(scaleY).with(alpha);
        } else {
            final float[] currentPosition = new float[2];
            // forceClosed is true, so the measured length includes a closing segment, and the
            // animation covers the first half of that length.
            final PathMeasure pathMeasure = new PathMeasure(path, true);
            ValueAnimator translate = ValueAnimator.ofFloat(0, pathMeasure.getLength() / 2);
            translate.setDuration(1000);
            translate.addUpdateListener(animation -> {
                moveIconAlongPath(pathMeasure, currentPosition, icon, animation);
            });
            translate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    if (iconContainer != null) {
                        iconContainer.removeView(icon);
                    }
                }
            });
            set.play(translate).with(alpha).with(scaleX).with(scaleY);
        }

        return set;
    }

    private FrameLayout.LayoutParams createIconLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The icon is a fixed 40dp square, converted to pixels for this screen's density.
        params.height = DimenUtil.dpToPx(40);
        params.width = DimenUtil.dpToPx(40);
        return params;
    }

    /**
     * Moves the icon to the point at the animated distance along the path, reusing one two-element
     * array for x and y; frames are skipped while the activity is finishing.
     */
    private void moveIconAlongPath(
        final PathMeasure pathMeasure,
        final float[] currentPosition,
        final View icon,
        final ValueAnimator animation
    ) {
        if (isFinishing()) {
            return;
        }
        float value = (float) animation.getAnimatedValue();
        pathMeasure.getPosTan(value, currentPosition, null);
        icon.setX(currentPosition[0]);
        icon.setY(currentPosition[1]);
    }

    /**
     * Adds the event name on every event, and the source only when it is non-empty.
     */
    private static Unit addEventParams(final String fromSource, AnalyticsEvent event) {
        event.put("name", "battery_saver");
        if (!TextUtils.isEmpty(fromSource)) {
            event.put("from_source", fromSource);
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // The exit confirmation is shown only once; later presses leave directly
        if (!ConfirmDialog.Companion.isExitDialogShown()) {
            showExitDialog();
            // The flag is set on ConfirmDialog's companion rather than on this activity.
            ConfirmDialog.Companion.setExitDialogShown(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any dialog still showing is dismissed first, so at most one is open; its cancel action
     * finishes the activity.
     */
    private void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog = new ConfirmDialog(this)
            .withTitle(getString(StringRes2.exit_dialog_title))
            .withMessage(getString(StringRes2.exit_dialog_message))
            .withCancelAction(new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    finish();
                    return null;
                }
            });
        exitDialog.show();
    }

    /**
     * Lets the scanner look up this activity's views by id.
     */
    @Override
    public <T extends View> T findView(final int id) {
        return findViewById(id);
    }
}
