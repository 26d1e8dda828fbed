/*
 * Adapts RainbowTextSpan's offset getter and setter to android.util.Property, so an ObjectAnimator
 * can animate the span directly instead of looking up methods by name.
 */
package com.zenmevo.gpcard;

import android.util.Property;

/**
 * The rainbow span's offset, which the card's animator drives.
 */
class SpanOffsetProperty extends Property<RainbowTextSpan, Float> {
    final GpAdCard card;

    SpanOffsetProperty(GpAdCard card, Class<Float> type, String name) {
        super(type, name);
        this.card = card;
    }

    @Override
    public Float get(RainbowTextSpan span) {
        return span.getOffset();
    }

    @Override
    public void set(RainbowTextSpan span, Float value) {
        span.setOffset(value);
    }
}
