/*
 * Builds the home screen's four cards in the fixed order that HomeFragment's click handler relies
 * on: boost, CPU cooler, battery saver, then the wechat_clean entry.
 */
package com.normelia.cleaner.ui.tab;

import com.pithy.clean.expert.hw.R;

import kotlin.jvm.internal.Intrinsics;
import ease.model.HomeCard;
import ease.common.ResourceStrings;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class HomeViewModel extends AbsHomeViewModel {
    /**
     * A separate list from the private one in AbsHomeViewModel; getCards() returns this one.
     */
    private final List<HomeCard> cards;

    public List<HomeCard> getCards() {
        return this.cards;
    }

    public HomeViewModel() {
        HomeCard[]  temparray = new HomeCard[4];
        String string = ResourceStrings.getString(R.string.phone_boost);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_boost)");
        temparray[0] = new HomeCard(string, R.drawable.ic_home_card_boost, null, 4, null);

        String string2 = ResourceStrings.getString(R.string.cpu_cooler);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cpu_cooler)");
        temparray[1] = new HomeCard(string2, R.drawable.ic_home_card_cpu_cooler, null, 4, null);

        String string3 = ResourceStrings.getString(R.string.battery_saver);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.battery_saver)");
        temparray[2] = new HomeCard(string3, R.drawable.ic_home_card_battery_saver, null, 4, null);

        String string4 = ResourceStrings.getString(R.string.wechat_clean);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.wechat_clean)");
        // Same titles as the base class list, but this last card uses the
        // ic_toolkit_item_icon_wechat drawable instead of the base class's home-card icon.
        temparray[3] = new HomeCard(string4, R.drawable.ic_toolkit_item_icon_wechat, null, 4, null);
        // Reordering this list would change which feature each card position opens.
        List<HomeCard> asList = CollectionsKt.listOf(temparray);

        cards = asList;
    }
}
