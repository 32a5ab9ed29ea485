package ease.util;

import ease.app.AppContext;

/**
 * Apps whose files the junk scan leaves alone: this app itself, and the chat apps whose storage
 * the chat-app cleaner handles (the scan skips their Android/data folders too).
 */
public class ExcludedAppChecker {

    public static boolean isExcluded(String packageName) {
        return AppContext.get().getPackageName().equals(packageName)
                || "com.tencent.mm".equals(packageName)
                || "com.tencent.mobileqq".equals(packageName);
    }
}
