package ease.notify;

/**
 * The screens the notifications open, as NotificationHelper and the tools notification ask for
 * them.
 */
public interface NotificationCallback {

    Class<?> mainActivityClass();

    Class<?> junkCleanActivityClass();

    Class<?> junkActivityClass();

    Class<?> boostActivityClass();

    Class<?> phoneBoostActivityClass();

    Class<?> cpuCoolerActivityClass();

    Class<?> batterySaverActivityClass();
}
