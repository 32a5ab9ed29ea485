package ease.notify;

/**
 * The app names its screens through these getters; the notification side reads them through
 * NotificationCallback, whose names map onto them here.
 */
public interface ActivityTargets extends NotificationCallback {

    Class<?> getJunkCleanActivity();

    Class<?> getCpuCoolerActivity();

    Class<?> getBatterySaverActivity();

    Class<?> getPhoneBoostActivity();

    Class<?> getMainActivity();

    @Override
    default Class<?> mainActivityClass() {
        return getMainActivity();
    }

    @Override
    default Class<?> junkCleanActivityClass() {
        return getJunkCleanActivity();
    }

    @Override
    default Class<?> junkActivityClass() {
        return getJunkCleanActivity();
    }

    @Override
    default Class<?> boostActivityClass() {
        return getPhoneBoostActivity();
    }

    @Override
    default Class<?> phoneBoostActivityClass() {
        return getPhoneBoostActivity();
    }

    @Override
    default Class<?> cpuCoolerActivityClass() {
        return getCpuCoolerActivity();
    }

    @Override
    default Class<?> batterySaverActivityClass() {
        return getBatterySaverActivity();
    }
}
