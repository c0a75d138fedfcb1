// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.NamedRunnable: a task with a name
// (the SDK's names are hidden strings, so it is kept and not shown).
package com.bytedance.sdk.component.thread;

public abstract class NamedRunnable implements Runnable {

    public final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }
}
