package com.normelia.cleaner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import ease.scan4.DeviceStorage;

/** The screens a user reaches by touch within three touches of the start, on a phone of 360 by 740 dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest {
    private final ScreenWalker app = new ScreenWalker();
    private final List<String> faults = new ArrayList<>();

    private void look(String step) {
        for (String fault : app.faults()) faults.add(step + ": " + fault);
    }

    @Test
    public void everyControlFromTheStartIsShownAndAnswersATouch() throws Exception {
        DeviceStorage.reset();
        DeviceStorage.setAllFilesAccess((Application) ApplicationProvider.getApplicationContext(), true);
        DeviceStorage.file("Download/old.apk", 5000);
        DeviceStorage.file("Documents/notes.txt", 300);
        app.start();
        look("start");
        app.touch(app.find("btnAgreement"));
        look("main");
        app.back(); // the add-widget hint
        Activity main = app.top();
        for (String tab : new String[] {"tabHome", "tabToolkit", "tabMine"}) {
            app.touch(app.find(tab));
            look(tab);
            int count = app.controls(app.find("viewPager")).size();
            for (int i = 0; i < count; i++) {
                List<View> entries = app.controls(app.find("viewPager"));
                if (i >= entries.size()) break;
                app.touch(entries.get(i));
                if (app.top() == main && app.dialog() == null) continue;
                String step = tab + " > " + (app.top() == main ? "dialog " : app.top().getLocalClassName() + " ") + i;
                look(step);
                for (int back = 0; back < 4 && (app.top() != main || app.dialog() != null); back++) app.back();
                if (app.top() != main) faults.add(step + ": back does not return to the main screen");
            }
        }
        assertEquals(List.of(), faults);
    }
}
