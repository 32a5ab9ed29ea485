/*
 * Runs the junk-clean screen: scan, then a selectable list, then a cleaning countdown and a result
 * page that closes the activity. initData builds the scanner callback and the two
 * ProgressTrackers, reads the launch intent and picks one of four paths: straight to the result
 * page, close at once when nothing was found, show items already held by JunkManager, or start a
 * fresh scan. initViews must run before initData, because initAnimators reads cleanController,
 * which initViews creates. totalSize, junkItems and scanAnimationPlayed are shared across these
 * steps: scan callbacks, adapter selection and the cleaner all read or write them.
 */
package com.normelia.module.junkui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cc.constants.WidgetIProvider;
import com.normelia.lib.arch.controller.old.PreBaseFragment;
import com.normelia.module.junkui.recyclerview.adapter.JunkCacheAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalroren.resources.view.GuideClickButton;
import com.zalroren.resources.view.ProgressLoadingView;

import ease.util.FileSizeFormatter;
import ease.utils.ProgressTracker;
import ease.animation.AnimationPresenter;
import ease.animation.LottieLoopPresenter;
import ease.apkscan.CleanStatistics;
import ease.helper.JunkResultHelper;
import ease.router.RouteCenter;
import ease.util.DimenUtil;
import ease.util.ScreenUtil;
import ease.model.JunkHeaderItem;
import ease.model.JunkItem;
import ease.junk.JunkManager;
import ease.cleaner.JunkCleaner;
import ease.callback.CleanActionCallback;
import ease.callback.ScanCallback;
import ease.scan4.CacheScanner;
import ease.timing.FeatureTimer;
import ease.res.ColorRes2;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.prefs.Prefs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SizeListener so the adapter can push the selected total into the clean button, and
 * ViewFinder so LottieLoopPresenter can look up views in this fragment's layout.
 */
public class JunkCleanFragment extends PreBaseFragment implements View.OnClickListener, JunkCacheAdapter.SizeListener, AnimationPresenter.ViewFinder {
    /**
     * 是不是从交互层跳转过来，直接执行清理任务
     */
    private boolean startCleanRequested;
    private TextView scanPathText;
    private CacheScanner scanTask;
    private ProgressLoadingView loadingView;
    private GuideClickButton cleanButton;
    private TextView totalSizeText;
    private RelativeLayout scanLayout;
    private View resultView;
    private LottieLoopPresenter cleanController;
    /**
     * Bytes shown as the junk total; set from the scan sum, from adapter selection changes, or
     * from JunkManager when still 0. It is used as the countdown start and the saved size on the
     * result page.
     */
    private long totalSize;
    private TextView sizeText;
    private RecyclerView junkRecyclerView;
    private JunkCleaner cleaner;
    private JunkCacheAdapter cacheAdapter;
    private RoundCornerProgressBar progressBar;
    private ObjectAnimator headerColorAnimator;
    private ObjectAnimator toolbarColorAnimator;
    private ProgressTracker progressTracker;
    private ProgressTracker sizeTracker;
    private View scanIndicatorView;
    /**
     * False until the first forward run of slideUpAnimator ends; after that, the same animator's
     * listener hides the list instead of showing it, which is what the reverse in startCleaning
     * relies on.
     */
    private boolean scanAnimationPlayed;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator slideUpAnimator;
    /**
     * Running sum of bytes reported by onItemCleaned; reset to 0 each time a clean starts.
     */
    private long cleanedSoFar;
    private boolean launchedFromWidget;
    private String fromSource;
    private ObjectAnimator resultFadeAnimator;
    private List<JunkItem> junkItems;
    private Toolbar toolbar;
    private View headerView;
    /**
     * Becomes true when a scan finishes or when cached results are shown without scanning; read
     * through isScanComplete.
     */
    private boolean scanComplete = false;
    private View tallScreenPanel;

    /**
     * The selected state is what onClick tests: e.g. size 0 leaves the button unselected, so a tap
     * shows the select-items toast instead of cleaning.
     */
    @Override
    public void onTotalSizeChanged(long size) {
        totalSize = size;
        cleanButton.setSelected(size > 0);
        cleanButton.setText(getString(StringRes2.cleanSizeButton, FileSizeFormatter.format(getActivity(), size)));
    }

    /**
     * 开始扫描
     */
    private void showScanning() {
        // The color animators exist only when cleanController is enabled (see initAnimators),
        // hence the null checks below.
        cleanController.playAndReport();
        scanIndicatorView.setVisibility(View.VISIBLE);
        scanLayout.setVisibility(View.GONE);
        if (headerColorAnimator != null) {
            headerColorAnimator.start();
        }
        if (toolbarColorAnimator != null) {
            toolbarColorAnimator.start();
        }
        // The scan starts last, so progress and item callbacks arrive after the indicator is
        // visible and the colors are running.
        scanTask.startScan();
        long lastAnimationTs = System.currentTimeMillis();
    }

    /**
     * Scan callbacks may arrive after the activity began finishing; each callback checks this
     * before touching views.
     */
    private boolean isActivityActive() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * 开始清理
     */
    private void startCleaning() {
        // Plays the list slide backwards; scanAnimationPlayed is already true here, so the
        // listener hides scanLayout at start and the list at the end.
        slideUpAnimator.reverse();
        // fadeInAnimator has a null target, so it serves as a template: the clone gets resultView
        // as its target and keeps the 1 s alpha 0 to 1 fade.
        resultFadeAnimator = fadeInAnimator.clone();
        resultFadeAnimator.setTarget(resultView);
        resultFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible when the fade starts so the alpha change is seen from 0.
                resultView.setVisibility(View.VISIBLE);
                cleanController.startLoop();
                if (headerColorAnimator != null) {
                    headerColorAnimator.reverse();
                }
                if (toolbarColorAnimator != null) {
                    toolbarColorAnimator.reverse();
                }
            }
        });
        totalSizeText.setText(FileSizeFormatter.format(getActivity(), totalSize));
        // Actual cleaning waits for the loop animation to end; all the steps below run from that
        // callback.
        cleanController.addLoopListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                cleanedSoFar = 0;
                // Captured once so the per-item countdown starts from the size at the moment
                // cleaning begins, even if totalSize changes later.
                final long startSize = totalSize;
                cleaner = JunkCleaner.get(getActivity())
                        .setItems(junkItems)
                        .setCallback(new CleanActionCallback() {
                            @Override
                            public void onCleanFinished() {
                                CleanStatistics.recordCleaned(totalSize);
                                // Looks up the widget provider by its route path and asks it to
                                // refresh once all items are cleaned; this callback does not close
                                // the page.
                                WidgetIProvider provider =
                                        (WidgetIProvider) RouteCenter.instance().build("/Widget/Provider/WidgetRouterProvider").navigation();
                                provider.updateWidget();
                            }

                            @Override
                            public void onItemCleaned(String path, long size) {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }

                                if (totalSizeText != null) {
                                    // Example: startSize 500 MB, items of 300 MB then 250 MB
                                    // report; the text shows 200 MB, then -50 MB, which the next
                                    // line clamps to 0.
                                    cleanedSoFar += size;
                                    long restSize = startSize - cleanedSoFar;
                                    restSize = restSize < 0 ? 0 : restSize;
                                    totalSizeText.setText(FileSizeFormatter.format(getActivity(), restSize));
                                }
                            }
                        }).prepare();

                cleaner.clean();

                // Counts the shown size down from startSize to 0 in a straight line: with
                // startSize 1000 and fraction 0.25 the evaluator gives 1000 - 0.25 * 1000 = 750.
                // It writes the same text view as onItemCleaned.
                ValueAnimator recycleAnimator =
                        ValueAnimator.ofObject(new TypeEvaluator<Long>() {
                                    @Override
                                    public Long evaluate(float fraction, Long startValue, Long endValue) {
                                        return (long) (startValue - fraction * (startValue - endValue));
                                    }
                                },
                                startSize,
                                0L);
                // The page closes when this 4000 ms animator ends, so the timing here, not
                // onCleanFinished, decides when finishCleanPage runs.
                recycleAnimator.setDuration(4000);
                recycleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animator keeps updating for four seconds, so the fragment may
                        // already be detached; isAdded is checked along with the activity.
                        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        if (totalSizeText == null) {
                            return;
                        }
                        long value = ((long) animation.getAnimatedValue());
                        totalSizeText.setText(FileSizeFormatter.format(getActivity(), value));
                    }
                });
                recycleAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        finishCleanPage();
                    }
                });
                recycleAnimator.start();
                // Empties the shared junk cache that initData and showJunkItems read, right after
                // the clean and countdown have started.
                JunkManager.getInstance().clear();

            }
        });
        // Starting this fade sets off the whole chain: color reversal, loop, loop end, clean,
        // countdown, finish.
        resultFadeAnimator.start();
    }

    /**
     * 初始化动画
     */
    private void initAnimators() {
        ImmersionBar.with(this).init();
        // The color animators are built only when cleanController is enabled; otherwise both stay
        // null and every caller skips them.
        if (cleanController.isEnabled()) {
            headerView = contentView.findViewById(ViewIds.headerView);
            // Animates the header's backgroundColor through the presenter's colors over 3 s; the
            // toolbar clone copies the values and the duration and only changes the target.
            headerColorAnimator = ObjectAnimator.ofArgb(headerView,
                    "backgroundColor",
                    cleanController.getColors());
            headerColorAnimator.setDuration(3000);
            toolbarColorAnimator = headerColorAnimator.clone();
            toolbarColorAnimator.setTarget(toolbar);
        }

        fadeInAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1.0f);
        fadeInAnimator.setDuration(1000);

        // Slides the list up from one screen height below to its resting place; the accelerate
        // factor 3 makes it start slowly and finish fast.
        slideUpAnimator = ObjectAnimator.ofFloat(junkRecyclerView,
                "translationY",
                1f * ScreenUtil.getScreenHeight(),
                0);
        slideUpAnimator.setDuration(1500);
        slideUpAnimator.setInterpolator(new AccelerateInterpolator(3));
        slideUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // First forward run: reveal the list as it starts sliding in. Later runs (the
                // reverse in startCleaning): hide the scan layout right away.
                if (!scanAnimationPlayed) {
                    if (junkRecyclerView != null) {
                        junkRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    scanLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // First run ends by marking the slide as played and showing scanLayout; later runs
                // end by hiding both scanLayout and the list.
                if (!scanAnimationPlayed) {
                    scanAnimationPlayed = true;
                    scanLayout.setVisibility(View.VISIBLE);
                } else {
                    scanLayout.setVisibility(View.GONE);
                    junkRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
    }


    /**
     * Posted with a 3 s delay from showCleanedResult; the activity may have finished by then, so
     * it is checked again here.
     */
    private void finishIfAlive() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        finishCleanPage();
    }

    /**
     * 显示扫描结果
     *
     * @param items 扫描结果
     */
    private void showJunkItems(List<JunkItem> items, boolean needAnimation) {
        // Items are copied into junkItems, the list that startCleaning passes to the cleaner, and
        // into the adapter list below.
        scanLayout.setVisibility(View.GONE);
        junkItems.clear();
        junkItems.addAll(items);

        List<JunkItem> itemTemp = new ArrayList<>();
        JunkHeaderItem headerItem = new JunkHeaderItem();
        // On the cached-results path no scan sum is set, so the total comes from JunkManager.
        if (totalSize == 0) {
            totalSize = JunkManager.getInstance().getTotalSize();
        }
        headerItem.setTotalSize(totalSize);
        cleanButton.setSelected(totalSize > 0);

        float totalSizeGb = totalSize * 1.0f / 1000 / 1000 / 1000;
        BigDecimal bg = new BigDecimal(totalSizeGb);
        float gbResult = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        // The header item goes first, so adapter position 0 is always the total header and the
        // junk items follow it.
        itemTemp.add(headerItem);
        itemTemp.addAll(items);
        cacheAdapter.setItems(itemTemp);
        cacheAdapter.notifyDataSetChanged();
        loadingView.stopSpinning();
        cleanButton.setSelected(true);

        // The extra panel is shown only when the screen is taller than 1920 px.
        if (ScreenUtil.getScreenHeight() > 1920) {
            tallScreenPanel.setVisibility(View.VISIBLE);
        } else {
            tallScreenPanel.setVisibility(View.GONE);
        }
        // After a fresh scan: the indicator fades out after 500 ms over 1 s and the list slides in
        // after 800 ms. Cached results: everything snaps into place instead.
        if (needAnimation) {
            ObjectAnimator scanFadeOutAnimator = ObjectAnimator.ofFloat(scanIndicatorView, "alpha", 1f, 0f);
            scanFadeOutAnimator.setDuration(1000);
            scanFadeOutAnimator.setStartDelay(500);
            scanFadeOutAnimator.start();

            slideUpAnimator.setStartDelay(800);
            slideUpAnimator.start();

            scanFadeOutAnimator.start();
        } else {
            // No scan runs on this path, so completion is marked here rather than in
            // onScanFinished.
            scanComplete = true;
            // The 100 ms duration stays on slideUpAnimator, so on this path the later reverse in
            // startCleaning also takes 100 ms.
            slideUpAnimator.setDuration(100);
            slideUpAnimator.start();
            scanIndicatorView.setVisibility(View.GONE);
            if (toolbarColorAnimator != null) {
                toolbarColorAnimator.setDuration(10);
                toolbarColorAnimator.start();
            }
            if (headerColorAnimator != null) {
                headerColorAnimator.setDuration(10);
                headerColorAnimator.start();
            }
        }


        FeatureTimer.markUsed(20);
        cleanButton.setText(getString(StringRes2.cleanSizeButton, FileSizeFormatter.format(getActivity(), totalSize)));
    }

    /**
     * 完成界面
     */
    private void finishCleanPage() {
        // Ends the flow: bumps the usage counter, hands the result to JunkResultHelper and closes
        // the activity with a fade.
        if (getActivity() != null && getActivity() != null && !getActivity().isFinishing()) {
            // The feature-use mark is skipped when the screen was opened only to show a finished
            // clean.
            if (!startCleanRequested) {
                FeatureTimer.markUsed(1);
            }

            Prefs.putInt("function_used_t101", Prefs.getInt("function_used_t101") + 1);
            // A widget launch reports no saved size (null); any other launch reports totalSize.
            Long saved = launchedFromWidget ? null : totalSize;
            JunkResultHelper.setResult(getActivity(), saved, fromSource, "junk");
            getActivity().finish();
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    /**
     * 更新扫描进度
     *
     * @param progress 扫描进度
     */
    private void updateScanProgress(int progress) {
        // Progress goes through progressTracker, whose listener writes the progress bar;
        // onScanProgress also sets the bar directly.
        progressTracker.setValue(progress);
    }

    /**
     * 直接显示清理结果
     */
    private void showCleanedResult() {
        // Shows the result page with no scan or list: sets plain backgrounds, reverses any color
        // animators and hides the scan views.
        toolbar.setBackgroundResource(ColorRes2.background);
        headerView.setBackgroundResource(ColorRes2.background);
        if (headerColorAnimator != null) {
            headerColorAnimator.reverse();
        }
        if (toolbarColorAnimator != null) {
            toolbarColorAnimator.reverse();
        }

        scanLayout.setVisibility(View.GONE);
        scanIndicatorView.setVisibility(View.GONE);

        resultView.setVisibility(View.VISIBLE);

        if (getActivity() == null) {
            return;
        }
        // Widget launches hide the size figure, matching the null size that finishCleanPage
        // reports for them.
        if (launchedFromWidget) {
            totalSizeText.setVisibility(View.GONE);
        }

        cleanController.startLoop();
        // The Handler uses the current thread's looper; the page closes about 3 s after the loop
        // starts.
        new Handler().postDelayed(this::finishIfAlive, 3000);
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        super.initViews(contentView, savedInstanceState);
        junkRecyclerView = contentView.findViewById(ViewIds.junkRecyclerView);
        scanIndicatorView = contentView.findViewById(ViewIds.scanIndicator);
        scanPathText = contentView.findViewById(ViewIds.scanPathText);
        progressBar = contentView.findViewById(ViewIds.progressBar);
        cleanButton = contentView.findViewById(ViewIds.cleanButton);
        loadingView = contentView.findViewById(ViewIds.loadingView);
        sizeText = contentView.findViewById(ViewIds.sizeText);
        resultView = contentView.findViewById(ViewIds.resultView);
        totalSizeText = contentView.findViewById(ViewIds.totalSizeText);
        scanLayout = contentView.findViewById(ViewIds.scanLayout);
        tallScreenPanel = contentView.findViewById(ViewIds.tallScreenPanel);
        toolbar = contentView.findViewById(ViewIds.toolbar);


        View scanView = contentView.findViewById(ViewIds.scanCircle);
        // The scan circle is a square whose side is the screen width minus 80 dp; e.g. 1080 px
        // wide at density 3 gives 1080 - 240 = 840 px.
        int scanningPadding = DimenUtil.dpToPx(80);
        int cicleSize = ScreenUtil.getScreenWidth() - scanningPadding;
        ViewGroup.LayoutParams params = scanView.getLayoutParams();
        params.width = cicleSize;
        params.height = cicleSize;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        cacheAdapter = new JunkCacheAdapter(getActivity());

        junkRecyclerView.setAdapter(cacheAdapter);
        // From here on, selection changes in the adapter reach onTotalSizeChanged and keep the
        // button label and state current.
        cacheAdapter.setSizeListener(this);

        // Created here so initAnimators, run later from initData, can read isEnabled and
        // getColors; it takes this fragment as its ViewFinder.
        cleanController = new LottieLoopPresenter(getActivity(), this);
    }

    @Override
    public <T extends View> T findView(int viewId) {
        // Returns null before the view exists or after it is destroyed, rather than throwing.
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(viewId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.cleanButton) {
            // Selected means there is something to clean (see onTotalSizeChanged); otherwise the
            // user is asked to select items.
            if (cleanButton.isSelected()) {

                long clilcTime = System.currentTimeMillis();
                startCleaning();
                if (getActivity() != null) {
                    // RESULT_OK with source and type is set as soon as cleaning starts, before
                    // finishCleanPage runs.
                    Intent intent = new Intent();
                    intent.putExtra("from_source", fromSource);
                    intent.putExtra("type", "junk");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
            } else {
                Toast.makeText(getActivity(), StringRes2.selectItemsToast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setToolbarNavigation(){
        // Back navigation just finishes the activity, with no finishCleanPage result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops the spinner and the looping animation when the fragment is destroyed; both may be
        // null if views were never set up.
        if (loadingView != null) {
            loadingView.stopSpinning();
        }
        if (cleanController != null) {
            cleanController.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The trackers are tied to views, so they are released along with the view.
        if (sizeTracker != null) {
            sizeTracker.release();
        }
        if (progressTracker != null) {
            progressTracker.release();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.junkClean;
    }

    public boolean isScanComplete() {
        return scanComplete;
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        initAnimators();
        setToolbarNavigation();
        cleanButton.setOnClickListener(this);
        junkItems = new ArrayList<>();
        // 初始化扫描任务
        scanTask = CacheScanner.builder(getActivity())
                .setCallback(new ScanCallback() {
                    // Sum of item sizes seen in this scan; it decides between closing at once (0)
                    // and showing the list.
                    long scannedSize = 0;

                    @Override
                    public void onScanFinished(List<JunkItem> items) {
                        scanComplete = true;
                        FeatureTimer.markUsed(0);
                        if (isActivityActive()) {

                            // Nothing found: return a null-size result and close with a fade
                            // instead of showing an empty list.
                            if (scannedSize == 0) {
                                JunkResultHelper.setResult(getActivity(), null, fromSource, "junk");
                                getActivity().finish();
                                getActivity().overridePendingTransition(android.R.anim.fade_in,
                                        android.R.anim.fade_out);
                            } else {
                                JunkCleanFragment.this.totalSize = scannedSize;
                                showJunkItems(items, true);
                                junkItems.clear();
                                junkItems.addAll(items);
                            }

                        }

                    }

                    @Override
                    public void onScanProgress(int progress) {
                        if (isActivityActive()) {
                            updateScanProgress(progress);
                            JunkCleanFragment.this.progressBar.setProgress(progress);
                        }

                    }

                    @Override
                    public void onScanItem(String item, long size) {
                        if (isActivityActive()) {
                            scanPathText.setText(item);
                            // Example: items of 10 MB then 5 MB make scannedSize 15 MB, which
                            // sizeTracker passes on to sizeText.
                            scannedSize += size;
                            sizeTracker.setValue(scannedSize);
                        }

                    }
                }).build();
        // The trackers sit between scan callbacks and the views: callers set values and the
        // listeners below update the bar and the size text.
        progressTracker = new ProgressTracker();
        progressTracker.setListener(new ProgressTracker.ProgressListener() {
            @Override
            public void onProgress(long progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }

            }
        });

        sizeTracker = new ProgressTracker();
        sizeTracker.setListener(new ProgressTracker.ProgressListener() {
            @Override
            public void onProgress(long size) {
                if (sizeText != null) {
                    sizeText.setText(FileSizeFormatter.format(getActivity(), size));
                }

            }
        });

        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();

            fromSource = intent.getStringExtra("from_source");

            // Defaults to false when the extra is missing, which leads to the widget check and the
            // scan or cached paths.
            startCleanRequested = intent.getBooleanExtra("startClean", false);

            if (startCleanRequested) {
                // 如果直接从交互界面请求执行清理，则直接显示清理完成结果页面
                showCleanedResult();
            } else {
                launchedFromWidget = JunkResultHelper.isFromWidget(getActivity().getIntent());
                if (launchedFromWidget) {
                    showCleanedResult();
                } else {
                    LinearLayoutManager cleanLayoutManager = new LinearLayoutManager(getActivity());
                    // The list gets its layout manager only on the cached and scan paths; the
                    // result-page paths never show the list.
                    junkRecyclerView.setLayoutManager(cleanLayoutManager);
                    if (scanTask.isCleanEnabled()) {
                        // Scanned results are already held by JunkManager: an empty total closes
                        // the screen, otherwise they are shown without scanning.
                        if (JunkManager.getInstance().getTotalSize() == 0) {
                            JunkResultHelper.setResult(getActivity(), null, fromSource, "junk");
                            getActivity().finish();
                            getActivity().overridePendingTransition(android.R.anim.fade_in,
                                    android.R.anim.fade_out);
                        } else {
                            showJunkItems(JunkManager.getInstance().getJunkItems(), false);

                        }
                    } else {
                        showScanning();
                    }
                }
            }
        }

    }

}
