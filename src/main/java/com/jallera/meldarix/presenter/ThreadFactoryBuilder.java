/*
 * Thread factory that names each new thread with a configured prefix plus a counter, configured
 * through the nested Builder that sets the prefix on one instance.
 */
package com.jallera.meldarix.presenter;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadFactoryBuilder implements ThreadFactory {
    //当前线程工厂生产的线程名前缀
    public String threadName;

    //当前线程的计数
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        //线程名为前缀加上从1开始的计数
        return new Thread(runnable, threadName + mCount.getAndIncrement());
    }

    /**
     * 用于构建线程工厂并设置线程名字
     */
    public static class Builder {
        ThreadFactoryBuilder threadFactory = new ThreadFactoryBuilder();

        public Builder setThreadName(String threadName) {
            threadFactory.threadName = threadName;
            return Builder.this;
        }

        /**
         * Each call returns the same instance, so repeated builds share one prefix and counter.
         */
        public ThreadFactoryBuilder build() {
            return threadFactory;
        }
    }

}
