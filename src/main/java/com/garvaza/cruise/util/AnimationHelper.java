/*
 * Builds view animations: two half-second vertical slides sized by the view's own height, and a
 * rotation that stores its end angle in a tag keyed by the view's id. Because of that tag, each
 * rotateView call starts where the previous one ended.
 */
package com.garvaza.cruise.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    private static final String TAG = AnimationHelper.class.getSimpleName();

    public static TranslateAnimation createSlideOutDown() {
        // Y runs from 0 to 1.0 of the view's own height, so the view slides down by its full
        // height while X stays fixed.
        TranslateAnimation slideOutDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutDown.setDuration(500);
        return slideOutDown;
    }

    public static TranslateAnimation createSlideInUp() {
        // The reverse of the slide-out: the view starts one full height below and rises into
        // place.
        TranslateAnimation slideInUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideInUp.setDuration(500);
        return slideInUp;
    }

    public static void rotateView(View v, int direction, int duration, Animator.AnimatorListener listner) {
        float angle = 0;

        if (v != null) {
            // The tag holds the end angle of the previous call; on the first call the rotation
            // starts from 0.
            if (v.getTag(v.getId()) != null) {
                angle = (float) v.getTag(v.getId());
            }
            // Folds large angles down, for example 725 becomes 5. Exactly 360 and negative angles
            // are left as they are.
            while (angle > 360) {
                angle -= 360;
            }
        }

        // This is a signed delta to the target. With a stored angle of 270 and direction 90 it is
        // -180, so the view turns back from 270 to 90 and 90 is stored. The int cast drops any
        // fraction.
        int desAngle = (int) (direction - angle);
        v.setTag(v.getId(), angle + desAngle);

        if (v != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", angle, angle + desAngle).setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();

            animator.addListener(listner);
        }
    }
}
