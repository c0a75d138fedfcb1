// Stand-in for Pangle's image loader com.bytedance.sdk.component.image.DecodeMode: RAW results are not put into the ImageView.
package com.bytedance.sdk.component.image;

public enum DecodeMode {
    AUTO, RAW
}
