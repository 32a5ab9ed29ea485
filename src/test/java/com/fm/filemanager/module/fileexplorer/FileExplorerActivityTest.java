package com.fm.filemanager.module.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.fm.filemanager.filepreview.MediaPreviewActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import ease.explorer.FileOperations;
import ease.model.FileItem;
import ease.res.Ids;
import ease.res.ViewIds;
import ease.scan4.DeviceStorage;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {
    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does.
        Utils.init(app);
        MMKV.initialize(app);
        root = DeviceStorage.reset();
    }

    private static File file(String path, String text) throws IOException {
        File file = DeviceStorage.file(path, 0);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The folder page on top (the status-bar helper adds a fragment of its own). */
    private static FileListFragment page(Activity activity) {
        FileListFragment page = null;
        for (Fragment fragment : ((FileExplorerActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment) {
                page = (FileListFragment) fragment;
            }
        }
        return page;
    }

    /** Names listed by the folder page on top, once it shows the folder with that many entries. */
    private static List<String> names(Activity activity, int count) throws InterruptedException {
        waitUntil(() -> page(activity) != null && page(activity).getItems() != null
                && page(activity).getItems().size() == count);
        List<String> names = new ArrayList<>();
        for (FileItem item : page(activity).getItems()) {
            names.add(item.getName());
        }
        return names;
    }

    private static View row(Activity activity, String name) {
        RecyclerView list = page(activity).getView().findViewById(Ids.fileList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.contentEquals(((TextView) child.findViewById(Ids.itemTitle)).getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(Ids.dialogInput)).setText(text);
        dialog.findViewById(Ids.dialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<FileExplorerActivity> open(Intent intent) {
        return Robolectric.buildActivity(FileExplorerActivity.class, intent).setup();
    }

    private ActivityController<FileExplorerActivity> browse() {
        return open(new Intent(app, FileExplorerActivity.class));
    }

    @Test
    public void listsFoldersFirstOpensAFolderGoesBackAndCreatesAFolder() throws Exception {
        file("b.txt", "b");
        file("Music/song.mp3", "m");
        file("a.txt", "a");
        new File(root, "Download").mkdirs();
        FileExplorerActivity explorer = browse().get();

        assertEquals(List.of("Download", "Music", "a.txt", "b.txt"), names(explorer, 4));
        row(explorer, "Music").performClick();
        assertEquals(List.of("song.mp3"), names(explorer, 1));

        explorer.findViewById(Ids.addButton).performClick();
        type(dialog(), "Albums");
        assertTrue(new File(root, "Music/Albums").isDirectory());
        assertEquals(List.of("Albums", "song.mp3"), names(explorer, 2));

        explorer.onBackPressed();
        assertEquals(List.of("Download", "Music", "a.txt", "b.txt"), names(explorer, 4));
    }

    @Test
    public void aFolderCrumbAfterGoingBackShowsThatFolder() throws Exception {
        new File(root, "Music/Albums").mkdirs();
        new File(root, "Music/Live").mkdirs();
        FileExplorerActivity explorer = browse().get();
        names(explorer, 1);
        row(explorer, "Music").performClick();
        names(explorer, 2);
        row(explorer, "Albums").performClick();
        names(explorer, 0);
        explorer.onBackPressed();
        names(explorer, 2);
        row(explorer, "Live").performClick();
        names(explorer, 0);

        ViewGroup crumbs = explorer.findViewById(ViewIds.layoutBreadcrumb);
        for (int i = 0; i < crumbs.getChildCount(); i++) {
            if (((TextView) crumbs.getChildAt(i)).getText().toString().startsWith("Music")) {
                crumbs.getChildAt(i).performClick();
            }
        }
        assertEquals(List.of("Albums", "Live"), names(explorer, 2));
    }

    @Test
    public void copyPicksTheTargetFolderAndCopiesTheSelectedFileThere() throws Exception {
        File report = file("report.txt", "report");
        file("notes.txt", "notes");
        new File(root, "Backup").mkdirs();
        FileExplorerActivity explorer = browse().get();
        names(explorer, 3);

        row(explorer, "report.txt").performLongClick();
        explorer.findViewById(ViewIds.btnCopy).performClick();
        Intent pick = shadowOf(explorer).getNextStartedActivityForResult().intent;
        FileExplorerActivity picker = open(pick).get();
        assertEquals(View.VISIBLE, picker.findViewById(Ids.operationBar).getVisibility());
        names(picker, 3);
        row(picker, "Backup").performClick();
        names(picker, 0);
        picker.findViewById(Ids.confirmButton).performClick();

        waitUntil(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        assertEquals("report", read(new File(root, "Backup/report.txt")));
        assertTrue(report.exists());
        assertFalse(new File(root, "Backup/notes.txt").exists());
    }

    @Test
    public void moveOntoATakenNameAsksAndReplacesOnlyWhenConfirmed() throws Exception {
        File moved = file("a.txt", "new");
        File old = file("Docs/a.txt", "old");
        ArrayList<FileItem> chosen = new ArrayList<>(List.of(FileOperations.toFileItem(moved)));
        FileExplorerActivity picker = open(new Intent(app, FileExplorerActivity.class)
                .putExtra("intentViewType", "typeMove").putExtra("intentFileInfo", chosen)).get();
        names(picker, 2);
        row(picker, "Docs").performClick();
        names(picker, 1);
        picker.findViewById(Ids.confirmButton).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("old", read(old));
        assertTrue(moved.exists());
        dialog().findViewById(Ids.dialogConfirm).performClick();
        waitUntil(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        assertFalse(moved.exists());
        assertEquals("new", read(old));
    }

    @Test
    public void copyingAFolderOntoAFullFolderOfTheSameNameReplacesIt() throws Exception {
        file("Photos/new.jpg", "new");
        File old = file("Docs/Photos/old.jpg", "old");
        ArrayList<FileItem> chosen = new ArrayList<>(List.of(FileOperations.toFileItem(new File(root, "Photos"))));
        FileExplorerActivity picker = open(new Intent(app, FileExplorerActivity.class)
                .putExtra("intentViewType", "typeCopy").putExtra("intentFileInfo", chosen)).get();
        names(picker, 2);
        row(picker, "Docs").performClick();
        names(picker, 1);
        picker.findViewById(Ids.confirmButton).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        dialog().findViewById(Ids.dialogConfirm).performClick();
        waitUntil(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        assertEquals("new", read(new File(root, "Docs/Photos/new.jpg")));
        assertFalse(old.exists());
        assertEquals(List.of("Photos"), List.of(new File(root, "Docs").list()));
    }

    @Test
    public void deleteRemovesOnlyTheSelectedFile() throws Exception {
        File keep = file("keep.txt", "k");
        File gone = file("gone.txt", "g");
        FileExplorerActivity explorer = browse().get();
        names(explorer, 2);

        row(explorer, "gone.txt").performLongClick();
        assertEquals("1 selected", ((TextView) explorer.findViewById(ViewIds.tvSelectedCount)).getText().toString());
        explorer.findViewById(ViewIds.btnDelete).performClick();
        dialog().findViewById(Ids.dialogConfirm).performClick();

        waitUntil(() -> !gone.exists());
        assertTrue(keep.exists());
        assertEquals(List.of("keep.txt"), names(explorer, 1));
    }

    @Test
    public void renameToAnotherExtensionWaitsForTheSecondConfirm() throws Exception {
        File notes = file("notes.txt", "n");
        file("other.md", "o");
        FileExplorerActivity explorer = browse().get();
        names(explorer, 2);

        row(explorer, "notes.txt").performLongClick();
        explorer.findViewById(ViewIds.btnMore).performClick();
        explorer.findViewById(ViewIds.tvRename).performClick();
        Dialog rename = dialog();
        type(rename, "other.md");
        assertEquals(rename, dialog());
        type(rename, "notes.md");
        assertTrue(notes.exists());
        dialog().findViewById(Ids.dialogConfirm).performClick();

        assertFalse(notes.exists());
        assertTrue(new File(root, "notes.md").exists());
        assertTrue(new File(root, "other.md").exists());
    }

    @Test
    public void sortBySizeListsTheLargestFileFirstAfterTheFolders() throws Exception {
        file("a.txt", "12345");
        file("b.txt", "1234567890");
        file("c.txt", "1");
        new File(root, "Zip").mkdirs();
        FileExplorerActivity explorer = browse().get();
        assertEquals(List.of("Zip", "a.txt", "b.txt", "c.txt"), names(explorer, 4));

        explorer.findViewById(ViewIds.ivSort).performClick();
        Dialog sort = dialog();
        sort.findViewById(Ids.sortSizeDesc).performClick();
        sort.findViewById(Ids.dialogConfirm).performClick();

        waitUntil(() -> page(explorer).getItems().get(1).getName().equals("b.txt"));
        assertEquals(List.of("Zip", "b.txt", "a.txt", "c.txt"), names(explorer, 4));
    }

    @Test
    public void tappingAnImageShowsItInThePreview() throws Exception {
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", DeviceStorage.file("photo.jpg", 0));
        FileExplorerActivity explorer = browse().get();
        names(explorer, 1);

        row(explorer, "photo.jpg").performClick();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), shown.getComponent().getClassName());
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, shown).setup().get();
        assertArrayEquals(new int[]{View.VISIBLE, View.GONE}, new int[]{
                preview.findViewById(Ids.previewImage).getVisibility(),
                preview.findViewById(Ids.previewVideo).getVisibility()});
        ImageView image = preview.findViewById(Ids.previewImage);
        waitUntil(() -> image.getDrawable() != null);
    }
}
