package com.normelia.cleaner;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would under its host, on a phone of 360 by 740 dp: the manifest's launcher intent with
 * the manifest's application, then touches the views named in -Dtaps (id names, comma separated) in order, granting
 * the permissions the app asks for, and prints after each step what the screen shows (-Dshots=folder saves pictures).
 * Run: mvn -q -B test -Dtest=StartApp -Dtaps=startButton,btnAgreement
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        ScreenWalker app = new ScreenWalker();
        app.start();
        app.print("start");
        String taps = System.getProperty("taps", "");
        for (String name : taps.split(",")) {
            if (name.isBlank()) continue;
            View view = app.find(name.trim());
            if (view == null) {
                System.out.println("== no visible view with id " + name);
                break;
            }
            app.touch(view);
            app.print("tap " + name);
        }
    }
}
