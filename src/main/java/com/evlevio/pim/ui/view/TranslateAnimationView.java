/*
 * Slides a view vertically by a fixed pixel offset and remembers whether it is in the shown state.
 * show and hide each run a 500 ms translate animation down or up by moveHeight. Afterwards they
 * move the view's layout bounds by the same amount, so it stays where the animation left it.
 * hiddenImmediate instead parks the view above its spot through its RelativeLayout top margin.
 * show and hide shift the view from wherever it is and do not check isShown, so calls must
 * alternate, as toggle does.
 */
package com.evlevio.pim.ui.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class TranslateAnimationView {

    private View animView;
    private boolean isShown;
    private int moveHeight;
    private Animation animTranslate;

    public TranslateAnimationView(View animView, int moveHeight) {
        this.animView = animView;
        this.moveHeight = moveHeight;
    }

    public boolean isShown() {
        return isShown;
    }

    public void toggle() {
        if (isShown) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        isShown = true;
        smoothMoving(moveHeight);
    }

    public void hide() {
        isShown = false;
        smoothMoving(-moveHeight);
    }

    /**
     * Requires RelativeLayout.LayoutParams on animView or the cast fails. The margin is absolute
     * and nothing is animated: with moveHeight 120 the top edge sits 120 px above its anchor, the
     * offset a later show slides back.
     */
    public void hiddenImmediate() {
        isShown = false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animView.getLayoutParams();
        params.topMargin = -moveHeight;
        animView.setLayoutParams(params);
    }

    /**
     * The parameter shadows the field, so hide's negative offset is what both the animation and
     * the listener use.
     */
    private void smoothMoving(final int moveHeight) {
        Animation animTranslate = new TranslateAnimation(0, 0, 0, moveHeight);
        animTranslate.setDuration(500);
        animTranslate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // A view animation only draws the view moved. Shifting the real bounds by the same
            // offset (top 0 to 120 for an offset of 120) keeps the view there, with its touch area
            // in step, once the animation ends.
            @Override
            public void onAnimationEnd(Animation animation) {
                int[] pos = {animView.getLeft(),
                        animView.getTop() + moveHeight,
                        animView.getRight(),
                        animView.getBottom() + moveHeight};
                animView.layout(pos[0], pos[1], pos[2], pos[3]);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animTranslate.setFillEnabled(true);
        animView.startAnimation(animTranslate);
    }
}
