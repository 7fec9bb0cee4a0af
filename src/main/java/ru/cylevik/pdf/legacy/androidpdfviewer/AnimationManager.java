/*
 * Drives animated scrolling and zooming of a PDFView with one ValueAnimator at a time. Each
 * animate call first stops any running animator and the scroller, then runs a 400 ms decelerating
 * animation from the start value to the target. Every frame moves or zooms the view. When the
 * animation ends or is cancelled, pages are reloaded and the scroll handle is hidden. pdfView and
 * scroller are assigned from outside, since the constructor sets neither, and must be set before
 * any animate or stop call.
 */
package ru.cylevik.pdf.legacy.androidpdfviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

class AnimationManager {
    /**
     * Target of every frame update and end callback; it must be non-null once any animation runs.
     */
    public PDFView pdfView;
    /**
     * Only one animator is live at a time, because each animate call runs stopAnimation before
     * replacing it.
     */
    public ValueAnimator animator;
    /**
     * stopAnimation calls forceFinished on it unconditionally, so it must be assigned before the
     * first animate or stop call.
     */
    public OverScroller scroller;
    /**
     * Cleared by stopAnimation together with the scroller.
     */
    public boolean running;
    /**
     * Cleared when an X or Y animation ends or is cancelled; zoom animations leave it unchanged.
     */
    public boolean scrolling;

    /**
     * Listener for horizontal offset animations. Each frame moves x and keeps the view's current
     * y; end and cancel share the same cleanup.
     */
    public class XAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animator) {
            // Frames load only the page at the current offset; pages are loaded in full once
            // motion stops.
            AnimationManager.this.pdfView.loadPages();
            AnimationManager.this.scrolling = false;
            AnimationManager.this.hideScrollHandle();
        }

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            AnimationManager.this.pdfView.loadPages();
            AnimationManager.this.scrolling = false;
            AnimationManager.this.hideScrollHandle();
        }

        @Override // android.animation.ValueAnimator.AnimatorUpdateListener
        public final void onAnimationUpdate(ValueAnimator animation) {
            // The animated value is the new x offset, e.g. stepping from 0 toward -300; y is read
            // from the view so the vertical position stays put.
            float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
            AnimationManager.this.pdfView.moveTo(floatValue, AnimationManager.this.pdfView.getCurrentYOffset(), true);
            AnimationManager.this.pdfView.loadPageByOffset();
        }
    }

    /**
     * Vertical counterpart of XAnimation: frames change y and keep the view's current x.
     */
    public class YAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animator) {
            AnimationManager.this.pdfView.loadPages();
            AnimationManager.this.scrolling = false;
            AnimationManager.this.hideScrollHandle();
        }

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            AnimationManager.this.pdfView.loadPages();
            AnimationManager.this.scrolling = false;
            AnimationManager.this.hideScrollHandle();
        }

        @Override // android.animation.ValueAnimator.AnimatorUpdateListener
        public final void onAnimationUpdate(ValueAnimator animation) {
            // The animated value is the new y offset; x is re-read each frame from the view.
            float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
            AnimationManager.this.pdfView.moveTo(AnimationManager.this.pdfView.getCurrentXOffset(), floatValue, true);
            AnimationManager.this.pdfView.loadPageByOffset();
        }
    }

    /**
     * Listener for zoom animations. Each frame zooms to the animated level around a focal point
     * fixed when the listener is built.
     */
    public class ZoomAnimation implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        public final float centerX;
        public final float centerY;

        public ZoomAnimation(float centerX, float centerY) {
            this.centerX = centerX;
            this.centerY = centerY;
        }

        /**
         * Unlike the offset listeners, zoom cleanup leaves the scrolling flag as it is.
         */
        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animation) {
            AnimationManager.this.pdfView.loadPages();
            AnimationManager.this.hideScrollHandle();
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animation) {
            AnimationManager.this.pdfView.loadPages();
            // A cancelled ValueAnimator that was running also reports onAnimationEnd afterwards,
            // so this snap can run after a zoom is interrupted too.
            AnimationManager.this.pdfView.performPageSnap();
            AnimationManager.this.hideScrollHandle();
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationRepeat(Animator animation) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationStart(Animator animation) {
        }

        @Override // android.animation.ValueAnimator.AnimatorUpdateListener
        public final void onAnimationUpdate(ValueAnimator animation) {
            float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
            // The focal point stays the same every frame, so the zoom stays anchored to the point
            // given to animateZoom.
            AnimationManager.this.pdfView.zoomCenteredTo(floatValue, new PointF(this.centerX, this.centerY));
        }
    }

    public AnimationManager() {
    }

    /**
     * The scroll handle is optional, so hiding it is skipped when the view has none.
     */
    public final void hideScrollHandle() {
        if (this.pdfView.getScrollHandle() != null) {
            this.pdfView.getScrollHandle().hide();
        }
    }

    /**
     * Stops any current animation first. Cancelling fires the old listener's cleanup before the
     * new animator starts. Example: animateXOffset(0, -300) moves x from 0 to -300 over 400 ms,
     * quickly at first and slower near the end.
     */
    public final void animateXOffset(float xOffset, float xOffsetTo) {
        stopAnimation();
        this.animator = ValueAnimator.ofFloat(xOffset, xOffsetTo);
        XAnimation xAnimation = new XAnimation();
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(xAnimation);
        this.animator.addListener(xAnimation);
        // All three animation kinds share this 400 ms duration.
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * Same flow as animateXOffset on the y axis; a running x or zoom animation is cancelled first.
     */
    public final void animateYOffset(float yOffset, float yOffsetTo) {
        stopAnimation();
        this.animator = ValueAnimator.ofFloat(yOffset, yOffsetTo);
        YAnimation yAnimation = new YAnimation();
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(yAnimation);
        this.animator.addListener(yAnimation);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * Example: animateZoom(540, 960, 1, 2.5) raises the zoom from 1 to 2.5 over 400 ms, centred on
     * (540, 960).
     */
    public final void animateZoom(float centerX, float centerY, float zoom, float zoomTo) {
        stopAnimation();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(zoom, zoomTo);
        this.animator = ofFloat;
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ZoomAnimation zoomAnimation = new ZoomAnimation(centerX, centerY);
        this.animator.addUpdateListener(zoomAnimation);
        this.animator.addListener(zoomAnimation);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * Safe to call with no animator running; the scroller is stopped in every case, so both kinds
     * of motion end.
     */
    public final void stopAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // cancel() runs the current listener's cancel and end callbacks before the field is
            // cleared.
            valueAnimator.cancel();
            // Clearing the field makes a second stop call skip the cancel.
            this.animator = null;
        }
        this.running = false;
        this.scroller.forceFinished(true);
    }
}
