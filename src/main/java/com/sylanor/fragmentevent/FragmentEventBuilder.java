/*
 * Collects subscriber indexes into an EventBusBuilder. build then installs that bus as EventBus's
 * default and resets FragmentEvent.instance to a new FragmentEvent, under the same lock that
 * getInstance uses.
 */
package com.sylanor.fragmentevent;

import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class FragmentEventBuilder {
    public EventBusBuilder eventBusBuilder;

    public FragmentEventBuilder(EventBusBuilder eventBusBuilder) {
        this.eventBusBuilder = eventBusBuilder;
    }

    public FragmentEventBuilder addIndex(SubscriberInfoIndex index) {
        eventBusBuilder.addIndex(index);
        return this;
    }

    public void build() {
        synchronized (FragmentEvent.class) {
            eventBusBuilder.installDefaultEventBus();
            FragmentEvent.instance = new FragmentEvent();
        }
    }
}
