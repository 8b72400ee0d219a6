/*
 * Implements every Animator.AnimatorListener callback as a no-op, so subclasses or anonymous
 * listeners override only the events they react to.
 */
package com.norronor.portal.ui.myView;

import android.animation.Animator;

/**
 * An AnimatorListener with empty callbacks; override only the ones needed.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
