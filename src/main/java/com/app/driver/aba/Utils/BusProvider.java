package com.app.driver.aba.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The location bus: the tracking service posts each new Location here, and any object with
 * {@code @Subscribe} methods that registers gets them. It is its own EventBus, apart from the
 * default one the push messages use. An object without subscriber methods (the location service
 * registers itself that way) is accepted and simply receives nothing, where EventBus would throw.
 */
public class BusProvider {

    private static final BusProvider INSTANCE = new BusProvider();

    private final EventBus bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    private BusProvider() {
    }

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (hasSubscriberMethods(subscriber) && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }

    private static boolean hasSubscriberMethods(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
