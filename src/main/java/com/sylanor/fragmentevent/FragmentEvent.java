/*
 * Hands out event-bound EventFragments for a Context or a Fragment through one EventLifeManager.
 * getInstance lazily builds the singleton from the static builder, and that builder's build
 * installs the configured EventBus as the default. createBuilder starts a fresh configuration with
 * GenericSubscriberInfoIndex already added, so BaseEventFragment subclasses get subscriber info.
 */
package com.sylanor.fragmentevent;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sylanor.fragmentevent.lifemanager.EventFragment;
import com.sylanor.fragmentevent.lifemanager.EventLifeManager;

import org.greenrobot.eventbus.EventBus;

/**
 * FragmentEvent是主要工具类，可以通过它获取到绑定事件类的Fragment
 *
 *  <p>使用步骤：
 *  1.先在application中初始化FragmentEvent：FragmentEvent.createBuilder().build();
* 2.在类中订阅想要监听的事件：
 *  <pre>
 * @Subscribe(threadMode = ThreadMode.MAIN)
 * public void on(SessionEvent event) {
 * }
 * </pre>
 *
 * <p>如果是自定义事件：
 * <pre>
 * FragmentEvent.createBuilder().addIndex(new MyEventBusIndex());
 * </pre>
 *
 * <p>3.FragmentEvent.getInstance().getFragment(this, SessionEvent.class)绑定事件
 *
 * */
public class FragmentEvent {
    /**
     * 单例
     */
    public static volatile FragmentEvent instance;
    /**
     * getInstance uses this builder only when no instance exists yet, so reassigning it matters
     * only before the first getInstance call.
     */
    public static volatile FragmentEventBuilder builder = createBuilder().addIndex(new GenericSubscriberInfoIndex());
    public EventLifeManager lifeManager;

    public static FragmentEventBuilder createBuilder() {
        return new FragmentEventBuilder(EventBus.builder().addIndex(new GenericSubscriberInfoIndex()));
    }

    public static FragmentEvent getInstance() {
        if (instance == null) {
            synchronized (FragmentEvent.class) {
                if (instance == null) {
                    // The constructor calls builder.build(), which first stores a plain
                    // FragmentEvent in instance; this assignment then replaces it with the one
                    // built here.
                    instance = new FragmentEvent(builder);
                }
            }
        }
        return instance;
    }

    /**
     * 获取根据附着Context绑定的无UI Fragment
     * */
    public <T extends EventFragment, K extends EventObject> T getFragment(Context context, Class<K> cls){
        return lifeManager.getEventFragmentForContext(context, cls);
    }

    /**
     * 获取根据附着Fragment绑定的无UI Fragment
     * */
    public <T extends EventFragment, K extends EventObject> T getFragment(Fragment fragment, Class<K> cls){
        return lifeManager.getEventFragmentForFragment(fragment, cls);
    }

    public FragmentEvent(FragmentEventBuilder builder){
        if (lifeManager == null) {
            lifeManager = new EventLifeManager();
        }
        // EventBus's installDefaultEventBus throws if a default bus already exists, so this must
        // run before anything, such as a BaseEventFragment constructor, calls
        // EventBus.getDefault().
        builder.build();
    }

    public FragmentEvent(){
        if (lifeManager == null) {
            lifeManager = new EventLifeManager();
        }
    }

}
