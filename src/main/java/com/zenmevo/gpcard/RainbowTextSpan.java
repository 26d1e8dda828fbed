/*
 * Paints text with a band of colours from the rainbow array that shifts as offset changes.
 * Implementing UpdateAppearance marks it as a span whose changes affect drawing only, not layout.
 */
package com.zenmevo.gpcard;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.appsbangla.birjoghono.R;

class RainbowTextSpan extends CharacterStyle implements UpdateAppearance {
    private final int[] colors;
    private Shader shader = null;
    private Matrix matrix = new Matrix();
    private float offset = 0;

    public RainbowTextSpan(Context context) {
        colors = context.getResources().getIntArray(R.array.rainbow);
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float o) {
        offset = o;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setStyle(Paint.Style.FILL);
        // Band length is text size times colour count; for example, 40 px text with 7 colours
        // gives 280 px. The gradient is built once from the first paint's size and mirrored beyond
        // that length.
        float width = textPaint.getTextSize() * colors.length;
        if (shader == null) {
            shader = new LinearGradient(0, 0, 0, width, colors, null,
                    Shader.TileMode.MIRROR);
        }
        matrix.reset();
        // The rotation turns the vertical gradient horizontal, then the translation shifts it by
        // offset band lengths. An offset of 1.5 moves it one and a half bands.
        matrix.setRotate(90);
        matrix.postTranslate(offset * width, 0);
        shader.setLocalMatrix(matrix);
        textPaint.setShader(shader);
    }
}
