package com.zenmevo.gpcard;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * Sets the spannable text again on each frame, so the span repaints with its new offset.
 */
class SpanAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final GpAdCard card;
    final TextView textView;
    final SpannableString text;

    SpanAnimationListener(GpAdCard card, TextView textView, SpannableString text) {
        this.card = card;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Setting the same spannable again makes the TextView lay out and draw anew. This picks up
        // the span's new offset on every frame.
        textView.setText(text);
    }
}
