/*
 * Paints its text with a horizontal LinearGradient while shimmering, and with the plain paint
 * otherwise. onSizeChanged rebuilds the gradient for each new width. The first onLayout marks the
 * view ready and hands it once to the setup listener. setGradientX moves the band and triggers a
 * redraw.
 */
package com.solrerix.screenlock.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ShimmerCallbacks;
import unnamed.Shimmerable;

/**
 * A TextView whose text a bright band sweeps across while it shimmers. ShimmerAnimator moves the
 * band through setGradientX; the view is ready once its first layout has given it a width.
 */
public class ShimmerTextView extends TextView implements Shimmerable {

    private static final int HIGHLIGHT = 0xffffffff;

    private ShimmerCallbacks.OnSetupListener setupListener;
    private boolean animationReady;
    private boolean shimmering;
    private float gradientX;
    private LinearGradient gradient;
    private final Matrix gradientMatrix = new Matrix();

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isAnimationReady() {
        return animationReady;
    }

    @Override
    public void setAnimationSetupCallback(ShimmerCallbacks.OnSetupListener callback) {
        setupListener = callback;
    }

    @Override
    public void setShimmering(boolean isShimmering) {
        shimmering = isShimmering;
    }

    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band is as wide as the view and starts just left of it.
        int color = getCurrentTextColor();
        // CLAMP extends the end colors past the gradient's range, so outside the band the text
        // keeps its own color.
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, HIGHLIGHT, color},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!animationReady) {
            animationReady = true;
            if (setupListener != null) {
                // The listener is cleared and animationReady never resets, so a listener set after
                // the first layout is never called; callers check isAnimationReady first.
                setupListener.onSetup(this);
                setupListener = null;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering && gradient != null) {
            // The highlight sits at -w/2 + 2*gradientX; for w = 200 it is at x = 0 when gradientX
            // = 50, and at x = 200 when gradientX = 150.
            gradientMatrix.setTranslate(2 * gradientX, 0);
            gradient.setLocalMatrix(gradientMatrix);
            getPaint().setShader(gradient);
        } else {
            // The Paint is reused across draws, so the shader must be cleared here or the last
            // band would stay after shimmering stops.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
