// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.FilterWord (SDK internals no registry
// serves): a reason a user gives for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
