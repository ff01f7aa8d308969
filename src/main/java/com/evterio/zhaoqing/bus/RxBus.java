/*
 * Process-wide singleton built lazily through a holder class. post pushes events into a serialized
 * PublishSubject, and toObservable filters that stream by type.
 */
package com.evterio.zhaoqing.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于RxJava 2的事件总线：post发出的事件送给所有订阅了该类型的观察者。
 */
public class RxBus {

    /**
     * toSerialized lets onNext be called from several threads. A PublishSubject keeps no history,
     * so subscribers only see events posted after they subscribe.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return SingleHolder.instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 只收到eventType类型（含子类）的事件。
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * Initialized on the first getInstance call, and JVM class initialization keeps it to one
     * instance.
     */
    private static class SingleHolder {
        private static final RxBus instance = new RxBus();
    }
}
