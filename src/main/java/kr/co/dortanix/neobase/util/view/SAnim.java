/*
 * Plays a zoom-in animation on a view, then the zoom-out animation once it ends, as a single pass
 * with no looping.
 */
package kr.co.dortanix.neobase.util.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kr.co.dortanix.adlib.R;

public class SAnim {

    public static void zoomInAndOutAnimation(final Context context, final View view) {
        // Both animations are loaded before the listener is set so the listener can start the same
        // zoom-out instance.
        final Animation zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_style_md);
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out_style_md);
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting zoom-out from the end callback keeps the two animations in sequence
                // instead of having one replace the other.
                view.startAnimation(zoomOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Returns at once; the zoom-out runs later from the listener.
        view.startAnimation(zoomInAnimation);
    }
}
