// Stand-in for the ad library's callback under the R8 name the decompiled code gives it
// (com.ads.control.ads.k): an AdCallback whose events arrive under the short names the callers
// override: a next action, b failed to load, c failed to show. The callers also override f (native
// ad loaded) and g (reward earned), which never come, as ads never fill.
package com.ads.control.ads;

import com.adcolony.sdk.m4;
import com.ads.control.ads.wrapper.a;

import retrofit2.adapter.rxjava2.d;

public abstract class k extends AdCallback {

    public void a() {
    }

    public void b(m4 error) {
    }

    public void c(m4 error) {
    }

    public void f(a nativeAd) {
    }

    public void g(d rewardItem) {
    }

    @Override
    public final void onNextAction() {
        a();
    }

    @Override
    public final void onAdFailedToLoad(m4 error) {
        b(error);
    }

    @Override
    public final void onAdFailedToShow(m4 error) {
        c(error);
    }
}
