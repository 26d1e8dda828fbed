/*
 * Walks the view tree depth first: a TextView, subclasses included, gets the typeface, a ViewGroup
 * is recursed into child by child, and any other view is left unchanged.
 */
package com.base.ads;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceApplier {
    /**
     * Sets the typeface on every TextView inside the view.
     */
    public static void apply(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), typeface);
            }
        }
    }
}
