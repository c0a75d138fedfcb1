// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.AdSlot (SDK internals no registry serves):
// the placement an ad was asked for. Nothing here builds a slot, so it holds nothing.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public String getCodeId() {
        return null;
    }

    /** The bid response of a bidding slot, empty for a plain slot. */
    public String getBidAdm() {
        return null;
    }

    public int getNativeAdType() {
        return 0;
    }
}
