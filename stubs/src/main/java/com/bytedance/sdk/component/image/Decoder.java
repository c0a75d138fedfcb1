// Stand-in for Pangle's image loader interface com.bytedance.sdk.component.image.Decoder (SDK internals no registry serves): a pluggable decoder; the loader's callers plug none.
package com.bytedance.sdk.component.image;

public interface Decoder {
}
