/*
 * Media route button that draws its own remote indicator drawable, tinted with a color from styled
 * attributes, instead of leaving drawing and measuring to MediaRouteButton. The three-argument
 * constructor reads the color, the indicator drawable and the minimum sizes from the
 * MWThemeableMediaRouteButton styleable. The indicator is kept in mRemoteIndicator and also handed
 * to the base class. The overrides keep its state, visibility and callback in step with the view.
 * onMeasure sizes the view from the minimum sizes or the drawable's intrinsic size, and onDraw
 * centers the drawable at its intrinsic size.
 */
package com.valralor.therock.newmvvm.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.valralor.therock.R;

public class MWThemeableMediaRouteButton extends MediaRouteButton {
    private Drawable mRemoteIndicator;
    public int mMinWidth;
    public int mMinHeight;
    public int color;

    public MWThemeableMediaRouteButton(Context context) {
        // Chains to the three-argument constructor, which already calls init; init only zeroes the
        // side padding, so running it again changes nothing.
        this(context, null);
        init();
    }

    public MWThemeableMediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mediaRouteButtonStyle);
        init();
    }

    public MWThemeableMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MWThemeableMediaRouteButton, defStyle, 0);
        // Read before the drawable is set, because setRemoteIndicatorDrawable applies color as the
        // filter at that moment. A missing attribute gives 0, which is fully transparent, so
        // SRC_ATOP leaves the drawable's pixels unchanged.
        color = a.getColor(2, 0);

        setRemoteIndicatorDrawable(a.getDrawable(
                3));
        mMinWidth = a.getDimensionPixelSize(
                0, 0);
        mMinHeight = a.getDimensionPixelSize(
                1, 0);
        a.recycle();

        init();
    }

    private void init(){
        // Zeroes left and right padding but keeps top and bottom, so the horizontal size and
        // centering depend only on mMinWidth and the drawable width.
        setPadding(0,getPaddingTop(),0,getPaddingBottom());
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (mRemoteIndicator != null) {
            int[] myDrawableState = getDrawableState();
            // Passes pressed and focused states to the indicator so a stateful drawable shows the
            // right image, then redraws.
            mRemoteIndicator.setState(myDrawableState);
            invalidate();
        }
    }

    @Override
    public void setRemoteIndicatorDrawable(Drawable d) {
        // Detaches the old drawable's callback and pending animation frames so it can no longer
        // invalidate this view.
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setCallback(null);
            unscheduleDrawable(mRemoteIndicator);
        }
        mRemoteIndicator = d;
        if (d != null) {
            // The tint is applied once, when the drawable is set; changing color afterwards does
            // not refilter the current drawable.
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            d.setCallback(this);
            d.setState(getDrawableState());
            d.setVisible(getVisibility() == VISIBLE, false);
        }
        super.setRemoteIndicatorDrawable(mRemoteIndicator);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting mRemoteIndicator lets its invalidations and scheduled animation frames reach
        // this view.
        return super.verifyDrawable(who) || who == mRemoteIndicator;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void jumpDrawablesToCurrentState() {
        if (getBackground() != null) {
            DrawableCompat.jumpToCurrentState(getBackground());
        }
        if (mRemoteIndicator != null) {
            DrawableCompat.jumpToCurrentState(mRemoteIndicator);
        }
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setVisible(getVisibility() == VISIBLE, false);
        }
    }

    protected void onMeasure(int maxWidth, int maxHeight) {
        int width = MeasureSpec.getSize(maxWidth);
        int height = MeasureSpec.getSize(maxHeight);
        int widthMode = MeasureSpec.getMode(maxWidth);
        int heightMode = MeasureSpec.getMode(maxHeight);

        // With mMinWidth 48, a 24-pixel-wide drawable and zero side padding, minWidth is 48.
        // AT_MOST 100 gives 48, UNSPECIFIED gives 48, and EXACTLY keeps the given size.
        int minWidth = Math.max(mMinWidth,
                mRemoteIndicator != null ? mRemoteIndicator.getIntrinsicWidth() : 0);
        int minHeight = Math.max(mMinHeight,
                mRemoteIndicator != null ? mRemoteIndicator.getIntrinsicHeight() : 0);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(width, minWidth + getPaddingLeft() + getPaddingRight());
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = minWidth + getPaddingLeft() + getPaddingRight();
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(height, minHeight + getPaddingTop() + getPaddingBottom());
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = minHeight + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRemoteIndicator != null) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            int top = getPaddingTop();
            int bottom = getHeight() - getPaddingBottom();
            int drawWidth = mRemoteIndicator.getIntrinsicWidth();
            int drawHeight = mRemoteIndicator.getIntrinsicHeight();
            // For a width of 48 and a 24-pixel drawable, drawLeft is 12. A drawable larger than
            // the area gets a negative offset and overflows equally on both sides.
            int drawLeft = left + (right - left - drawWidth) / 2;
            int drawTop = top + (bottom - top - drawHeight) / 2;
            mRemoteIndicator.setBounds(drawLeft, drawTop, drawLeft + drawWidth, drawTop + drawHeight);
            mRemoteIndicator.draw(canvas);
        }else {
            // Without an indicator, the base class does the drawing.
            super.onDraw(canvas);
        }
    }
}
