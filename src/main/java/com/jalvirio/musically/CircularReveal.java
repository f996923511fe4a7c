/*
 * Plays a one-shot circular reveal on a view. The constructor only posts expand to the view's
 * queue, so setExpandDur must be called in the same main-thread turn as the constructor to change
 * the duration. expand then builds the animator, makes the view visible and starts it. The
 * listener field is read only when the animation ends, so a listener set at any point before then
 * still receives EXPANDED.
 */
package com.jalvirio.musically;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Reveals a view in a growing circle from a centre point, starting on the view's next frame so
 * that the settings made after construction apply, and tells the listener when it has ended.
 */
public class CircularReveal {

    public interface CircularRevealListener {
        void onAnimationEnd(int animState);
    }

    static final int EXPANDED = 1;

    private final View view;
    private final int centerX, centerY;
    private int expandDur = 500;
    private CircularRevealListener listener;

    public CircularReveal(View view, int centerX, int centerY) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
        view.post(this::expand);
    }

    public void setExpandDur(int expandDur) {
        this.expandDur = expandDur;
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setCircularRevealListener(CircularRevealListener listener) {
        this.listener = listener;
    }

    private void expand() {
        // The radius is the view's diagonal, so the circle covers the whole view from any centre
        // inside it: a 300 by 400 view gives 500.
        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, radius);
        animator.setDuration(expandDur);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(EXPANDED);
                }
            }
        });
        view.setVisibility(View.VISIBLE);
        animator.start();
    }
}
