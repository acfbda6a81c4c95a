package com.ajts.androidmads.fontutils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Replacement for the FontUtils library, which is not served: sets a view's typeface.
 */
public class FontUtils {

    public void applyFontToView(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }
}
