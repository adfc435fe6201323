/*
 * Draws a circular progress ring: a white arc starts at the top and sweeps clockwise in proportion
 * to elapsed time over the maximum recording time, with a filled dot at each end. The two-argument
 * constructor sizes the ring from the button width and builds both paints. setTime() always stores
 * the time but schedules a redraw only between startDrawProgress() and stopDrawProgress().
 * recycle() resets the time to zero and redraws.
 */
package com.sec.kidsplat.kidstalk.recbutton;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.sec.kidsplat.kidstalk.R;

public class KidsProgressBarView extends View {
    private float mDiameterProgress;
    private final RectF mRectF = new RectF();
    private Paint mProgressPaint;
    private Paint mThumbPaint;
    private float mStrokeWidth;
    private long mTime;
    private long mTimeLimit;

    private boolean isDrawProgress = false;

    public KidsProgressBarView(Context context) {
        super(context);
    }

    public KidsProgressBarView(Context context, int drawableWidth) {
        super(context);
        setupDimensions(context, drawableWidth);

        setupPaints();
    }

    private void setupDimensions(Context context, int drawableWidth) {
        Resources resources = context.getResources();

        mTimeLimit = resources.getInteger(R.integer.key_max_recording_sec) * 1000L;
        mDiameterProgress = drawableWidth * 0.855f;
        mStrokeWidth = drawableWidth * 0.045f;
    }

    private void setupPaints() {
        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);

        mThumbPaint = new Paint();
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setAntiAlias(true);
        mThumbPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres a square of the ring's diameter in the view. A 200 px button gives a 171 px
        // diameter and a 9 px stroke, so in a 200 px view the square is offset by 14.5 px on each
        // axis.
        mRectF.set(0, 0, mDiameterProgress, mDiameterProgress);
        mRectF.offset((getWidth() - mDiameterProgress) / 2, (getHeight() - mDiameterProgress) / 2);

        // The sweep angle is mTime * 360 / mTimeLimit, both in milliseconds (key_max_recording_sec
        // is turned into milliseconds). For example, 15 s of 60 s gives 90 degrees.
        canvas.drawArc(mRectF, -90, ((mTime * 360.0f) / mTimeLimit), false, mProgressPaint);

        // The save and restore confine the rotation below to the second dot.
        canvas.save();

        //Draw the first point of the progress curve
        canvas.drawCircle(mRectF.centerX(), (getHeight() - mDiameterProgress) / 2, .99f * 0.5f * mStrokeWidth, mThumbPaint);

        //Draw the second point of the progress curve
        canvas.rotate((mTime * 360.0f) / mTimeLimit, mRectF.centerX(), mRectF.centerY());
        // Both dots are placed at the top of the ring. The second is drawn after the canvas is
        // rotated by the sweep angle about the centre, so it lands on the arc's end. A radius just
        // under half the stroke makes each dot round off an arc end.
        canvas.drawCircle(mRectF.centerX(), (getHeight() - mDiameterProgress) / 2, .99f * 0.5f * mStrokeWidth, mThumbPaint);

        canvas.restore();
    }

    public void recycle() {
        mTime = 0;
        invalidate();
    }

    public void setTime(long time) {
        mTime = time;

        // postInvalidate() can be called from a non-UI thread. While drawing is off, the time is
        // only stored and shows on the next redraw.
        if (isDrawProgress) {
            postInvalidate();
        }

    }

    public void startDrawProgress()
    {
        isDrawProgress = true;
    }

    public void stopDrawProgress()
    {
        isDrawProgress = false;
    }
}
