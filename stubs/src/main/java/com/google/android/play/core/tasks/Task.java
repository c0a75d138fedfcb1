// Stand-in for Play Core's task (com.google.android.play.core.tasks.Task): a task that has finished
// successfully with a result. Listeners added with addOnCompleteListener run on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<ResultT> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ResultT result;

    /** A task finished successfully with this result. */
    public Task(ResultT result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    @SuppressWarnings("unchecked")
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<? super ResultT> listener) {
        MAIN.post(() -> ((OnCompleteListener<ResultT>) listener).onComplete(this));
        return this;
    }
}
