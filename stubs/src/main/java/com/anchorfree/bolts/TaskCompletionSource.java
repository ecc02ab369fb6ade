// Replacement for the maker's fork of the Bolts task library (not served by any registry): the
// producer side of a Task. Own code.
package com.anchorfree.bolts;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.complete(result, null)) throw new IllegalStateException("Task already completed");
    }

    /** Ends the task with the given error. */
    public void setError(Exception error) {
        if (!task.complete(null, error)) throw new IllegalStateException("Task already completed");
    }
}
