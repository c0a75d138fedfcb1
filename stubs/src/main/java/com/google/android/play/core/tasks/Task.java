// Stand-in for Play Core's task (com.google.android.play.core.tasks.Task): c adds a completion
// listener (the name the decompiled callers use); it runs on the main looper once the task is done.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {

    public abstract Task<ResultT> c(a<? super ResultT> listener);
}
