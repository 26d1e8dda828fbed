package com.zenmevo.gpcard;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Cancels the animator kept in the view's tag when the view leaves its window, e.g. when the exit
 * dialog closes.
 */
class AnimatorDetachListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ((ObjectAnimator) v.getTag()).cancel();
    }
}
