/*
 * Holds the home screen's scan state. A lazily built cache scanner reports each found item to
 * HomeScanCallback, which adds up sizes and pushes the running total into a lazily built progress
 * tracker. The tracker's listener copies those values into scanProgress, and scan completion lands
 * in scanComplete. The class also builds a fixed four-entry card list.
 */
package com.normelia.cleaner.ui.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pithy.clean.expert.hw.R;

import ease.app.AppContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ease.model.HomeCard;
import ease.common.ResourceStrings;
import ease.scan4.CacheScanner;
import ease.utils.ProgressTracker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public class AbsHomeViewModel extends ViewModel {
    private final List<HomeCard> cards;

    private final MutableLiveData<Long> scanProgress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scanComplete = new MutableLiveData<>();

    /**
     * Built on the first getScanner() call. Its callback holds this view model, so scan results
     * reach its LiveData.
     */
    private final Lazy<CacheScanner> scanner =
            LazyKt.lazy(
                    new Function0<CacheScanner>() {
                        @Override
                        public final CacheScanner invoke() {

                            return CacheScanner.builder(AppContext.get())
                                    .withCallback(
                                            new HomeScanCallback(AbsHomeViewModel.this))
                                    .build();
                        }
                    });

    /**
     * Built on the first cleanerOf() call, which HomeScanCallback makes for every scanned item.
     * The listener forwards each progress value it receives to scanProgress.
     */
    private final Lazy<ProgressTracker> cleaner =
            LazyKt.lazy(
                    new Function0<ProgressTracker>() {
                        @Override
                        public final ProgressTracker invoke() {
                            final ProgressTracker progressTracker = new ProgressTracker();
                            progressTracker.setListener(
                                    l -> {
                                        updateProgress(AbsHomeViewModel.this, l);
                                    });
                            return progressTracker;
                        }

                        private final void updateProgress(
                                AbsHomeViewModel model, long progress) {
                            Intrinsics.checkNotNullParameter(model, "model");
                            // LiveData.setValue is only allowed on the main thread, so this
                            // listener must be invoked there.
                            model.getScanProgress().setValue(progress);
                        }
                    });

    /**
     * Static accessor that lets HomeScanCallback reach the private tracker; calling it forces the
     * tracker to be created.
     */
    public static final ProgressTracker cleanerOf(AbsHomeViewModel model) {
        return model.getCleaner();
    }

    private final ProgressTracker getCleaner() {
        return cleaner.getValue();
    }

    public final MutableLiveData<Boolean> getScanComplete() {
        return this.scanComplete;
    }

    public final MutableLiveData<Long> getScanProgress() {
        return this.scanProgress;
    }

    /**
     * Forces the scanner to be built on first access and checks that the lazy value is non-null.
     */
    public final CacheScanner getScanner() {
        CacheScanner value = scanner.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-scanner>(...)");
        return value;
    }

    public AbsHomeViewModel() {
        // The cards come in a fixed order: boost, CPU cooler, battery saver, then the wechat_clean
        // entry. Each takes its title from string resources and has its own icon.
        HomeCard[] templist =  new HomeCard[4];
        String string = ResourceStrings.getString(R.string.phone_boost);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_boost)");
        templist[0] = new HomeCard(string, R.drawable.ic_home_card_boost, null, 4, null);

        String string2 = ResourceStrings.getString(R.string.cpu_cooler);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cpu_cooler)");
        templist[1] = new HomeCard(string2, R.drawable.ic_home_card_cpu_cooler, null, 4, null);

        String string3 = ResourceStrings.getString(R.string.battery_saver);
        Intrinsics.checkNotNullExpressionValue(
                string3, "getString(R.string.battery_saver)");
        templist[2] = new HomeCard(string3, R.drawable.ic_home_card_battery_saver, null, 4, null);

        String string4 = ResourceStrings.getString(R.string.wechat_clean);
        Intrinsics.checkNotNullExpressionValue(
                string4, "getString(R.string.wechat_clean)");
        templist[3] = new HomeCard(string4, R.drawable.ic_home_card_clean_whatsapp, null, 4, null);

        // listOf over the array gives a read-only list of the four cards.
        List<HomeCard> asList = CollectionsKt.listOf(templist);
        cards = asList;
    }
}
