/*
 * Static helpers that stop view animations and play a zoom-in followed by a zoom-out on an
 * ImageView. The zoom chain is linked through listeners: the end of the zoom-in starts the
 * zoom-out, and the end of the zoom-out calls the optional callback.
 */
package kr.co.dortanix.view.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import kr.co.dortanix.adlib.R;

public class SAnim {
    public interface Callback_SAnim {
        void onAllAnimEnd();
    }

    /**
     * Cancels each view's ViewPropertyAnimator, then, if hide is true, makes each view INVISIBLE,
     * which unlike GONE keeps its layout space. An Animation started with startAnimation, as the
     * zoom methods below do, is not stopped by animate().cancel(). An empty views array does
     * nothing.
     */
    public static void cancelAnim(boolean hide, View... views) {

        for (View v : views) {
            v.animate().cancel();
        }

        if (hide) {
            for (View v : views) {
                v.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Both animations are loaded fresh on every call, so listeners set by earlier calls are never
     * shared.
     */
    public static void zoomInAndOutAnimation(Context context, final SAnim.Callback_SAnim callback_sAnim, final ImageView image) {
        Animation zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_style_md);
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out_style_md);
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.startAnimation(zoomOutAnimation);
            }
        });
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback may be null, in which case the chain just ends.
                if (callback_sAnim != null) {
                    callback_sAnim.onAllAnimEnd();
                }
            }
        });
        image.startAnimation(zoomInAnimation);
    }

    /**
     * Same zoom-in then zoom-out chain, with no notice when it ends.
     */
    public static void zoomInAndOutAnimation(Context context, final ImageView image) {
        Animation zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_style_md);
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out_style_md);
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.startAnimation(zoomOutAnimation);
            }
        });
        image.startAnimation(zoomInAnimation);
    }
}
