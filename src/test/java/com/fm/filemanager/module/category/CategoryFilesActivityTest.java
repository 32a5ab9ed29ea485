package com.fm.filemanager.module.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ease.category.FileCategory;
import ease.model.FileItem;
import ease.res.Ids;
import ease.res.ViewIds;
import ease.scan4.DeviceStorage;

@RunWith(RobolectricTestRunner.class)
public class CategoryFilesActivityTest {
    private Application app;
    private File root;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does.
        Utils.init(app);
        MMKV.initialize(app);
        root = DeviceStorage.reset();
        DeviceStorage.file("Documents/report.pdf", 10);
        DeviceStorage.file("Download/sheet.xlsx", 10);
        DeviceStorage.file("notes.txt", 10);
        DeviceStorage.file("DCIM/photo.jpg", 10);
        DeviceStorage.file("Download/app.apk", 10);
        DeviceStorage.file(".trash/old.doc", 10);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(CategoryFilesActivity screen, int count) throws InterruptedException {
        waitUntil(() -> {
            try {
                return screen.getAllItems().size() == count;
            } catch (NullPointerException noListYet) {
                return false;
            }
        });
        List<String> names = new ArrayList<>();
        for (FileItem item : screen.getAllItems()) {
            names.add(item.getName());
        }
        return names;
    }

    private CategoryFilesActivity open(FileCategory category) {
        Intent intent = new Intent(app, CategoryFilesActivity.class).putExtra("intentMainFunc", category);
        return Robolectric.buildActivity(CategoryFilesActivity.class, intent).setup().get();
    }

    @Test
    public void documentsCategoryListsTheDocumentsOfTheStorage() throws Exception {
        CategoryFilesActivity screen = open(FileCategory.DOC);

        assertEquals(List.of("notes.txt", "report.pdf", "sheet.xlsx"), names(screen, 3));
        assertEquals(FileCategory.DOC.getLabel(), ((TextView) screen.findViewById(Ids.titleText)).getText().toString());
    }

    @Test
    public void documentTypeFilterOfTheSortSheetKeepsOnlyThatType() throws Exception {
        CategoryFilesActivity screen = open(FileCategory.DOC);
        names(screen, 3);

        screen.findViewById(ViewIds.ivSort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout types = sheet.findViewById(Ids.sortTypeContainer);
        assertEquals(View.VISIBLE, sheet.findViewById(Ids.sortTypeLayout).getVisibility());
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView option = types.getChildAt(i).findViewById(Ids.sortTypeItem);
            if ("PDF".contentEquals(option.getText())) {
                option.performClick();
            }
        }
        sheet.findViewById(Ids.dialogConfirm).performClick();

        assertEquals(List.of("report.pdf"), names(screen, 1));
    }

    @Test
    public void renameFromTheListKeepsTheFileInItsFolder() throws Exception {
        CategoryFilesActivity screen = open(FileCategory.DOC);
        names(screen, 3);
        RecyclerView list = screen.findViewById(Ids.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick(); // report.pdf
        screen.findViewById(ViewIds.btnMore).performClick();
        screen.findViewById(ViewIds.tvRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(Ids.dialogInput)).setText("memo.pdf");
        rename.findViewById(Ids.dialogConfirm).performClick();

        assertTrue(new File(root, "Documents/memo.pdf").exists());
        assertFalse(new File(root, "Documents/report.pdf").exists());
        assertFalse(new File(root, "memo.pdf").exists());
    }
}
