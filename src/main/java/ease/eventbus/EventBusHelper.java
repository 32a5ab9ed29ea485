/*
 * Wraps the default greenrobot EventBus. register and unregister check the current registration
 * first, so repeated or unmatched calls are skipped rather than raising bus errors. post sends an
 * EventMessage to the default bus.
 */
package ease.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
