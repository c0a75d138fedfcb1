// Stand-in for Play Core's task implementation under its R8 name
// (com.google.android.play.core.tasks.o): a task that has finished with a result; f tells whether
// it succeeded and e gives the result. Listeners added with c run on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class o<ResultT> extends Task<ResultT> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ResultT result;

    /** A task finished successfully with this result. */
    public o(ResultT result) {
        this.result = result;
    }

    public boolean f() {
        return true;
    }

    public ResultT e() {
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<ResultT> c(a<? super ResultT> listener) {
        MAIN.post(() -> ((a<ResultT>) listener).d(this));
        return this;
    }
}
