/*
 * Supplies EventBus subscriber info by class: subclasses of BaseEventFragment get a
 * GenericSubscriberInfo with no parent info, and BaseEventFragment itself gets an
 * EmptySubscriberInfo. Any other class gets null, which leaves EventBus to find its methods by
 * reflection.
 */
package com.sylanor.fragmentevent;

import com.sylanor.fragmentevent.info.EmptySubscriberInfo;
import com.sylanor.fragmentevent.info.GenericSubscriberInfo;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 为BaseEventFragment的子类提供订阅者信息的索引
 *
 * */
public class GenericSubscriberInfoIndex implements SubscriberInfoIndex {
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        if (BaseEventFragment.class.isAssignableFrom(subscriberClass)
                && subscriberClass != BaseEventFragment.class) {
            return new GenericSubscriberInfo(subscriberClass, null);
        } else if (subscriberClass == BaseEventFragment.class) {
            return new EmptySubscriberInfo();
        } else {
            return null;
        }

    }
}
