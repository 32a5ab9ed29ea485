package com.normelia.module.appjunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.normelia.module.result.NativeDoneActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ease.navigation.FragmentLauncher;
import ease.resources.ViewIds;
import ease.router.RouteCenter;
import ease.scan4.DeviceStorage;
import ease.store.ResultStore;
import ease.util.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class WxJunkCleanActivityTest {
    private Application app;
    private File cache;
    private File photo1;
    private File photo2;
    private File photo3;
    private File voice1;
    private File voice2;
    private File download;
    private File account;
    private File thumbnail;
    private File video;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does: utilcode's start-up provider and the application's stores.
        Utils.init(app);
        MMKV.initialize(app);
        RouteCenter.init(app);
        DeviceStorage.reset();
        DeviceStorage.setAllFilesAccess(app, true);
        for (int category : new int[]{6, 7, 8, 10, 15}) {
            ResultStore.getInstance().put(0, category, null);
        }
        // WeChat's folders: the app's cache, a received file, an account folder with pictures, a
        // video with its thumbnail, voice messages and the account's own data, which is no junk.
        cache = DeviceStorage.file("Android/data/com.tencent.mm/cache/c1.tmp", 4000);
        photo1 = DeviceStorage.file("tencent/MicroMsg/a1b2/image2/00/p1.jpg", 1000);
        photo2 = DeviceStorage.file("tencent/MicroMsg/a1b2/image2/00/p2.jpg", 2000);
        photo3 = DeviceStorage.file("tencent/MicroMsg/a1b2/image2/01/p3.jpg", 3000);
        thumbnail = DeviceStorage.file("tencent/MicroMsg/a1b2/video/v1.jpg", 100);
        video = DeviceStorage.file("tencent/MicroMsg/a1b2/video/v1.mp4", 5000);
        voice1 = DeviceStorage.file("tencent/MicroMsg/a1b2/voice2/3f/msg1.amr", 700);
        voice2 = DeviceStorage.file("tencent/MicroMsg/a1b2/voice2/4e/msg2.amr", 300);
        download = DeviceStorage.file("tencent/MicroMsg/Download/report.pdf", 800);
        account = DeviceStorage.file("tencent/MicroMsg/a1b2/account.bin", 900);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String size(long bytes) {
        return FileSizeFormatter.format(app, bytes);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Opened through FragmentLauncher as the Toolkit tab's WeChat item opens it, scanned to the end. */
    private WxJunkCleanActivity openFromToolkit() throws InterruptedException {
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment toolkit = new Fragment();
        tab.getSupportFragmentManager().beginTransaction().add(toolkit, "toolkit").commitNow();
        FragmentLauncher.launch(toolkit, 0);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        WxJunkCleanActivity wx = Robolectric.buildActivity(WxJunkCleanActivity.class, intent).setup().get();
        waitUntil(() -> app.getString(com.pithy.clean.expert.hw.R.string.scan_finished)
                .contentEquals(((TextView) wx.findViewById(ViewIds.scan_status_text)).getText()));
        return wx;
    }

    @Test
    public void cardsShowEachTypeAndCleaningOneRemovesItsFilesAndOpensTheDonePage() throws Exception {
        WxJunkCleanActivity wx = openFromToolkit();
        View chat = wx.findViewById(ViewIds.layout_type_six);
        View pictures = wx.findViewById(ViewIds.layout_photo_first);
        View videos = wx.findViewById(ViewIds.layout_photo_second);
        View voice = wx.findViewById(ViewIds.layout_type_fifteen);
        assertEquals(size(4800), text(chat, ViewIds.size_card_size));
        assertEquals(size(6000), text(pictures, ViewIds.photo_card_size));
        assertEquals(size(5100), text(videos, ViewIds.photo_card_size));
        assertEquals(size(1000), text(voice, ViewIds.size_card_size));

        voice.findViewById(ViewIds.size_card_action).performClick();
        waitUntil(() -> !voice1.exists() && !voice2.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(cache.exists() && download.exists() && photo1.exists() && account.exists());
        ShadowActivity.IntentForResult done = shadowOf(wx).getNextStartedActivityForResult();
        assertEquals(NativeDoneActivity.class.getName(), done.intent.getComponent().getClassName());
        assertEquals("wechat", done.intent.getStringExtra("type"));
        assertEquals(1000L, done.intent.getSerializableExtra("result_long"));

        // Back from the done page: the cleaned card is gone, the others stay.
        shadowOf(wx).receiveResult(done.intent, 0, null);
        assertEquals(View.GONE, wx.findViewById(ViewIds.card_type_fifteen).getVisibility());
        assertEquals(View.VISIBLE, wx.findViewById(ViewIds.card_type_six).getVisibility());
        assertFalse(wx.isFinishing());
    }

    /** Ticks the photos at the positions in the picker's grid and confirms their deletion. */
    private static void deleteSelected(WxJunkPicsActivity pics, int... positions) throws InterruptedException {
        RecyclerView grid = pics.findViewById(com.pithy.clean.expert.hw.R.id.rvPhotos);
        shadowOf(Looper.getMainLooper()).idle();
        int count = grid.getAdapter().getItemCount();
        for (int position : positions) {
            grid.findViewHolderForAdapterPosition(position).itemView
                    .findViewById(com.pithy.clean.expert.hw.R.id.checkbox).performClick();
        }
        pics.findViewById(com.pithy.clean.expert.hw.R.id.btnDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(ease.res.ViewIds.btnConfirm).performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == count - positions.length);
    }

    @Test
    public void thePictureCardListsThePhotosAndDeletesExactlyTheTwoSelected() throws Exception {
        WxJunkCleanActivity wx = openFromToolkit();
        View pictures = wx.findViewById(ViewIds.layout_photo_first);
        pictures.findViewById(ViewIds.photo_card_action).performClick();
        ShadowActivity.IntentForResult open = shadowOf(wx).getNextStartedActivityForResult();
        WxJunkPicsActivity pics = Robolectric.buildActivity(WxJunkPicsActivity.class, open.intent).setup().get();
        RecyclerView grid = pics.findViewById(com.pithy.clean.expert.hw.R.id.rvPhotos);
        assertEquals(3, grid.getAdapter().getItemCount());

        deleteSelected(pics, 0, 1);
        assertFalse(photo1.exists());
        assertFalse(photo2.exists());
        assertTrue(photo3.exists());

        pics.onBackPressed();
        assertEquals(7206, shadowOf(pics).getResultCode());
        shadowOf(wx).receiveResult(open.intent, 7206, shadowOf(pics).getResultIntent());
        assertEquals(size(3000), text(pictures, ViewIds.photo_card_size));
    }

    @Test
    public void deletingAVideoThumbnailAlsoDeletesItsVideo() throws Exception {
        WxJunkCleanActivity wx = openFromToolkit();
        wx.findViewById(ViewIds.layout_photo_second).findViewById(ViewIds.photo_card_action).performClick();
        WxJunkPicsActivity pics = Robolectric.buildActivity(WxJunkPicsActivity.class,
                shadowOf(wx).getNextStartedActivityForResult().intent).setup().get();

        deleteSelected(pics, 0);
        assertFalse(thumbnail.exists());
        assertFalse(video.exists());
    }
}
