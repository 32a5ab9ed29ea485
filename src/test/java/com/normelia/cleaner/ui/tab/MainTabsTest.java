package com.normelia.cleaner.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normelia.cleaner.ui.SettingActivity;
import com.normelia.cleaner.ui.TabMainActivity;
import com.normelia.lib.arch.controller.WebViewActivity;
import com.normelia.module.apkmanager.ApkManagerActivity;
import com.normelia.module.appjunkclean.WxJunkCleanActivity;
import com.normelia.module.appmanager.AppManagerActivity;
import com.normelia.module.battery.BatterySaverActivity;
import com.normelia.module.boost.PhoneBoostActivity;
import com.normelia.module.cpucooler.CpuCoolerActivity;
import com.normelia.module.junkui.JunkCleanActivity;
import com.normelia.module.notifyorg.NotifyOriActivity;
import com.normelia.module.recent.RecentFileActivity;
import com.pithy.clean.expert.hw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import ease.apkscan.CleanStatistics;

/** Home, Toolkit and Mine as the main screen shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainTabsTest {
    private TabMainActivity main;

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("sdcard");
        CleanStatistics.recordCleaned(3_150_000); // what junk clean has freed so far
        main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    @Test
    public void homeCardsAndBigButtonOpenTheirScreens() {
        RecyclerView cards = tab(0, R.id.homeCardRv);
        assertEquals(PhoneBoostActivity.class.getName(), opened(cards, 0));
        assertEquals(CpuCoolerActivity.class.getName(), opened(cards, 1));
        assertEquals(BatterySaverActivity.class.getName(), opened(cards, 2));
        click(cards, 3);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(WxJunkCleanActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(0, chat.getIntExtra("KEY_TYPE", -1));

        main.findViewById(R.id.bigButton).performClick();
        ShadowActivity.IntentForResult junk = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(JunkCleanActivity.class.getName(), junk.intent.getComponent().getClassName());
        assertEquals("from_home", junk.intent.getStringExtra("from_source"));
    }

    @Test
    public void toolkitItemsOpenTheirScreens() {
        RecyclerView items = tab(1, R.id.toolkitRv);
        click(items, 1);
        ShadowActivity.IntentForResult apk = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ApkManagerActivity.class.getName(), apk.intent.getComponent().getClassName());
        assertEquals(1, apk.requestCode);
        assertEquals(RecentFileActivity.class.getName(), opened(items, 2));
        assertEquals(AppManagerActivity.class.getName(), opened(items, 3));
        assertEquals(2, chatType(items, 5)); // TikTok
        assertEquals(0, chatType(items, 6)); // WeChat
        assertEquals(NotifyOriActivity.class.getName(), opened(items, 7)); // the shortcut group's bottom row
    }

    @Test
    public void mineShowsCleanedTotalAndOpensPrivacyAndSettings() {
        RecyclerView rows = tab(2, R.id.mineRv);
        assertEquals("3.15", ((TextView) main.findViewById(R.id.size)).getText().toString());
        assertEquals("MB", ((TextView) main.findViewById(R.id.unit)).getText().toString());
        click(rows, 1);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://privacy.example/policy", privacy.getStringExtra("URL"));
        assertEquals(SettingActivity.class.getName(), opened(rows, 2));
    }

    private RecyclerView tab(int position, int listId) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(listId);
    }

    private void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String opened(RecyclerView list, int position) {
        click(list, position);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private int chatType(RecyclerView list, int position) {
        click(list, position);
        return shadowOf(main).getNextStartedActivity().getIntExtra("KEY_TYPE", -1);
    }
}
