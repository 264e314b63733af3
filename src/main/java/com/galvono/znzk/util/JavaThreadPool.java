/*
 * Single process-wide cached thread pool for background work; excute hands each Runnable straight
 * to it.
 */
package com.galvono.znzk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class JavaThreadPool {

    private static final JavaThreadPool instance = new JavaThreadPool();

    /**
     * In a cached pool a task gets an idle thread or a new one, never a wait in a queue.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static JavaThreadPool getInstance() {
        return instance;
    }

    public void excute(Runnable runnable) {
        executor.execute(runnable);
    }
}
