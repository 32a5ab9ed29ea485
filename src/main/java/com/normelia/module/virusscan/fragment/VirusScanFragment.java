/*
 * Runs a two-stage virus scan and shows its results. initData starts a Lottie animation presenter
 * and the first stage, which scans APK files; when that stage ends by completion, cancel or error,
 * the second stage scans installed apps while a cross-fade swaps the stage panels. Both stages add
 * findings to appList, and every second-stage ending reports to the presenter through setScanning.
 * The presenter's finish callback is onAnimationFinished, which builds the result list: risky apps
 * to delete or uninstall, or a safe summary with a countdown. Removing the last risky row,
 * pressing finish, or the countdown ending all lead to openResultAndFinish.
 */
package com.normelia.module.virusscan.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.normelia.lib.arch.controller.old.PreBaseFragment;
import com.normelia.module.virusscan.VirusScanActivity;
import com.normelia.module.virusscan.adapter.AppInfoListAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalroren.resources.view.ProgressLoadingView;

import ease.animation.AnimationPresenter;
import ease.animation.OnFinishPresenter;
import ease.countdown.Countdown;
import ease.dao.ScanCallback;
import ease.dao.ScanManager;
import ease.list.ListItem;
import ease.entity.AppInfoEntity;
import ease.model.SafeItem;
import ease.model.TitleItem;
import ease.model.VirusDetailItem;
import ease.res.ColorRes2;
import ease.res.DrawableIds;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import kotlinx.coroutines.Job;
import ease.timing.FeatureTimer;
import ease.helper.JunkResultHelper;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VirusScanFragment extends PreBaseFragment implements AppInfoListAdapter.OnItemActionListener, AnimationPresenter.ViewFinder, View.OnClickListener {

    /**
     * Set only on the safe-result path; null means no countdown was started, which the finish
     * button's click handling relies on.
     */
    private Job countdownJob;
    private RecyclerView recyclerView;
    private View scanView;
    private LottieAnimationView lottieView;
    private TextView firstStageText;
    private RoundCornerProgressBar firstStageProgress;
    private ProgressLoadingView firstStageLoading;
    private View secondStageView;
    private TextView secondStageText;
    private RoundCornerProgressBar secondStageProgress;
    private ProgressLoadingView secondStageLoading;
    private View resultView;
    private View resultHeader;
    private TextView resultTitle;
    private TextView resultSummary;
    private TextView finishButton;
    private Toolbar toolbar;
    /**
     * Created in initData and cancelled in onDestroy.
     */
    private ScanManager scanner;
    private boolean scanFinished;
    /**
     * Created in initData; setScanning calls it, so scan callbacks must not arrive before initData
     * has run.
     */
    private OnFinishPresenter scanController;
    private AppInfoListAdapter adapter;
    private boolean scanning = false;
    /**
     * Collects findings from both stages, APK files first and installed apps after; showResults
     * reads it.
     */
    private List<AppInfoEntity> appList = new ArrayList<>();

    /**
     * Registered while the field initializes, since registerForActivityResult must be called
     * before the fragment is created; results go to onUninstallResult.
     */
    private ActivityResultLauncher<Intent> uninstallLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onUninstallResult(result));

    /**
     * Second stage, scanning installed apps. Every ending path calls setScanning(true), which
     * marks the presenter done, and stops the second spinner.
     */
    private void startScan() {
        this.scanner.scanInstalledApps(new ScanCallback() {
            @Override // ease.dao.ScanCallback
            public void onCancel() {
                VirusScanFragment.this.scanFinished = false;
                VirusScanFragment.this.setScanning(true);
                VirusScanFragment.this.secondStageLoading.stopSpinning();
            }

            @Override // ease.dao.ScanCallback
            public void onError(int i, String str) {
                // Like cancel and completion, the error path stops the spinner.
                VirusScanFragment.this.scanFinished = false;
                VirusScanFragment.this.setScanning(true);
                VirusScanFragment.this.secondStageLoading.stopSpinning();
            }

            @Override // ease.dao.ScanCallback
            public void onComplete(List<AppInfoEntity> list) {
                VirusScanFragment.this.scanFinished = true;
                VirusScanFragment.this.setScanning(true);
                VirusScanFragment.this.secondStageLoading.stopSpinning();
                VirusScanFragment.this.appList.addAll(list);
            }

            @Override // ease.dao.ScanCallback
            public void onProgress(int i, int i2, AppInfoEntity appInfoEntity) {
                // UI updates are skipped once the activity is gone or finishing.
                if (VirusScanFragment.this.isActive()) {
                    // Percent done: 3 of 12 gives round(0.25 * 100) = 25. If i2 is 0 the float
                    // division gives NaN or infinity, which Math.round turns into 0 or
                    // Integer.MAX_VALUE.
                    int round = Math.round((i * 1.0f) / i2 * 100.0f);
                    VirusScanFragment.this.secondStageProgress.setProgress(round);
                    VirusScanFragment.this.secondStageText.setText(appInfoEntity.appName);
                }
            }

            @Override // ease.dao.ScanCallback
            public void onStart() {
                // The panel swap starts when installed-app scanning begins, so the first-stage
                // panel stays on screen until then.
                VirusScanFragment.this.playSwitchAnimation();
                VirusScanFragment.this.secondStageLoading.startSpinning();
            }
        });
    }

    /**
     * First stage, scanning APK files. Every ending path hands off to onFirstStageDone, so the
     * second stage starts even after a cancel or error.
     */
    private void startCleanScan() {
        this.scanner.scanApkFiles(new ScanCallback() {
            @Override // ease.dao.ScanCallback
            public void onCancel() {
                VirusScanFragment.this.onFirstStageDone();
            }

            @Override // ease.dao.ScanCallback
            public void onError(int i, String str) {
                VirusScanFragment.this.onFirstStageDone();
            }

            @Override // ease.dao.ScanCallback
            public void onComplete(List<AppInfoEntity> list) {
                // Findings are kept only while the activity is live; either way the next stage is
                // requested.
                if (VirusScanFragment.this.isActive()) {
                    VirusScanFragment.this.appList.addAll(list);
                    VirusScanFragment.this.onFirstStageDone();
                } else {
                    VirusScanFragment.this.onFirstStageDone();
                }
            }

            @Override // ease.dao.ScanCallback
            public void onProgress(int i, int i2, AppInfoEntity appInfoEntity) {
                if (VirusScanFragment.this.isActive()) {
                    int round = Math.round((i * 1.0f) / i2 * 100.0f);
                    VirusScanFragment.this.firstStageProgress.setProgress(round);
                    VirusScanFragment.this.firstStageText.setText(appInfoEntity.appName);
                }
            }

            @Override // ease.dao.ScanCallback
            public void onStart() {
                VirusScanFragment.this.firstStageLoading.startSpinning();
            }
        });
    }

    /**
     * True while an activity is attached and not finishing; it guards callbacks that can arrive
     * after the screen starts closing.
     */
    private boolean isActive() {
        return (getActivity() == null || getActivity().isFinishing()) ? false : true;
    }

    // first stage is over, continue with the second one
    private void onFirstStageDone() {
        this.firstStageLoading.stopSpinning();
        // The spinner stops regardless; the next stage starts only on a live activity.
        if (isActive()) {
            startScan();
        }
    }

    /**
     * Requires the host to be VirusScanActivity, whose fromSource is passed on with the anti_virus
     * tag. After the result page is opened, this activity finishes and its exit transition is
     * overridden.
     */
    private void openResultAndFinish() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            String str = ((VirusScanActivity) getActivity()).fromSource;
            JunkResultHelper.openResultPage(getActivity(), null, str, "anti_virus");
            getActivity().finish();
            getActivity().overridePendingTransition(17432576, 17432577);
        }
    }

    /**
     * Presenter finish callback; results are built only on a live activity, and the null return
     * stands for Kotlin Unit.
     */
    private Unit onAnimationFinished() {
        if (isActive()) {
            showResults();
            return null;
        }
        return null;
    }

    private void onUninstallResult(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK, which comes back because uninstallApp sets
        // EXTRA_RETURN_RESULT. The adapter rechecks install state itself, so the result need not
        // name the package. Once no rows remain, the screen moves on to the result page.
        if (activityResult.getResultCode() == -1 && this.adapter != null) {
            this.adapter.removeUninstalledApps();
            if (this.adapter.getItemCount() == 0) {
                openResultAndFinish();
            }
        }
    }

    /**
     * Each tick puts the remaining count into the finish button's text; a null tick leaves the
     * text unchanged.
     */
    private Unit onCountdownTick(Integer num) {
        if (num != null) {
            this.finishButton.setText(getString(StringRes2.countdownFinish, num));
            return null;
        }
        return null;
    }

    private Unit onCountdownFinish() {
        openResultAndFinish();
        return null;
    }

    /**
     * Splits appList by score: 8 and up is high risk, 6 and 7 medium, and below 6 joins no risk
     * group. Separately, each item counts as an APK file or an installed app for the safe summary.
     * Example: scores 9, 7 and 3 give one high row and one medium row, and the 3 is not listed. If
     * every score is under 6, with three installed apps and one APK, the safe view shows counts 3
     * and 1.
     */
    private void showResults() {
        this.resultView.setVisibility(View.VISIBLE);
        FeatureTimer.markUsed(19);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        List<ListItem> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        for (AppInfoEntity appInfoEntity : this.appList) {
            VirusDetailItem virusDetailItem = new VirusDetailItem();
            virusDetailItem.setItemType(1);
            virusDetailItem.appInfo = appInfoEntity;
            int i = appInfoEntity.score;
            if (i >= 8) {
                arrayList2.add(virusDetailItem);
            } else if (i >= 6) {
                arrayList3.add(virusDetailItem);
            }
            if (appInfoEntity.isApk) {
                arrayList5.add(virusDetailItem);
            } else {
                arrayList4.add(virusDetailItem);
            }
        }
        // Any risky item switches the whole screen to the risk colors and texts and hides the
        // finish button, so the user leaves by clearing rows or through the toolbar.
        if (!arrayList2.isEmpty() || !arrayList3.isEmpty()) {
            this.toolbar.setBackgroundColor(getResources().getColor(ColorRes2.riskBackground));
            this.resultHeader.setBackgroundColor(getResources().getColor(ColorRes2.riskBackground));
            this.resultTitle.setText(StringRes2.resultRiskTitle);
            this.resultSummary.setText(StringRes2.resultRiskSummary);
            this.finishButton.setVisibility(View.GONE);
            if (!arrayList2.isEmpty()) {
                TitleItem titleItem = new TitleItem();
                titleItem.titleRes = StringRes2.highRiskTitle;
                // The header keeps the very list its group was collected in, and each row object
                // sits both there and in the flat list; the adapter's cleanup depends on this
                // sharing to find and drop a row from its header.
                titleItem.children = arrayList2;
                arrayList.add(titleItem);
                arrayList.addAll(arrayList2);
            }
            if (!arrayList3.isEmpty()) {
                TitleItem titleItem2 = new TitleItem();
                titleItem2.titleRes = StringRes2.mediumRiskTitle;
                titleItem2.children = arrayList3;
                arrayList.add(titleItem2);
                arrayList.addAll(arrayList3);
            }
        } else {
            this.toolbar.setBackgroundColor(getResources().getColor(ColorRes2.safeBackground));
            this.resultHeader.setBackgroundColor(getResources().getColor(ColorRes2.safeBackground));
            this.resultTitle.setText(StringRes2.resultSafeTitle);
            this.resultSummary.setText(StringRes2.resultSafeSummary);
            this.finishButton.setVisibility(View.VISIBLE);
            // The safe view lists two summary rows, for installed apps and APK files, and starts
            // the countdown that closes the screen.
            SafeItem safeItem = new SafeItem();
            safeItem.setItemType(2);
            safeItem.iconRes = DrawableIds.icSafeApps;
            safeItem.title = getString(StringRes2.safeItemTitle);
            safeItem.summary = getString(StringRes2.safeAppsCount, Integer.valueOf(arrayList4.size()));
            arrayList.add(safeItem);
            SafeItem safeItem2 = new SafeItem();
            safeItem2.iconRes = DrawableIds.icSafeFiles;
            safeItem2.setItemType(2);
            safeItem2.title = getString(StringRes2.safeItemTitle);
            safeItem2.summary = getString(StringRes2.safeFilesCount, Integer.valueOf(arrayList5.size()));
            arrayList.add(safeItem2);
            startScanTask();
        }
        // The listener is set before setAdapter so detail holders created afterwards receive it.
        this.adapter = new AppInfoListAdapter(getActivity(), arrayList);
        this.adapter.setOnItemActionListener(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void startScanTask() {
        // Passes tick, finish and cancel callbacks: finishing opens the result page, while
        // cancelling does nothing here.
        this.countdownJob = Countdown.start(2, num -> onCountdownTick(num), () -> onCountdownFinish(), () -> doNothing());
    }

    /**
     * Runs four 500 ms animators together: the first-stage panel fades out and slides up by its
     * own height, while the second-stage panel fades in over the same slide. Example: with
     * scanView at y 200 and height 300, both panels' translationY runs from 200 to -100.
     */
    private void playSwitchAnimation() {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.scanView, View.ALPHA, 1.0f, 0.0f);
        ofFloat.setDuration(500L);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // INVISIBLE rather than GONE keeps the faded panel's space in the layout.
                VirusScanFragment.this.scanView.setVisibility(View.INVISIBLE);
            }
        });
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.scanView, View.TRANSLATION_Y, this.scanView.getY(), this.scanView.getY() - this.scanView.getHeight());
        ofFloat2.setDuration(500L);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.secondStageView, View.ALPHA, 0.0f, 1.0f);
        ofFloat3.setDuration(500L);
        ofFloat3.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Made visible as its fade begins, so it shows while alpha rises from 0.
                VirusScanFragment.this.secondStageView.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(this.secondStageView, View.TRANSLATION_Y, this.scanView.getY(), this.scanView.getY() - this.scanView.getHeight());
        ofFloat4.setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
        animatorSet.start();
    }

    /**
     * Entry to the scan chain; the second stage is started from the first stage's end.
     */
    private void startScanning() {
        System.currentTimeMillis();
        startCleanScan();
    }

    private void uninstallApp(String str) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        // The package: URI names the app, and EXTRA_RETURN_RESULT makes the uninstaller report a
        // result code to uninstallLauncher.
        intent.setData(Uri.parse("package:" + str));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        this.uninstallLauncher.launch(intent);
    }

    @Override // com.normelia.module.virusscan.adapter.AppInfoListAdapter.OnItemActionListener
    public void onItemAction(int i, AppInfoEntity appInfoEntity) {
        // APK rows are deleted from disk here; the row goes only if delete() returns true, and the
        // screen closes once no risky row remains. Installed apps go through the system
        // uninstaller, whose outcome is handled in onUninstallResult.
        if (appInfoEntity.isApk) {
            File file = new File(appInfoEntity.apkPath);
            if (file.delete() && this.adapter != null) {
                this.adapter.removeItem(i);
                if (this.adapter.hasNoThreats()) {
                    openResultAndFinish();
                }
            }
        } else {
            uninstallApp(appInfoEntity.packageName);
        }
    }

    /**
     * Requires toolbar set by initView; the back arrow finishes the host activity if one is
     * attached.
     */
    public void initToolbarNavigation() {
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (VirusScanFragment.this.getActivity() != null) {
                    VirusScanFragment.this.getActivity().finish();
                }
            }
        });
    }

    @Override // com.normelia.lib.arch.controller.old.PreBaseFragment
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        this.lottieView = view.findViewById(ViewIds.lottieScan);
        SpannableString spannableString = new SpannableString(getString(StringRes2.scanHeader));
        // Shrinks the first 11 characters to 80%. The string must be at least 11 characters long
        // or setSpan throws.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) view.findViewById(ViewIds.tvScanTitle)).setText(spannableString);
        this.scanView = view.findViewById(ViewIds.layoutFirstStage);
        ImageView firstStageIcon = view.findViewById(ViewIds.ivFirstStage);
        this.firstStageText = view.findViewById(ViewIds.tvFirstStageName);
        TextView firstStageLabel = view.findViewById(ViewIds.tvFirstStageLabel);
        this.firstStageProgress = view.findViewById(ViewIds.progressFirstStage);
        this.firstStageLoading = view.findViewById(ViewIds.loadingFirstStage);
        this.secondStageView = view.findViewById(ViewIds.layoutSecondStage);
        ImageView secondStageIcon = view.findViewById(ViewIds.ivSecondStage);
        this.secondStageText = view.findViewById(ViewIds.tvSecondStageName);
        TextView secondStageLabel = view.findViewById(ViewIds.tvSecondStageLabel);
        this.secondStageProgress = view.findViewById(ViewIds.progressSecondStage);
        this.secondStageLoading = view.findViewById(ViewIds.loadingSecondStage);
        View findViewById3 = view.findViewById(ViewIds.layoutResult);
        this.resultView = findViewById3;
        this.resultHeader = findViewById3.findViewById(ViewIds.layoutResultHeader);
        this.resultTitle = this.resultView.findViewById(ViewIds.tvResultTitle);
        this.resultSummary = this.resultView.findViewById(ViewIds.tvResultSummary);
        this.recyclerView = this.resultView.findViewById(ViewIds.recyclerResult);
        // The finish button is visible only on the safe-result view, where the countdown also
        // runs.
        this.finishButton = this.resultView.findViewById(ViewIds.tvFinish);
        this.finishButton.setOnClickListener(this);
        this.toolbar = view.findViewById(ViewIds.toolbar);
    }

    public boolean isScanning() {
        return this.scanning;
    }

    @Override // ease.animation.AnimationPresenter.ViewFinder
    public <T extends View> T findView(int i) {
        // Returns null before the view exists or after it is destroyed.
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(i);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Job job;
        // Acting only when a countdown exists ties the button to the safe view; the job is
        // cancelled first so its finish callback cannot also call openResultAndFinish.
        if (view.getId() == ViewIds.tvFinish && (job = this.countdownJob) != null) {
            job.cancel(null);
            openResultAndFinish();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Tears down what this fragment started: the first spinner, the presenter, any running
        // scan and any unfinished countdown.
        if (this.firstStageLoading != null) {
            this.firstStageLoading.stopSpinning();
        }
        if (this.scanController != null) {
            this.scanController.reset();
        }
        if (this.scanner != null) {
            this.scanner.cancel();
        }
        if (this.countdownJob != null && !this.countdownJob.isCompleted()) {
            this.countdownJob.cancel(null);
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is also reset here, because the view it animates goes away before
        // onDestroy.
        if (this.scanController != null) {
            this.scanController.reset();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // com.normelia.lib.arch.controller.old.PreBaseFragment
    public int getLayoutId() {
        return LayoutIds.fragmentVirusScan;
    }

    /**
     * Calls the presenter, so it is valid only after initData has created scanController.
     */
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        this.scanController.markDone();
    }

    @Override // com.normelia.lib.arch.controller.old.PreBaseFragment
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Dark status bar font is turned off here, unlike PermissionFragment.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initToolbarNavigation();
        // The scanner and appList are ready before the scan starts; clearing appList keeps results
        // from an earlier initData run from being counted twice.
        this.scanner = new ScanManager(requireContext());
        this.appList.clear();
        // The presenter finds views only through this finder, which answers lottieScan with the
        // field set in initView and gives null for every other id; its finish callback is
        // onAnimationFinished.
        this.scanController = new OnFinishPresenter(requireActivity(), () -> onAnimationFinished(), new AnimationPresenter.ViewFinder() {
            @Override // ease.animation.AnimationPresenter.ViewFinder
            public LottieAnimationView findView(int i) {
                if (i == ViewIds.lottieScan) {
                    return VirusScanFragment.this.lottieView;
                }
                return null;
            }
        });
        // The animation starts first, then the APK stage.
        this.scanController.play();
        startScanning();
    }

    /**
     * Cancel callback for the countdown; the null stands for Unit.
     */
    private static Unit doNothing() {
        return null;
    }
}
