/*
 * Hands out one NamedExecutor per name from a shared map guarded by a lock, so every caller asking
 * for the same name shares one pool. Each NamedExecutor builds its ThreadPoolExecutor on first
 * use, or again after it has been shut down, and runs tasks without a queue.
 */
package com.pelnemex.dlnasender.manager;

import com.pelnemex.dlnasender.StringBuilders;

import java.util.HashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类，按名称管理线程池
 */
public final class ExecutorManager {

    public static HashMap executors = new HashMap();
    public static Object lock = new Object();

    public static NamedExecutor getExecutor(String name) {
        NamedExecutor executor;
        // Lookup and insert happen under one lock, so two threads cannot create separate executors
        // for the same name.
        synchronized (lock) {
            executor = (NamedExecutor) executors.get(name);
            if (executor == null) {
                executor = new NamedExecutor(name);
                executors.put(name, executor);
            }
            return executor;
        }
    }

    public static final class NamedExecutor {

        public String name = null;
        public int corePoolSize = 1;
        public int maxPoolSize = 1;
        public long keepAliveTime = 5L;
        public ThreadPoolExecutor executor = null;

        public NamedExecutor(String name) {
            this.name = name;
        }

        public final synchronized void execute(final Runnable r) {
            if (r == null) {
                return;
            }
            if ((this.executor == null) || (this.executor.isShutdown())) {
                // With one thread and a SynchronousQueue, a task submitted while another is still
                // running is rejected by AbortPolicy with RejectedExecutionException instead of
                // waiting. The keep-alive value is in milliseconds.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime,
                        TimeUnit.MILLISECONDS, new SynchronousQueue(), new ThreadFactory() {

                    public final Thread newThread(Runnable runnable) {
                        // Each thread name joins the prefix, the executor name and the runnable's
                        // hash code.
                        return new Thread(runnable, StringBuilders.startBuilder("DlnaSenderThreadPool_").append(name).append(runnable.hashCode()).toString());
                    }
                }, new ThreadPoolExecutor.AbortPolicy());
            }
            this.executor.execute(r);
        }
    }
}
