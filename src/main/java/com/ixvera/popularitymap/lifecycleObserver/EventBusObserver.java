/*
 * Ties the EventBus registration of a lifecycle owner to that owner's lifecycle. The owner is
 * registered at ON_CREATE and unregistered at ON_DESTROY, so this observer must be added to the
 * owner's Lifecycle before it reaches ON_CREATE. The start, resume, pause and stop hooks do
 * nothing.
 */
package com.ixvera.popularitymap.lifecycleObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wd.libcommon.utils.CommonLogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述： 用于控制EventBus的注册与反注册
 **/
public class EventBusObserver implements LifecycleObserver {
    private final LifecycleOwner lifecycleOwner;
    private final EventBus eventBus;
    public EventBusObserver(LifecycleOwner lifecycleOwner,EventBus eventBus){
        this.lifecycleOwner = lifecycleOwner;
        this.eventBus = eventBus;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        CommonLogUtil.i("位置:" + lifecycleOwner.getClass().getSimpleName());
        // The owner itself is the subscriber, not this observer, so the owner must declare the
        // @Subscribe methods that EventBus requires.
        eventBus.register(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        CommonLogUtil.i("位置:" + lifecycleOwner.getClass().getSimpleName());
        eventBus.unregister(lifecycleOwner);
    }

}
