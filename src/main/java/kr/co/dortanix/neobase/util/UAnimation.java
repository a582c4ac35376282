/*
 * Plays a zoom-in animation on the given image and, when it ends, a zoom-out animation, both
 * loaded as anim resources through the supplied context.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import kr.co.dortanix.adlib.R;

public class UAnimation {
  static void zoomInAndOutAnimation(Context _context, final ImageView _image){
    final Animation zoomIn_anim = AnimationUtils.loadAnimation(_context, R.anim.zoom_in_style_md);
    final Animation zoomOut_anim = AnimationUtils.loadAnimation(_context, R.anim.zoom_out_style_md);
    zoomIn_anim.setAnimationListener(
      new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
          // Starting zoom-out from zoom-in's end callback chains the two in order; zoom-out has no
          // listener of its own, so the pair runs once and does not loop.
          _image.startAnimation(zoomOut_anim);
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      }
    );
    _image.startAnimation(zoomIn_anim);
  }
}
