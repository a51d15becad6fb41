/*
 * Builds a circular-reveal animation for a Material CircularRevealWidget by running the widget's
 * own reveal-property animator and the platform's clip reveal together, starting from the widget's
 * current radius.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {
    /**
     * Precondition: the widget must already carry RevealInfo, or this throws
     * IllegalStateException. Both animators end at endRadius around (centerX, centerY), and the
     * platform one truncates the center to int, so 10.7 becomes 10.
     */
    public static Animator createRevealAnimator(CircularRevealWidget revealable, float centerX, float centerY, float endRadius) {
        ObjectAnimator revealAnimator = ObjectAnimator.ofObject(revealable, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
        CircularRevealWidget.RevealInfo revealInfo = revealable.getRevealInfo();
        if (revealInfo != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // The cast requires the widget to also be a View.
            animatorSet.playTogether(new Animator[]{revealAnimator, ViewAnimationUtils.createCircularReveal((View) revealable, (int) centerX, (int) centerY, revealInfo.radius, endRadius)});
            return animatorSet;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }
}
