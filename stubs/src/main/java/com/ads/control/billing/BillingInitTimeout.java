// Stand-in for the ads library's com.ads.control.billing.BillingInitTimeout (missing from the first
// commit): run when billing has not finished its start in time; it marks the start finished and
// hands the caller's flow on.
package com.ads.control.billing;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.TimeoutException;

public class BillingInitTimeout implements Runnable {
    private final BillingManager manager;
    private final OnFailureListener listener;

    public BillingInitTimeout(BillingManager manager, OnFailureListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (manager.initBillingFinish) return;
        manager.initBillingFinish = true;
        listener.onFailure(new TimeoutException("billing start timed out"));
    }
}
