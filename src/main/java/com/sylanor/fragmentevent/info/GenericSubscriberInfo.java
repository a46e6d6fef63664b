/*
 * Describes to EventBus a BaseEventFragment subclass whose one subscriber method is
 * BaseEventFragment.onEvent(Object). That method is delivered on the main thread, with priority 0,
 * and is not sticky. Its event type is found by reflection: the code walks the subclass's generic
 * superclasses up to BaseEventFragment and maps type variables along the way. If no type is found,
 * the event type is Object. The super info is kept as it was passed in.
 */
package com.sylanor.fragmentevent.info;

import com.sylanor.fragmentevent.BaseEventFragment;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * BaseEventFragment 子类的订阅者信息：唯一的订阅方法是主线程的 onEvent，事件类型为子类在
 * BaseEventFragment&lt;T&gt; 上声明的 T
 */
public class GenericSubscriberInfo implements SubscriberInfo {

    private final Class<?> subscriberClass;
    private final SubscriberInfo superSubscriberInfo;

    public GenericSubscriberInfo(Class<?> subscriberClass, SubscriberInfo superSubscriberInfo) {
        this.subscriberClass = subscriberClass;
        this.superSubscriberInfo = superSubscriberInfo;
    }

    @Override
    public Class<?> getSubscriberClass() {
        return subscriberClass;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        try {
            // getMethod finds only public methods, so onEvent(Object) must stay public. If it
            // cannot be found, registration fails with an EventBusException.
            Method method = BaseEventFragment.class.getMethod("onEvent", Object.class);
            // Each call builds a new array and works out the event type again.
            return new SubscriberMethod[]{new SubscriberMethod(method, eventType(), ThreadMode.MAIN, 0, false)};
        } catch (NoSuchMethodException e) {
            throw new EventBusException("BaseEventFragment.onEvent is missing", e);
        }
    }

    /**
     * For example, take A extends B<String> and B<X> extends BaseEventFragment<X>. At A the step
     * records X to String. At B the argument X is looked up in bound and becomes String for T, and
     * since B's superclass is BaseEventFragment, String is returned.
     */
    private Class<?> eventType() {
        Class<?> cls = subscriberClass;
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        while (cls != null && cls != BaseEventFragment.class) {
            Type type = cls.getGenericSuperclass();
            Map<TypeVariable<?>, Type> next = new HashMap<>();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                TypeVariable<?>[] params = cls.getSuperclass().getTypeParameters();
                for (int i = 0; i < args.length && i < params.length; i++) {
                    // An argument that is a type variable of the class one level down is replaced
                    // by what that class bound it to.
                    next.put(params[i], bound.containsKey(args[i]) ? bound.get(args[i]) : args[i]);
                }
                if (cls.getSuperclass() == BaseEventFragment.class && params.length > 0) {
                    Type arg = next.get(params[0]);
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    // A parameterized argument such as List<String> gives its raw class, List.
                    if (arg instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
            bound = next;
            cls = cls.getSuperclass();
        }
        // A raw superclass, an unresolved type variable, or any other kind of type reaches this
        // line and gives Object.
        return Object.class;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        return superSubscriberInfo;
    }

    @Override
    public boolean shouldCheckSuperclass() {
        return false;
    }
}
