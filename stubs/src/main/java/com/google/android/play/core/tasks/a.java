// Stand-in for Play Core's task completion listener under its R8 name
// (com.google.android.play.core.tasks.a): d receives the finished task.
package com.google.android.play.core.tasks;

public interface a<ResultT> {

    void d(o<ResultT> task);
}
