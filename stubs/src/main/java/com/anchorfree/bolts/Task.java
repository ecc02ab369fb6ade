// Replacement for the maker's fork of the Bolts task library (not served by any registry): a task
// that ends with a result or an error, plus the two shared executors the SDK uses. Own code.
package com.anchorfree.bolts;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Task<T> {
    public static final Executor BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Executor UI_THREAD_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    T result;
    Exception error;
    boolean completed;

    /** The error the task ended with, or null. */
    public synchronized Exception getError() {
        return error;
    }

    synchronized boolean complete(T result, Exception error) {
        if (completed) return false;
        this.result = result;
        this.error = error;
        completed = true;
        notifyAll();
        return true;
    }
}
