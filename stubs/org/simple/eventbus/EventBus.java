// Stand-in for AndroidEventBus (org.simple.eventbus, not served by Maven Central): register() finds the
// @Subscriber methods of an object; post(event, tag) calls those with that tag whose parameter accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    /**
     * This stub holds subscribers by strong references until unregister. AndroidEventBus keeps
     * them through weak references.
     */
    private final List<Object[]> mSubscriptions = new ArrayList<>(); // {subscriber, method}
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Executor mAsync = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        unregister(subscriber);
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    mSubscriptions.add(new Object[]{subscriber, m});
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            if (mSubscriptions.get(i)[0] == subscriber) mSubscriptions.remove(i);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Object[]> targets;
        synchronized (this) {
            targets = new ArrayList<>(mSubscriptions);
        }
        for (Object[] s : targets) {
            Method m = (Method) s[1];
            Subscriber a = m.getAnnotation(Subscriber.class);
            Class<?> type = box(m.getParameterTypes()[0]);
            if (!a.tag().equals(tag) || (event != null && !type.isInstance(event))) continue;
            Runnable call = () -> {
                try {
                    m.invoke(s[0], event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            };
            if (a.mode() == ThreadMode.POST) call.run();
            else if (a.mode() == ThreadMode.ASYNC) mAsync.execute(call);
            else if (Looper.myLooper() == Looper.getMainLooper()) call.run();
            else mMainHandler.post(call);
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        return c == short.class ? Short.class : c == byte.class ? Byte.class : Character.class;
    }
}
