/*
 * Draws its text rotated a quarter turn counterclockwise. Measuring lets the text view measure
 * normally, then swaps width and height. Drawing rotates the canvas so the text runs along the
 * swapped axes. onMeasure caches the unrotated size in the two fields that onDraw reads, so
 * drawing relies on measurement having run first.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Vertical textview.
 */
class AIMVerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            measuredWidth = super.getMeasuredWidth()
            measuredHeight = super.getMeasuredHeight()
            // Example: text measured 200 wide by 40 high reports 40 wide by 200 high.
            setMeasuredDimension(measuredHeight, measuredWidth)
        }

        @JvmField
        val textBounds = Rect()
        @JvmField
        var measuredHeight = 0
        @JvmField
        var measuredWidth = 0
        override fun onDraw(canvas: Canvas) {
            canvas.save()
            // Moving the origin to the bottom-right corner of the swapped box and rotating by -90
            // degrees makes x run upward, so the text reads bottom to top.
            canvas.translate(measuredHeight.toFloat(), measuredWidth.toFloat())
            canvas.rotate(-90f)

            val textPaint = paint
            textPaint.color = textColors.defaultColor

            val text = (super.getText().toString())

            textPaint.getTextBounds(text, 0, text.length, textBounds)
            // The y offset is half the text height minus the unrotated height; for example, (30 -
            // 40) / 2 = -5.
            canvas.drawText(text, compoundPaddingLeft.toFloat(), (textBounds.height() - measuredHeight) / 2f, textPaint)
            canvas.restore()
        }
    }
