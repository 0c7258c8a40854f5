/*
 * Groups helpers with no state of their own: fragment insertion, status-bar colour fades, height
 * animations for views, dp and pixel conversion, a background gradient, keyboard hiding, text
 * sharing, alert dialogs and toasts. The height helpers share one path: expand and collapse use
 * measureViewSpecs when given 0, then build their animator with getValueAnimator and start it.
 * Both showAlertDialog and showAlertDialogWithOrangeButton treat a null button text as no button,
 * an empty one as the default string resource, and a null listener as a plain dismiss.
 */
package com.valralor.therock.model.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.valralor.therock.R
import com.valralor.therock.model.station.StationItem

import j.o.c.j0

object MWViewUtils {

    /**
     * Passes the manager to j.o.c.j_2, then calls g and l on the result with frameId and the
     * fragment; fragment must be non-null, because the !! throws a NullPointerException otherwise.
     */
    fun addFragmentToActivity(manager: j0, fragment: Fragment?, frameId: Int) {

        val transaction = j.o.c.j_2(manager)
        transaction.g(frameId, fragment!!, null, 1)
        transaction.l()
    }

    /**
     * Reads the windowBackground attribute from R.style.AppTheme, not from the context's current
     * theme, and returns its resource id, or 0 when the attribute is unset; recycle() must come
     * after the read because it returns the pooled TypedArray.
     */
    private fun getDefaultAndroidBackgroundColor(context: Context): Int {

        val typedValueAttr = intArrayOf(android.R.attr.windowBackground)
        val typedArray = context.theme.obtainStyledAttributes(R.style.AppTheme, typedValueAttr)
        val resourceId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        return resourceId
    }

    fun bindColorToStatusBarWithFade(window: Window?, colorTo: Int) {

        if (window == null) return

        // Without this flag the window ignores statusBarColor, so the fade would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val statusBarColor = window.statusBarColor

        // ArgbEvaluator blends each colour channel on its own, so over 325 ms the bar moves from
        // its current colour to colorTo; a fade from black to white passes through mid grey.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), statusBarColor, colorTo)
        colorAnimation.duration = 325 // milliseconds
        colorAnimation.addUpdateListener {

            // A failure on one frame is logged, and the animation goes on with the next frame.
            try {
                window.statusBarColor = it.animatedValue as Int
            } catch (e: Exception) {
                Log.d("MEDIA_WORKS", "Exception with changeNotificationBarColor: " + e)
            }
        }
        colorAnimation.start()
    }

    /**
     * Animates the view's height from its current value to initialHeight; 0 means the target is
     * unknown, so the view's natural measured height is used instead.
     */
    fun collapseViewWithAnimation(viewToCollapse: View, initialHeight: Int) {
        var h = initialHeight
        if (h == 0)//Don't know what height value the view will take, so call this method to measure.
        {
            measureViewSpecs(viewToCollapse)
            h = viewToCollapse.measuredHeight
        }
        val va = getValueAnimator(viewToCollapse.height.toFloat(), h.toFloat(), viewToCollapse)
        va.start()
    }

    /**
     * Builds a top-to-bottom gradient from the keyline colour to the theme's window background,
     * with square corners; with no context it returns null.
     */
    fun constructBackgroundGradient(context: Context?, keylineColour: String): GradientDrawable? {

        if (context == null) return null

        var startColor = context.resources.getColor(R.color.colorVeryLightPinkTwo)
        // getDefaultAndroidBackgroundColor yields a resource id, and getColor turns that id into
        // the colour value.
        val endColor = context.resources.getColor(getDefaultAndroidBackgroundColor(context))

        try {
            // An empty keyline keeps the colorVeryLightPinkTwo default; a value without '#', such
            // as "FF8800", is parsed as "#FF8800"; a value that Color.parseColor rejects is logged
            // and also leaves the default.
            if (keylineColour.isNotEmpty()) {
                startColor = Color.parseColor(if (keylineColour.startsWith("#")) keylineColour else "#$keylineColour")
            }
        } catch (e: Exception) {
            Log.d("MEDIA_WORKS", "Exception with constructBackgroundGradient: " + e)
        }

        val colors = intArrayOf(startColor, endColor)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = colors
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

    /**
     * Works the same way whether the height grows or shrinks, because both this method and
     * collapseViewWithAnimation go from the current height to the target.
     */
    fun expandViewWithAnimation(viewToExpand: View, finalHeight: Int) {
        val h = if (finalHeight == 0) {//Don't know what height value the view will take, so call this method to measure.
            measureViewSpecs(viewToExpand)
            viewToExpand.measuredHeight
        } else
            finalHeight

        val va = getValueAnimator(viewToExpand.height.toFloat(), h.toFloat(), viewToExpand)
        va.start()
    }

    /**
     * Divides by screen density, so 300 px at density 2.0 gives 150 dp; the result keeps a
     * fraction when the division is not exact.
     */
    fun getDpValueFromPixels(context: Context, sizeInPixels: Int): Float {
        return sizeInPixels.toFloat() / context.resources.getDisplayMetrics().density
    }

    /**
     * The inverse of getDpValueFromPixels: for DIP units applyDimension multiplies by density, so
     * 16 dp at density 3.0 gives 48 px.
     */
    fun getPixelFromDp(context: Context, sizeInDp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp.toFloat(), context.resources.getDisplayMetrics())
    }

    /**
     * Returns the animator without starting it, so callers must call start(). Each frame cuts the
     * animated float down to an int height, so 99.7 becomes 99, then reassigns layoutParams so the
     * view is laid out again at that height.
     */
    fun getValueAnimator(start: Float, end: Float, view: View): ValueAnimator {

        val valueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.addUpdateListener { animation ->
            val layoutParams = view.layoutParams
            layoutParams.height = (animation.animatedValue as Float).toInt()
            view.layoutParams = layoutParams
        }

        return valueAnimator
    }

    /**
     * Needs a focused view to get a window token; when nothing has focus, the keyboard is left as
     * it is.
     */
    fun hideSoftKeyboard(activity: Activity) {

        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        if (activity.currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }

    /**
     * UNSPECIFIED in both directions lets the view report its full natural size, which callers
     * then read from measuredHeight.
     */
    fun measureViewSpecs(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND. The same text also serves as the
     * chooser title, and the result comes back to the activity under request code 1003.
     */
    fun share(activity: Activity, text: String?) {

        val shareIntent = Intent(android.content.Intent.ACTION_SEND)

        shareIntent.type = "text/plain"
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        activity.startActivityForResult(Intent.createChooser(shareIntent, text), 1003)
    }

    fun showAlertDialog(
        activityContext: Activity,
        title: String?,
        message: String?,
        okString: String?, cancelString: String?,
        okListener: DialogInterface.OnClickListener?
    ) {
        // Uses the default theme (titleStyle 0) and no cancel listener, so a cancel button, if
        // shown, only dismisses.
        showAlertDialog(activityContext, 0, title, message, okString, cancelString, okListener, null)
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown for an activity that is
     * closing. A non-zero titleStyle is passed to the builder as its theme.
     */
    fun showAlertDialog(
        activityContext: Activity, titleStyle: Int, title: String?,
        message: String?, okString: String?, cancelString: String?,
        okListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?
    ) {

        if (activityContext.isFinishing) return

        var builder = AlertDialog.Builder(activityContext)

        if (titleStyle != 0)
            builder = AlertDialog.Builder(activityContext, titleStyle)

        var okButtonText = okString
        var cancelButtonText = cancelString

        builder.setCancelable(true)
            .setTitle(title)
            .setMessage(message)

        // A null text leaves out the button, an empty one falls back to R.string.ok, and a null
        // listener is replaced by one that only dismisses; the cancel button below follows the
        // same rules.
        if (okButtonText != null) {
            if (okButtonText.isEmpty()) okButtonText = activityContext.getString(R.string.ok)
            builder.setPositiveButton(okButtonText, okListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }

        if (cancelButtonText != null) {
            if (cancelButtonText.isEmpty()) cancelButtonText = activityContext.getString(R.string.cancel)
            builder.setNegativeButton(cancelButtonText, cancelListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }

        builder.show()
    }

    /**
     * Uses the same button rules as showAlertDialog, but has no finishing check and no theme
     * argument.
     */
    fun showAlertDialogWithOrangeButton(
        context: Context,
        title: String?,
        message: String?,
        okString: String?,
        cancelString: String?,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ) {

        val builder = AlertDialog.Builder(context)
        var okButtonText = okString
        var cancelButtonText = cancelString

        builder.setCancelable(true)
            .setTitle(title)
            .setMessage(message)

        if (okButtonText != null) {
            if (okButtonText.isEmpty()) okButtonText = context.getString(R.string.ok)
            builder.setPositiveButton(
                okButtonText,
                okListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }
        if (cancelButtonText != null) {
            if (cancelButtonText.isEmpty()) cancelButtonText = context.getString(R.string.cancel)
            builder.setNegativeButton(cancelButtonText, cancelListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }

        val dialog = builder.create()
        dialog.show()
        // The dialog's buttons exist only after show() has run, so the negative button's text
        // colour is set afterwards, from what j.j.d.a.d.a returns for R.color.black_semi_trans.
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(j.j.d.a.d.a(context, R.color.black_semi_trans))

    }


    /**
     * Shows layoutId as the dialog body, with a single OK button that only dismisses.
     */
    fun showCustomViewAlertDialog(context: Context, layoutId: Int) {

        AlertDialog.Builder(context)
            .setView(layoutId)
            .setCancelable(true)
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()

    }

    fun showCustomViewAlertDialogWithCustomButton(
        context: Context?, layoutId: Int,
        text: String?, listener: DialogInterface.OnClickListener?
    ) {

        // context must be non-null, because the !! throws otherwise; the one button shows text and
        // runs listener.
        AlertDialog.Builder(context!!)
            .setView(layoutId)
            .setCancelable(true)
            .setPositiveButton(text, listener)
            .create()
            .show()
    }

    fun showToast(context: Context?, stringResId: Int) {

        Toast.makeText(context, stringResId, Toast.LENGTH_LONG).show()
    }

    interface OnAddToFavouriteListener {

        fun onAddToFavourite(stationItem: StationItem)

    }

    /**
     * Any exception from making or showing the toast is caught and logged with the message instead
     * of being thrown.
     */
    fun showToast(context: Context?, message: String?) {

        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.d("MEDIA_WORKS", "Exception with showToast: " + message)
        }
    }

    /**
     * Both callbacks get the selected item as Any, so implementers must cast it to the type they
     * expect.
     */
    interface RecyclerAdapterItemSelectedListener {

        fun onItemSelectedListener(selectedObject: Any)

        fun onMoreClickListener(selectedObject: Any)
    }
}
