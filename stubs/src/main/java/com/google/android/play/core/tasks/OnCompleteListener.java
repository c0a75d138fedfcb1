// Stand-in for Play Core's com.google.android.play.core.tasks.OnCompleteListener: a completion
// listener (an a) whose onComplete receives the finished task.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> extends a<ResultT> {

    void onComplete(Task<ResultT> task);

    @Override
    default void d(o<ResultT> task) {
        onComplete(task);
    }
}
