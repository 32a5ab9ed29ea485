/*
 * Builds a fixed, read-only set of Android package names once when the class loads, and answers
 * whether a given name is in it. The static block fills a raw HashSet and then wraps it with
 * Collections.unmodifiableSet, so the contents cannot be changed through CHAT_APPS after
 * initialisation. isChatApp is the only lookup, and it matches the whole package name exactly and
 * case-sensitively, with no prefix or wildcard handling.
 */
package ease.appfilter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ChatAppList {
    /**
     * Static, so every instance shares these contents. Instances hold no state of their own, so
     * any number of them give the same answers.
     */
    private static final Set<String> CHAT_APPS;

    static {
        // Raw HashSet, so add accepts any object, though only String literals are added below.
        // Adding the same name twice would leave a single entry, and insertion order is not kept.
        HashSet pkgs = new HashSet();
        pkgs.add("com.whatsapp");
        pkgs.add("com.twitter.android");
        pkgs.add("com.facebook.orca");
        pkgs.add("com.facebook.katana");
        pkgs.add("com.instagram.android");
        pkgs.add("com.imo.android.imoim");
        pkgs.add("jp.naver.line.android");
        pkgs.add("com.skype.raider");
        pkgs.add("com.viber.voip");
        pkgs.add("com.snapchat.android");
        pkgs.add("com.facebook.lite");
        pkgs.add("com.sgiggle.production");
        pkgs.add("com.tencent.mm");
        pkgs.add("com.yahoo.mobile.client.android.mail");
        pkgs.add("com.bbm");
        pkgs.add("com.kakao.talk");
        pkgs.add("com.kakao.story");
        pkgs.add("com.nhn.android.band");
        pkgs.add("org.telegram.messenger");
        pkgs.add("com.vkontakte.android");
        pkgs.add("com.revesoft.itelmobiledialer.dialer");
        pkgs.add("com.groupme.android");
        pkgs.add("com.disa");
        pkgs.add("kik.android");
        pkgs.add("org.thoughtcrime.securesms");
        pkgs.add("com.google.android.apps.fireball");
        pkgs.add("com.google.android.apps.googlevoice");
        pkgs.add("com.Slack");
        pkgs.add("com.hipchat");
        pkgs.add("ch.threema.app");
        pkgs.add("com.remind101");
        pkgs.add("com.playstation.mobilemessenger");
        pkgs.add("com.enflick.android.TextNow");
        pkgs.add("fire.blue.thema.ball");
        pkgs.add("mo4apps.gamingwallpapers");
        pkgs.add("com.brit.swiftblack.layers");
        pkgs.add("com.ram.transparentlivewallpaper");
        pkgs.add("live.wallpaper.for.galaxy.j2");
        pkgs.add("com.myhomescreen.sms");
        pkgs.add("us.zoom.videomeetings");
        pkgs.add("com.yanflex.craigslist");
        pkgs.add("com.color.call.flash.colorphone");
        pkgs.add("com.ubercab.driver");
        pkgs.add("panda.keyboard.emoji.theme");
        pkgs.add("com.edzondm.linebit");
        pkgs.add("com.jndapp.iconpack.simplicon");
        pkgs.add("com.actionlauncher.adaptiveiconpack");
        pkgs.add("com.jndapp.minimal.o.iconpac");
        pkgs.add("droom.sleepIfUCan");
        pkgs.add("com.cozi.androidfree");
        pkgs.add("com.trello");
        pkgs.add("com.wunderkinder.wunderlistandroid");
        pkgs.add("org.dayup.gtask.key");
        pkgs.add("com.anydo");
        pkgs.add("com.tdr3.hs.android");
        pkgs.add("com.todoist");
        pkgs.add("com.google.android.apps.chromecast.app");
        pkgs.add("com.google.android.talk");
        pkgs.add("com.google.android.calendar");
        pkgs.add("com.freevpnintouch");
        pkgs.add("com.nordvpn.android");
        pkgs.add("free.vpn.unblock.proxy.turbovpn");
        pkgs.add("hotspotshield.android.vpn");
        pkgs.add("com.privateinternetaccess.android");
        pkgs.add("com.avg.android.vpn");
        pkgs.add("com.mcafee.safeconnect.android");
        pkgs.add("com.appatomic.vpnhub");
        pkgs.add("com.ehawk.proxy.freevpn");
        pkgs.add("com.expressvpn.vpn");
        pkgs.add("com.goldenfrog.vyprvpn.app");
        pkgs.add("free.vpn.unblock.proxy.vpn.master.pro");
        pkgs.add("com.security.xvpn.z35kb");
        pkgs.add("us.unbounded.vpn_private");
        pkgs.add("com.vpnproxy.vpn.free");
        pkgs.add("com.fsecure.freedome.vpn.security.privacy.android");
        pkgs.add("com.kaspersky.secure.connection");
        pkgs.add("com.surfeasy");
        pkgs.add("com.simplexsolutionsinc.vpn_unlimited");
        pkgs.add("com.tencent.mobileqq");
        pkgs.add("com.tencent.qqmusic");
        pkgs.add("cn.kuwo.player");
        pkgs.add("com.tencent.androidqqmail");
        pkgs.add("com.kugou.android");
        pkgs.add("com.netease.cloudmusic");
        pkgs.add("fm.xiami.main");
        pkgs.add("com.ximalaya.ting.android");
        pkgs.add("com.tencent.qlauncher.lite");
        pkgs.add("com.moxiu.launcher");
        pkgs.add("com.immomo.momo");
        pkgs.add("com.androidesk");
        pkgs.add("com.shoujiduoduo.ringtone");
        pkgs.add("com.moji.mjweather");
        pkgs.add("com.sdu.didi.psnger");
        pkgs.add("com.hexin.plat.android");
        pkgs.add("com.duowan.mobile");
        pkgs.add("com.cootek.smartdialer");
        pkgs.add("com.autonavi.minimap");
        pkgs.add("com.douban.radio");
        pkgs.add("com.miui.mihome2");
        pkgs.add("com.soft.blued");
        pkgs.add("com.sohu.inputmethod.sogou");
        pkgs.add("com.taou.maimai");
        pkgs.add("com.icoolme.android.weather");
        pkgs.add("com.express.speed.cleaner.pro.cn");
        pkgs.add("com.express.speed.booster.cn");
        pkgs.add("com.express.speed.space.cleaner.cn");
        pkgs.add("com.fullspeed.cleaner.cn");
        pkgs.add("com.cleaner.banana.cn");
        // Wrapped only after every add has run, and class initialisation finishes before any
        // lookup can happen, so readers never see a partly filled set. Any later add or remove
        // through CHAT_APPS throws UnsupportedOperationException.
        CHAT_APPS = Collections.unmodifiableSet(pkgs);
    }

    /**
     * Returns true only for a String.equals match with a listed name. The same name with a suffix
     * such as ".beta", or in different letter case, gives false. A null argument also gives false,
     * because no null entry was added.
     */
    public boolean isChatApp(String pkg) {
        return CHAT_APPS.contains(pkg);
    }
}
