/*
 * Appends text to the caller's builder and shows everything collected so far, so repeated calls
 * grow the displayed text.
 */
package com.elrino.vpnapero3.ui.connectresult;

import android.widget.TextView;

public final class ConnectResultTextBinding {
    public static void appendText(StringBuilder stringBuilder, String text, TextView textView) {
        stringBuilder.append(text);
        textView.setText(stringBuilder.toString());
    }
}
