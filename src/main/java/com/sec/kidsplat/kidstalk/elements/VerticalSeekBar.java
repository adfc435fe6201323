/*
 * Turns the horizontal SeekBar into a vertical volume slider by swapping width and height when
 * sizing and rotating the canvas when drawing. Touches are handled by hand: the touch height sets
 * the progress, which is pushed to the shared VolumeController and mirrored into a sibling
 * volume_text label. Down and up events hold and release the activity's volume-bar hide timer.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sec.kidsplat.kidstalk.KidsTalkActivity;
import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.controller.VolumeController;

import java.lang.ref.WeakReference;

public class VerticalSeekBar extends SeekBar {
    private WeakReference<Context> mContext;
    private WeakReference<VolumeController> mVolumeController;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this constructor, the one layout inflation uses, sets the weak context and controller
     * that touch handling reads.
     */
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = new WeakReference<>(context);
        this.mVolumeController = new WeakReference<>(VolumeController.getInstance(context.getApplicationContext()));
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing swapped sizes makes the superclass lay out its track and thumb along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured as a horizontal bar with the specs swapped, then the size is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by the height puts the start of the bar at the
        // bottom and its end at the top.
        c.rotate(-90.0f);
        c.translate(-getHeight(), 0.0f);
        super.onDraw(c);
    }

    public void updateThumb() {
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The casts below require the view's context to be a KidsTalkActivity.
        Context context = this.mContext.get();
        // Down holds the volume bar open, and up restarts its hide timer.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateVolume(event);
                if (context != null) {
                    ((KidsTalkActivity) context).cancelTimerHideVolumeBar();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (context != null) {
                    ((KidsTalkActivity) context).scheduleTimer();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updateVolume(event);
                break;
        }
        return true;
    }

    private void updateVolume(MotionEvent event) {
        int max = getMax();
        int height = getHeight();
        // Progress counts up from the bottom: with max 15 and height 300, a touch at y = 100 gives
        // 15 - 5 = 10, the top gives 15 and the bottom 0.
        setProgress(max - (int) (max * event.getY() / height));
        VolumeController volumeController = this.mVolumeController.get();
        if (volumeController != null) {
            volumeController.setCurVolume(getProgress());
            volumeController.updateVolumeSeekBar();
        }
        // Re-running the swapped size change lays out the track and thumb again for the new
        // progress.
        onSizeChanged(getWidth(), height, 0, 0);
    }

    public void setProgress(int progress) {
        super.setProgress(progress);
        ViewParent vp = getParent();
        // Before the bar is attached the parent is null, and the label is left alone.
        if (vp instanceof View) {
            View v = ((View) vp).findViewById(R.id.volume_text);
            if (v instanceof TextView) {
                ((TextView) v).setText(Integer.toString(getProgress()));
            }
        }
    }
}
