/*
 * Describes a subscriber that has no subscriber methods: a null class, no super info and no
 * superclass check.
 */
package com.sylanor.fragmentevent.info;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;

/**
 * 没有订阅方法的订阅者信息
 */
public class EmptySubscriberInfo implements SubscriberInfo {

    @Override
    public Class<?> getSubscriberClass() {
        return null;
    }

    @Override
    public SubscriberMethod[] getSubscriberMethods() {
        // Returns an empty array rather than null, so callers can loop over it without a check.
        return new SubscriberMethod[0];
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        return null;
    }

    @Override
    public boolean shouldCheckSuperclass() {
        return false;
    }
}
