/*
 * Utility methods for the fragment event code. Main-thread checks compare the current Looper with
 * the main Looper. getEventFragmentClass reads which EventFragment class an EventObject subclass
 * names as its type argument. createEventFragment then builds that class through its public
 * (Context, Lifecycle) constructor.
 */
package com.sylanor.fragmentevent.util;

import android.content.Context;
import android.os.Looper;

import com.sylanor.fragmentevent.EventObject;
import com.sylanor.fragmentevent.lifemanager.EventFragment;
import com.sylanor.fragmentevent.lifemanager.Lifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 线程判断、集合快照，以及由事件类找到并创建处理它的 EventFragment
 */
public final class Utils {

    private Utils() {
    }

    public static boolean isOnMainThread() {
        // A thread with no Looper gets null here, so it counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    /**
     * 遍历时可安全修改原集合的副本
     */
    public static <T> List<T> getSnapshot(Collection<T> other) {
        // The copy is taken once, so changes to the original collection made during iteration do
        // not affect the loop.
        return new ArrayList<>(other);
    }

    /**
     * 事件类在 EventObject&lt;T&gt; 上声明的 T，即处理该事件的 Fragment 类
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends EventFragment> getEventFragmentClass(Class<? extends EventObject> eventObjectClass) {
        Class<?> cls = eventObjectClass;
        // Checks each class up the hierarchy for a direct EventObject<...> superclass. For
        // example, Login extends EventObject<LoginFragment> gives LoginFragment, and a subclass of
        // Login finds it one level up.
        while (cls != null && cls != EventObject.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == EventObject.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable or a parameterized argument is not a Class, so the walk goes on
                // and ends in the exception below.
                if (arg instanceof Class) {
                    return (Class<? extends EventFragment>) arg;
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalArgumentException(eventObjectClass + " does not name its EventFragment");
    }

    /**
     * 以 (Context, Lifecycle) 构造函数创建 EventFragment
     */
    public static EventFragment createEventFragment(Class<? extends EventFragment> cls, Context context, Lifecycle lifecycle) {
        try {
            // getConstructor matches only a public constructor. A missing constructor, an abstract
            // class or an exception inside the constructor is rethrown as IllegalStateException.
            return cls.getConstructor(Context.class, Lifecycle.class).newInstance(context, lifecycle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
