/*
 * Holds a read-only set of Android package names built once at class load, and checks membership
 * by exact, case-sensitive name. The contents depend on the device the code runs on, because one
 * entry is added only when the platform API level is at least N.
 */
package ease.appfilter;

import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ClockAppList {
    private static final Set<String> CLOCK_APPS;

    static {
        HashSet pkgs = new HashSet();
        pkgs.add("com.android.settings");
        pkgs.add("com.android.systemui");
        pkgs.add("com.android.systemui.imagewallpaper");
        pkgs.add("com.android.systemui.recentsactivity");
        pkgs.add("com.miui.klo.bugreport");
        pkgs.add("com.lge.clock");
        pkgs.add("com.google.android.gms");
        pkgs.add("com.google.android.gms.persistent");
        pkgs.add("com.google.android.gms.unstable");
        pkgs.add("com.android.providers.downloads");
        pkgs.add("com.android.providers.downloads.ui");
        pkgs.add("com.google.android.googlequicksearchbox");
        // Evaluated once during class initialisation. On a device below API 24 (N), that package
        // stays out of the set for the life of the process, and isClockApp returns false for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pkgs.add("com.android.chrome");
        }
        pkgs.add("com.google.android.launcher");
        pkgs.add("com.sec.android.app.clockpackage");
        pkgs.add("com.google.android.deskclock");
        pkgs.add("com.apalon.myclock");
        pkgs.add("com.apalon.myclockfree");
        pkgs.add("com.kog.alarmclock");
        pkgs.add("com.macropinch.axe");
        pkgs.add("com.ihandysoft.alarmclockpro");
        pkgs.add("com.ihandysoft.alarmclock");
        pkgs.add("com.ihandysoft.alarmclock.free");
        pkgs.add("com.andronicus.ledclock");
        pkgs.add("com.rosamaria.svegliaparlante");
        pkgs.add("com.augmentedminds.waveAlarm");
        pkgs.add("droom.sleepIfUCan");
        pkgs.add("ch.bitspin.timely");
        pkgs.add("com.northcube.sleepcycle");
        pkgs.add("com.vp.alarmClockPlusDock");
        pkgs.add("com.timy.alarmclock");
        pkgs.add("com.malangstudio.alarmmon");
        pkgs.add("com.wroclawstudio.puzzlealarmclock");
        pkgs.add("com.vuxia.glimmer");
        pkgs.add("com.caynax.alarmclock");
        pkgs.add("com.soloseal.awesomealarmclock");
        pkgs.add("com.android.deskclock");
        pkgs.add("com.urbandroid.sleep");
        CLOCK_APPS = Collections.unmodifiableSet(pkgs);
    }

    /**
     * Uses String.equals semantics through HashSet.contains, so a null or unlisted name returns
     * false. The set is never modified after the static block, so every call sees the same
     * contents.
     */
    public boolean isClockApp(String pkg) {
        return CLOCK_APPS.contains(pkg);
    }
}
