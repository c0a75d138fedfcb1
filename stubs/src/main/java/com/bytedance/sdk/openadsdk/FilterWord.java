// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.FilterWord (SDK internals no registry
// serves): a reason a user gives for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    public final String id;
    public final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
