package com.normelia.module.notifyorg;

import ease.prefs.Prefs;

public enum NotifyOrgSettings {
    INSTANCE;

    private static final String KEY_INTRO_PAGE_SHOW = "noti_intro_pop_displayed";

    /**
     * Returns false until setIntroPopDisplayed stores a value.
     */
    public boolean isIntroPopDisplayed() {
        return Prefs.getBoolean(KEY_INTRO_PAGE_SHOW, false);
    }

    public void setIntroPopDisplayed(boolean introPopDisplayed) {
        Prefs.putBoolean(KEY_INTRO_PAGE_SHOW, introPopDisplayed);
    }

    public void setNotificationOrg(boolean open) {
        Prefs.putBoolean("notificationOrg", open);
    }

    /** The organizer guide asks for listener access and switches the organizer on. */
    public void setNotifyEnabled(boolean open) {
        setNotificationOrg(open);
    }

    /** The white-list guide is the intro popup: shown once, then remembered. */
    public boolean isEnabled() {
        return isIntroPopDisplayed();
    }

    public void setGuideShown(boolean shown) {
        setIntroPopDisplayed(shown);
    }
}
