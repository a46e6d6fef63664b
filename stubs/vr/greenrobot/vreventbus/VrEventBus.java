// Stand-in for the door-BLE vendor SDK's relocated EventBus (vr.greenrobot.vreventbus): delivers a
// posted event, on the posting thread, to each registered object's @Subscribe methods whose one
// parameter accepts it.
package vr.greenrobot.vreventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls matching handlers directly on the posting thread, and a handler's exception reaches the
 * poster, whereas greenrobot EventBus by default logs it and posts a SubscriberExceptionEvent.
 */
public class VrEventBus {
    private static final VrEventBus DEFAULT = new VrEventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static VrEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        // A second registration is silently ignored here, while EventBus throws.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : handlers(subscriber.getClass())) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static List<Method> handlers(Class<?> type) {
        List<Method> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) found.add(m);
            }
        }
        return found;
    }
}
