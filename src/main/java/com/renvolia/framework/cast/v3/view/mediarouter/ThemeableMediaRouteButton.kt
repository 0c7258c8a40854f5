/*
 * A media route button that draws its own indicator drawable, tinted with iconColor and centered
 * inside the padding, and sizes itself from configured minimums. The constructor reads the color,
 * drawable and minimums from styled attributes. setRemoteIndicatorDrawable tints the drawable,
 * wires its callback, state and visibility, and forwards it to the superclass; the other overrides
 * keep the drawable in step with the view.
 */
package com.renvolia.framework.cast.v3.view.mediarouter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton
import com.valralor.therock.R
import com.renvolia.framework.cast.v3.ThemeableStyleable
import kotlin.math.max
import kotlin.math.min

/**
 * The Cast framework MediaRouteButton with theming. Additionally allows the Cast button explicit padding.
 */
class ThemeableMediaRouteButton : MediaRouteButton {

  private var iconColor = 0
  private var remoteIndicatorDrawable: Drawable? = null
  private var minWidth = 0
  private var minHeight = 0

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.mediaRouteButtonStyle) {
    // Indexes refer to positions in ThemeableStyleable.ATTRIBUTES: 0 and 1 are the minimum width
    // and height, 2 the icon color and 3 the drawable; missing values give 0 or null.
    val a = context.obtainStyledAttributes(attrs, ThemeableStyleable.ATTRIBUTES, R.attr.mediaRouteButtonStyle, 0)
    // The color must be read before the drawable is set, because setRemoteIndicatorDrawable
    // applies the tint from iconColor.
    iconColor = a.getColor(2, 0)
    setRemoteIndicatorDrawable(a.getDrawable(3))
    minWidth = a.getDimensionPixelSize(0, 0)
    minHeight = a.getDimensionPixelSize(1, 0)
    a.recycle()
  }

  /**
   * Setting this only stores the value; the drawable keeps its old tint until setIconColor or
   * setRemoteIndicatorDrawable runs.
   */
  var mColor: Int
    get() = iconColor
    set(color) {
      iconColor = color
    }

  var mMinHeight: Int
    get() = minHeight
    set(minHeight) {
      this.minHeight = minHeight
    }

  var mMinWidth: Int
    get() = minWidth
    set(minWidth) {
      this.minWidth = minWidth
    }

  /**
   * Pushes the view's current drawable state to the indicator and redraws, so a stateful drawable
   * shows its pressed or focused look.
   */
  override fun drawableStateChanged() {
    super.drawableStateChanged()

    if (remoteIndicatorDrawable != null) {
      val myDrawableState = drawableState
      remoteIndicatorDrawable?.state = myDrawableState
      invalidate()
    }
  }

  override fun jumpDrawablesToCurrentState() {
    if (background != null) background.jumpToCurrentState()
    if (remoteIndicatorDrawable != null && remoteIndicatorDrawable != null) {
      remoteIndicatorDrawable!!.jumpToCurrentState()
    }
  }

  override fun onDraw(canvas: Canvas) {
    if (remoteIndicatorDrawable != null) {
      val l = paddingLeft
      val r = width - paddingRight
      val t = paddingTop
      val b = height - paddingBottom
      val w = remoteIndicatorDrawable?.intrinsicWidth ?: 0
      val h = remoteIndicatorDrawable?.intrinsicHeight ?: 0
      // Centers the drawable in the padded area. Example: a 48x48 view with padding 8 and a 24x24
      // drawable gives l=8, r=40, left = 8 + (32-24)/2 = 12, and likewise top = 12, so the bounds
      // run from 12 to 36.
      val left = l + (r - l - w) / 2
      val top = t + (b - t - h) / 2
      remoteIndicatorDrawable?.setBounds(left,
          top,
          left + w,
          top + h
      )
      remoteIndicatorDrawable?.draw(canvas)
    } else {
      super.onDraw(canvas)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    // The minimum is the larger of the configured minimum and the drawable's intrinsic size, so
    // the natural icon size wins over a smaller setting.
    val minWidth = max(this.minWidth, remoteIndicatorDrawable?.intrinsicWidth ?: 0)
    val minHeight = max(this.minHeight, remoteIndicatorDrawable?.intrinsicHeight ?: 0)
    when (widthMode) {
      // AT_MOST caps the wanted size at the parent's limit: minWidth 24 with padding 8+8 and a
      // limit of 36 gives min(36, 40) = 36. UNSPECIFIED and any other mode take the wanted size.
      MeasureSpec.AT_MOST -> width = min(width, minWidth + paddingLeft + paddingRight)
      MeasureSpec.EXACTLY -> width = width
      MeasureSpec.UNSPECIFIED -> width = minWidth + paddingLeft + paddingRight
      else -> width = minWidth + paddingLeft + paddingRight
    }
    when (heightMode) {
      MeasureSpec.AT_MOST -> height = min(height, minHeight + paddingTop + paddingBottom)
      MeasureSpec.EXACTLY -> height = height
      MeasureSpec.UNSPECIFIED -> height = minHeight + paddingTop + paddingBottom
      else -> height = minHeight + paddingTop + paddingBottom
    }
    setMeasuredDimension(width, height)
  }

  /**
   * Re-applying the current drawable is how the new color reaches it, since the tint is only set
   * in setRemoteIndicatorDrawable.
   */
  fun setIconColor(newColor: Int) {
    iconColor = newColor
    setRemoteIndicatorDrawable(remoteIndicatorDrawable)
  }

  override fun setRemoteIndicatorDrawable(d: Drawable?) {
    if (remoteIndicatorDrawable != null) {
      // Detaching and unscheduling the old drawable stops it from invalidating or animating
      // through this view after it is replaced.
      remoteIndicatorDrawable?.callback = null
      unscheduleDrawable(remoteIndicatorDrawable)
    }
    remoteIndicatorDrawable = d
    if (d != null) {
      // BlendModeColorFilter exists from API 29; older versions use the PorterDuff overload with
      // the same SRC_ATOP mode.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        d.colorFilter = BlendModeColorFilter(iconColor, BlendMode.SRC_ATOP)
      } else {
        d.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
      }
      d.callback = this
      d.state = drawableState
      // false as the second argument sets visibility without restarting any animation in the
      // drawable.
      d.setVisible(visibility == VISIBLE, false)
    }
    super.setRemoteIndicatorDrawable(remoteIndicatorDrawable)
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    if (remoteIndicatorDrawable != null && remoteIndicatorDrawable != null) {
      remoteIndicatorDrawable!!.setVisible(getVisibility() == VISIBLE, false)
    }
  }

  /**
   * Recognizing the indicator lets invalidations sent through its callback redraw this view.
   */
  override fun verifyDrawable(who: Drawable): Boolean {
    return super.verifyDrawable(who) || who == remoteIndicatorDrawable
  }
}
