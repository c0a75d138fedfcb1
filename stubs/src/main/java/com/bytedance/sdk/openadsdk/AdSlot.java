// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.AdSlot (SDK internals no registry serves):
// the placement an ad was asked for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;
    private final String bidAdm;
    private final int nativeAdType;

    public AdSlot(String codeId, String bidAdm, int nativeAdType) {
        this.codeId = codeId;
        this.bidAdm = bidAdm;
        this.nativeAdType = nativeAdType;
    }

    public String getCodeId() {
        return codeId;
    }

    /** The bid response of a bidding slot, empty for a plain slot. */
    public String getBidAdm() {
        return bidAdm;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }
}
