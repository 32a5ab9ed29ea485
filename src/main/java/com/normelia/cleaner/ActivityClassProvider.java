package com.normelia.cleaner;

import com.normelia.cleaner.ui.TabMainActivity;
import com.normelia.module.battery.BatterySaverActivity;
import com.normelia.module.boost.PhoneBoostActivity;
import com.normelia.module.cpucooler.CpuCoolerActivity;
import com.normelia.module.junkui.JunkCleanActivity;

import ease.notify.ActivityTargets;

/**
 * 提供通知模块要打开的页面
 */
public final class ActivityClassProvider implements ActivityTargets {
    /**
     * Package-private, so only code in this package, such as AppApplication, creates it.
     */
    ActivityClassProvider() {
    }

    @Override
    public Class<?> getJunkCleanActivity() {
        return JunkCleanActivity.class;
    }

    @Override
    public Class<?> getCpuCoolerActivity() {
        return CpuCoolerActivity.class;
    }

    @Override
    public Class<?> getBatterySaverActivity() {
        return BatterySaverActivity.class;
    }

    @Override
    public Class<?> getPhoneBoostActivity() {
        return PhoneBoostActivity.class;
    }

    /**
     * Notification entries that target the main page open TabMainActivity.
     */
    @Override
    public Class<?> getMainActivity() {
        return TabMainActivity.class;
    }
}
