/*
 * Runs translation, fade and flip animations on views through ViewPropertyAnimator, set up by a
 * chained WTransAnim object. withTransAnim creates the UAnimation singleton on first use but
 * returns a new WTransAnim on every call, so interpolator, size and callback belong to each
 * instance. The callback fires at most once: it is attached as an end action only if set before a
 * start method is called, it is cleared once it fires, and cancelAnim clears it too.
 */
package kr.co.dortanix.view.util;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import kr.co.dortanix.neobase.util.ULog;

public class UAnimation {
    private static final String TAG = "UAnimation";

    private static UAnimation SINGLE_U;
    
    public static final int FLIP_DIRECT_LEFT_TO_RIGHT = 0; //Y axis
    public static final int FLIP_DIRECT_RIGHT_TO_LEFT = 1; //Y axis
    public static final int FLIP_DIRECT_DOWN_TO_UP = 2; //X axis
    public static final int FLIP_DIRECT_UP_TO_DOWN = 3; //X axis

    public static interface Callback {
        void onEndAction();
    }

    public static WTransAnim withTransAnim() {
        if (SINGLE_U == null) {
            SINGLE_U = new UAnimation();
        }

        return SINGLE_U.getTransAnim();
    }

    private WTransAnim getTransAnim() {
        return new WTransAnim();
    }

    private UAnimation() {

    }

    public static class WTransAnim {
        private Interpolator mInterpolator = new LinearInterpolator();
        /**
         * Pixel size that the percentages are taken of; initAnim sets it, and each vertical or
         * horizontal start overwrites it from its dpSize argument.
         */
        private float mTotalSizePx; 

        public Callback mCallback;

        // Fires the callback once when an animation ends
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // One runnable serves every start method of this instance; if several animations
                // end, only the first to finish fires the callback, because it clears mCallback.
                if (mCallback != null) {
                    mCallback.onEndAction();
                    mCallback = null;
                }
            }
        };

        private WTransAnim() {

        }

        public void cancelAnim(boolean hide, View... views) {
            // Clearing here keeps a start made after this cancel from firing the callback meant
            // for the cancelled run; ViewPropertyAnimator does not run end actions when cancelled.
            if (mCallback != null) {
                mCallback = null;
            }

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
         * With a null context it logs and returns unchanged; otherwise it reads the dimension in
         * pixels and uses the given interpolator, or a new linear one when null is passed.
         */
        public WTransAnim initAnim(Context ctx, int dimenIdSize, Interpolator animInterpolator) {
            if (ctx == null) {
                ULog.e(TAG, "initAnim", "context==null");
                return this;
            }

            mTotalSizePx = ctx.getResources().getDimension(dimenIdSize);

            if (animInterpolator == null)
			{
				mInterpolator = new LinearInterpolator();
			} else {
				mInterpolator = animInterpolator;
			}

            return this;
        }

        public WTransAnim setCallback(Callback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * Moves the view along Y from an offset to goal plus offset, both as percentages of dpSize
         * converted to pixels. Example: if SUi.dpToPx gives 200, animDiffPercent 10 and
         * goalPercent 50 give an offset of 20 and a goal of 100, so translationY starts at 20 and
         * animates to 120; with isInverted the values become -20 and -120. A zero size returns
         * before the view is touched.
         */
        public void startVerticalAnim(final View anim, float animDiffPercent, float goalPercent, long animDuration, long animDelay, boolean isInverted, int dpSize) {
            mTotalSizePx = SUi.dpToPx(dpSize);
            if (mTotalSizePx == 0) {
                return;
            }

            float toYValue = goalPercent / 100 * mTotalSizePx;
            float offSetYValue = mTotalSizePx * (animDiffPercent / 100);

            if (isInverted) {
                toYValue = -toYValue;
                offSetYValue = -offSetYValue;
            }
        
            // Cancelling first keeps a running animation on the view from competing with the new
            // one.
            anim.animate().cancel();
            anim.setVisibility(View.VISIBLE);

            // Duration 0 jumps straight to the end value; no end action runs, so a set callback is
            // not fired and stays stored for the next animation.
            if (animDuration == 0) {
                anim.setTranslationY(toYValue + offSetYValue);
            } else {
                anim.setTranslationY((offSetYValue));
                ViewPropertyAnimator a =  anim.animate()
                        .translationY(toYValue + offSetYValue)
                        .setDuration(animDuration)
                        .setInterpolator(mInterpolator)
                        .setStartDelay(animDelay)
                ;

                if (mCallback != null) {
                    a.withEndAction(runnable);    
                }
                a.start();    
            }
        }

        /**
         * Same as startVerticalAnim on the X axis, with the computed values logged before
         * inversion.
         */
        public void startHorizonAnim(final View anim, float animDiffPercent, float goalPercent, long animDuration, long animDelay, boolean isInverted, int dpSize) {
            mTotalSizePx = SUi.dpToPx(dpSize);
            if (mTotalSizePx == 0) {
                return;
            }

            float toXValue = goalPercent / 100 * mTotalSizePx;
            float offSetXValue = mTotalSizePx * (animDiffPercent / 100);
            ULog.d(TAG, "mTotalSizePx=" + mTotalSizePx, "toXValue=" + toXValue, "offSetXValue=" + offSetXValue, "transX=" + (toXValue + offSetXValue));

            if (isInverted) {
                toXValue = -toXValue;
                offSetXValue = -offSetXValue;
            }

            anim.animate().cancel();
            anim.setVisibility(View.VISIBLE);

            if (animDuration == 0) {
                anim.setTranslationX(toXValue + offSetXValue);
            } else {
                anim.setTranslationX((offSetXValue));
                ViewPropertyAnimator a =  anim.animate()
                        .translationX(toXValue + offSetXValue)
                        .setDuration(animDuration)
                        .setInterpolator(mInterpolator)
                        .setStartDelay(animDelay)
                ;

                if (mCallback != null) {
                    a.withEndAction(runnable);
                }

                a.start();

            }
        }

        /**
         * Fades the view to goalAlpha without using mTotalSizePx; duration 0 sets the alpha at
         * once and does not fire the callback.
         */
        public void startAlphaAnim(final View anim, long animDuration, long animDelay, float goalAlpha) {
            anim.setVisibility(View.VISIBLE);

            if (animDuration == 0) {
                anim.animate().cancel();
                anim.setAlpha(goalAlpha);
            } else {
                anim.animate().cancel();
                ViewPropertyAnimator a = anim.animate()
                .setDuration(animDuration)
                .setInterpolator(mInterpolator)
                .setStartDelay(animDelay)
                .alpha(goalAlpha);
                        
                if (mCallback != null) {
                    a.withEndAction(runnable);
                }
             	a.start();
            }
        }

        /**
         * Rotates by flipCount full turns relative to the current rotation, so flipCount 2 gives
         * 720 degrees; directions 0 and 1 turn about Y and directions 2 and 3 about X, with the
         * second of each pair negated. Duration 0 leaves the rotation unchanged. An index outside
         * 0 to 3 rotates nothing, yet the animator still runs for the duration and fires the
         * callback.
         */
        public void startFlipAnim(final View anim, long animDuration, long animDelay, int flipDirectIdx, int flipCount) {
        	float flipDegrees = flipCount * 360;
        	
            anim.animate().cancel();
            anim.setVisibility(View.VISIBLE);

            if (animDuration == 0) {
                
            } else {
                ViewPropertyAnimator a = anim.animate()
                .setDuration(animDuration)
                .setInterpolator(mInterpolator)
                .setStartDelay(animDelay);
                
                switch (flipDirectIdx)
                {
                	case FLIP_DIRECT_LEFT_TO_RIGHT:
                		a.rotationYBy(flipDegrees);
                		break;

                	case FLIP_DIRECT_RIGHT_TO_LEFT:
                		a.rotationYBy(-flipDegrees);
                		break;

                	case FLIP_DIRECT_DOWN_TO_UP:
                		a.rotationXBy(flipDegrees);
                		break;

                	case FLIP_DIRECT_UP_TO_DOWN:
                		a.rotationXBy(-flipDegrees);
                		break;
                }

                if (mCallback != null) {
                    a.withEndAction(runnable);
                }
                a.start();

            }
        }

    }
}
