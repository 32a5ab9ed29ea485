package com.normelia.module.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.fm.filemanager.adapter.TimeSortFileAdapter;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import ease.category.FileGroup;
import ease.files.FileViewIds;
import ease.model.FileItem;
import ease.res.ViewIds;
import ease.router.RouteCenter;
import ease.scan4.DeviceStorage;

@RunWith(RobolectricTestRunner.class)
public class RecentFileActivityTest {
    private static final long HOUR = 3600_000L;
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does.
        Utils.init(app);
        MMKV.initialize(app);
        RouteCenter.init(app);
        DeviceStorage.reset();
    }

    private static File file(String path, long age) throws Exception {
        File file = DeviceStorage.file(path, 100);
        assertTrue(file.setLastModified(System.currentTimeMillis() - age));
        return file;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(FileGroup group) {
        List<String> names = new ArrayList<>();
        for (FileItem item : group.getFiles()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void groupsFilesByAgeWithImagesInAFourColumnGrid() throws Exception {
        file("DCIM/a.jpg", 0);
        file("DCIM/b.png", 1000);
        file("Download/doc.pdf", 2 * HOUR + 60_000);
        File old = file("Pictures/old.jpg", 72 * HOUR);

        // As the Toolkit item opens it.
        RouteCenter.getInstance().build("/JunkUI/Activity/RecentFiles").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        RecentFileActivity screen = Robolectric.buildActivity(RecentFileActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.rv_recent_files);
        TimeSortFileAdapter adapter = (TimeSortFileAdapter) list.getAdapter();
        waitUntil(() -> adapter.getItemCount() == 3);

        List<FileGroup> sections = adapter.getSections();
        assertEquals("Just now", sections.get(0).formatTime());
        assertEquals(List.of("a.jpg", "b.png"), names(sections.get(0)));
        assertEquals("2 hours ago", sections.get(1).formatTime());
        assertEquals(List.of("doc.pdf"), names(sections.get(1)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(old.lastModified())),
                sections.get(2).formatTime());
        assertEquals(List.of("old.jpg"), names(sections.get(2)));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView images = list.getChildAt(0).findViewById(FileViewIds.fileList);
        assertEquals(4, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        assertFalse((list.getChildAt(1).<RecyclerView>findViewById(FileViewIds.fileList).getLayoutManager()
                instanceof GridLayoutManager));
    }
}
