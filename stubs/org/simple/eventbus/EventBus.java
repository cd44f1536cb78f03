/*
 * Stand-in for org.simple.eventbus.EventBus (AndroidEventBus), which no registry serves: a process-wide
 * bus. register() collects the @Subscriber methods of an object's class and superclasses (private ones
 * too); post(event, tag) calls every registered method with that tag whose parameter type accepts the
 * event (a boxed Integer reaches an int parameter), always on the main thread. Subscribers are held
 * weakly, so an object that is never unregistered does not leak.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                m.setAccessible(true);
                found.add(new Subscription(subscriber, m, annotation.tag()));
            }
        }
        synchronized (subscriptions) {
            if (isRegisteredLocked(subscriber)) {
                return;
            }
            subscriptions.addAll(found);
        }
    }

    /** Harmless for an object that was never registered. */
    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (it.hasNext()) {
                Object target = it.next().target.get();
                if (target == null || target == subscriber) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Only the tagged form exists here. AndroidEventBus also has post(event), which sends to
     * DEFAULT_TAG, and sticky posting, neither of which this stub offers.
     */
    public void post(Object event, String tag) {
        final List<Subscription> matching = new ArrayList<>();
        synchronized (subscriptions) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (it.hasNext()) {
                Subscription s = it.next();
                if (s.target.get() == null) {
                    it.remove();
                } else if (s.tag.equals(tag) && s.paramType.isInstance(event)) {
                    matching.add(s);
                }
            }
        }
        if (matching.isEmpty()) {
            return;
        }
        // This stub always delivers on the main thread: directly when posting from it, otherwise
        // queued on the main looper. AndroidEventBus instead follows each @Subscriber's thread
        // mode, which this stub's annotation does not have.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(matching, event);
        } else {
            mainHandler.post(() -> deliver(matching, event));
        }
    }

    private void deliver(List<Subscription> matching, Object event) {
        for (Subscription s : matching) {
            Object target = s.target.get();
            if (target == null) {
                continue;
            }
            try {
                s.method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }

    private boolean isRegisteredLocked(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target.get() == subscriber) {
                return true;
            }
        }
        return false;
    }

    /** Framework classes carry no @Subscriber methods; stop the scan there. */
    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final Class<?> paramType;
        final String tag;

        Subscription(Object target, Method method, String tag) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.paramType = boxed(method.getParameterTypes()[0]);
            this.tag = tag;
        }
    }
}
