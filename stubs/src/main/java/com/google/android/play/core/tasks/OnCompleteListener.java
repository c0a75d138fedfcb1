// Stand-in for Play Core's com.google.android.play.core.tasks.OnCompleteListener: onComplete
// receives the finished task.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
