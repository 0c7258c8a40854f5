/*
 * Static Android UI helpers, mostly data binding adapters. They load image URLs into ImageViews
 * through Glide, turn hex colour strings into text colours, backgrounds, tints and fades, and
 * build alert dialogs, share and store intents, media button configs and height animations. The
 * only shared state is the static mediaRouterDrawable cache: generateMediaRouterDrawable fills it,
 * and getMediaRouteButtonDrawable hands out copies of it. The expand and collapse helpers run
 * measureViewSpecs before reading the measured height, because getMeasuredHeight is only
 * meaningful after a measure pass.
 */
package com.valralor.therock.newmvvm.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.renvolia.framework.player.MediaButtonConfig;

import java.util.List;

/**
 * Every member is static, so the cached mediaRouterDrawable field further down is shared by every
 * caller in the process.
 */
public class MWViewUtils {

    /**
     * Callback contract for list adapters, with one method for a row tap and one for its more
     * action. Both pass the adapter position and the bound item as an untyped Object that the
     * implementer must cast.
     */
    public interface RecyclerAdapterItemSelectedListener {
        void onItemSelectedListener(int position, Object videoItem);
        void onMoreClickListener(int position, Object videoItem);
    }

    /**
     * Callback for the favourite action, carrying the row position and the MWStationItem of that
     * row.
     */
    public interface OnAddToFavouriteListener {
        void onAddToFavourite(int position, MWStationItem item);
    }

    // region bind image with glide

    @BindingAdapter(requireAll = false, value = {"showImageWithGlideForCarousel","x","y"})
    public static void showImageWithGlideForCarousel(final ImageView _imageView, final String _imageURL, final Integer x, final Integer y) {
        // Because requireAll is false, data binding may supply the URL without x and y. The
        // builder is kept in a variable so the size override can be added conditionally before the
        // shared options.
        RequestBuilder<Bitmap> glideRequestBuilder = Glide.with(_imageView.getContext()).asBitmap().load(_imageURL);

        // Both dimensions must be non-null for the override; with only one of them set, the
        // request loads as if neither were given.
        if (x!=null && y!= null){
            glideRequestBuilder = glideRequestBuilder.override(x,y);
        }

        // Decodes as ARGB_8888, shows rova_lolly_placeholder while loading and on error, caches
        // only the transformed resource on disk, and cross-fades the bitmap in when ready.
        glideRequestBuilder
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(R.drawable.rova_lolly_placeholder)
                        .placeholder(R.drawable.rova_lolly_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(_imageView);
    }

    /**
     * Bound when a layout sets showImageWithGlide. Unlike its siblings, it sets no placeholder or
     * error drawable.
     */
    @BindingAdapter(requireAll = false, value = "showImageWithGlide")
    public static void showImageWithGlide(final ImageView _imageView, final String _imageURL) {

        // Same pipeline as the carousel adapter, minus the size override and placeholders:
        // ARGB_8888 decode, RESOURCE disk caching and a cross-fade.
        Glide.with(_imageView.getContext()).asBitmap().load(_imageURL)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(_imageView);


    }

    /**
     * Same as showImageWithGlide, but rova_lolly_placeholder serves both as the loading drawable
     * and as the error drawable.
     */
    @BindingAdapter(requireAll = false, value = "showImageWithGlideWithLollyPlaceholder")
    public static void showImageWithGlideWithLollyPlaceholder(final ImageView _imageView, final String _imageURL) {

        Glide.with(_imageView.getContext()).asBitmap().load(_imageURL)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(R.drawable.rova_lolly_placeholder)
                        .placeholder(R.drawable.rova_lolly_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(_imageView);


    }

    /**
     * Same pattern, with rova_podcast_placeholder as both the loading and the error drawable.
     */
    @BindingAdapter(requireAll = false, value = "showImageWithGlideWithPodcastPlaceHolder")
    public static void showImageWithGlideWithPodcastPlaceHolder(final ImageView _imageView, final String _imageURL) {

        Glide.with(_imageView.getContext()).asBitmap().load(_imageURL)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(R.drawable.rova_podcast_placeholder)
                        .placeholder(R.drawable.rova_podcast_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(_imageView);


    }


    /**
     * Binds two attributes together: the image URL, and a ProgressBar that stays as the layout
     * left it until the request ends.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "progressBar"})
    public static void showImageWithGlideProgressBar(final ImageView _imageView, final String _imageURL, final ProgressBar progressBar) {

        // This code never makes the progress bar visible, so the layout must show it beforehand;
        // the listener only hides it.
        Glide.with(_imageView.getContext()).asBitmap().load(_imageURL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                        // Hiding the bar on failure keeps a broken URL from leaving it spinning
                        // forever.
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide continue its normal failure handling for the
                        // target instead of treating the event as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false also lets Glide set the bitmap into the ImageView and
                        // run the cross-fade; returning true would leave the view without the
                        // image.
                        return false;
                    }
                })
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(_imageView);


    }

    // endregion

    // region Colours

    @BindingAdapter(requireAll = false, value = "bindHexColorToTextView")
    public static void bindHexColorToTextView(final TextView _textView, final String _hexColor) {
        // A null binding value falls back to the fixed colour #1F2122 rather than leaving the
        // current text colour in place.
        String hexColor = _hexColor == null ? "#1F2122" : _hexColor;
        // Values are accepted with or without a leading hash, so "FF0000" becomes "#FF0000" before
        // parsing.
        if (!hexColor.startsWith("#")) hexColor = "#" + hexColor;
        // Color.parseColor throws IllegalArgumentException for unreadable strings such as "#XYZ".
        // The catch logs the error and keeps the current colour.
        try {
            _textView.setTextColor(Color.parseColor(hexColor));
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with bindHexColorToTextView: " + e.toString());
        }
    }

    @BindingAdapter(requireAll = false, value = "bindHexColorToBackground")
    public static void bindHexColorToBackground(final View _view, final String _hexColor) {
        // Unlike the text colour adapter, a null value keeps the existing background; there is no
        // fallback colour.
        if (_hexColor == null) return;
        String hexColor = _hexColor;
        if (!hexColor.startsWith("#")) hexColor = "#" + hexColor;
        try {
            _view.setBackgroundColor(Color.parseColor(hexColor));
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with bindHexColorToBackground: " + e);
        }
    }

    @BindingAdapter(requireAll = false, value = "bindHexColorToBackgroundWithFade")
    public static void bindHexColorToBackgroundWithFade(final View _view, final String _hexColor) {
        if (_view == null || _hexColor == null) return;
        // This adapter has no try/catch, so a string that Color.parseColor cannot read throws out
        // to the caller.
        String hexColor = !_hexColor.startsWith("#") ? "#" + _hexColor : _hexColor;

        // A view without a background fades in from transparent, which gives TransitionDrawable
        // the two layers it needs.
        Drawable currentBackground = _view.getBackground() != null ? _view.getBackground() : new ColorDrawable(Color.TRANSPARENT);
        Drawable newBackground = new ColorDrawable(Color.parseColor(hexColor));

        Drawable[] backgrounds = {currentBackground, newBackground};

        TransitionDrawable transitionDrawable = new TransitionDrawable(backgrounds);
        // The TransitionDrawable becomes the view's background, so on the next call it is read
        // back as currentBackground and the transitions nest inside one another.
        _view.setBackground(transitionDrawable);

        // Begin the transition
        transitionDrawable.setCrossFadeEnabled(true);
        // Cross-fading makes the old layer fade out while the new one fades in over 300 ms,
        // instead of the new layer simply being drawn over the old one.
        transitionDrawable.startTransition(300);
    }

    @BindingAdapter(requireAll = false, value = "bindGradientDrawableToBackgroundWithFade")
    public static void bindGradientDrawableToBackgroundWithFade(final View _view, final Drawable gradientDrawable) {
        // Same fade as bindHexColorToBackgroundWithFade, but it takes a ready Drawable, such as
        // the one from constructBackgroundGradient, so no colour parsing happens here.
        if (_view == null || gradientDrawable == null) return;

        Drawable currentBackground = _view.getBackground() != null ? _view.getBackground() : new ColorDrawable(Color.TRANSPARENT);
        Drawable newBackground = gradientDrawable;

        Drawable[] backgrounds = {currentBackground, newBackground};

        TransitionDrawable transitionDrawable = new TransitionDrawable(backgrounds);
        // As in the hex variant, repeated calls wrap the previous TransitionDrawable as the first
        // layer of the new one.
        _view.setBackground(transitionDrawable);

        // Begin the transition
        transitionDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(300);
    }


    @BindingAdapter(requireAll = false, value = "bindHexColorToTintIcon")
    public static void bindHexColorToTintIcon(final ImageView _imageView, final String _hexColor) {
        // A null value falls back to the fixed tint #F58A1F.
        String hexColor = _hexColor == null ? "#F58A1F" : _hexColor;
        if (!hexColor.startsWith("#")) hexColor = "#" + hexColor;
        try {
            // A single-colour ColorStateList applies the same tint to every drawable state of the
            // image, and ImageViewCompat applies it across API levels.
            ImageViewCompat.setImageTintList(_imageView, ColorStateList.valueOf(Color.parseColor(hexColor)));
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with bindHexColorToTintIcon: " + e.toString());
        }
    }


    /**
     * Animates the status bar from its current colour to newColor over 325 ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void bindColorToStatusBarWithFade(final Window window, int newColor) {
        if (window == null) return;

        // setStatusBarColor only has an effect when the window draws the system bar backgrounds,
        // so this flag must be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The start colour is read once, so a call made during a running fade starts from whatever
        // intermediate colour is showing at that moment.
        int oldColor = window.getStatusBarColor();

        // ArgbEvaluator blends the alpha, red, green and blue channels between the two packed
        // ints, giving a smooth colour fade rather than a jump.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), oldColor, newColor);
        colorAnimation.setDuration(325); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    // Each frame's boxed Integer is written straight to the window. An exception
                    // is logged, and the following frames still run.
                    window.setStatusBarColor(((Integer) animator.getAnimatedValue()));
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with changeNotificationBarColor: " + e);
                }
            }

        });
        colorAnimation.start();
    }

    // endregion

    // region toasts

    public static void showToast(final Context _context, final int resourceId) {
        // Both overloads use LENGTH_LONG. This one takes a string resource id and, unlike the
        // String overload, catches nothing.
        Toast.makeText(_context, resourceId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(final Context _context, final String _message) {
        try {
            // A failure logs the message text rather than the exception itself.
            Toast.makeText(_context, _message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with showToast: " + _message);
        }
    }

    // endregion

    public static void setRecyclerViewLayoutAnimation(final Context _context, final RecyclerView _recyclerView, final LayoutAnimationController _layoutAnimationController) {
        // The passed controller is applied when given. Otherwise the view gets the default
        // vertical one.
        if (_layoutAnimationController != null) {
            _recyclerView.setLayoutAnimation(_layoutAnimationController);
        } else {
            final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(_context, R.anim.layout_anim_vertical);
            _recyclerView.setLayoutAnimation(controller);
        }
        // invalidate followed by scheduleLayoutAnimation makes the controller's per-item animation
        // run on the next layout pass; setting the controller alone does not replay it for items
        // already shown.
        _recyclerView.invalidate();
        _recyclerView.scheduleLayoutAnimation();
    }

    public static float getDpValueFromPixels(final Context context, final int pixels) {
        // The input is divided by the display density, so 48 at density 3.0 gives 16.0.
        return pixels / context.getResources().getDisplayMetrics().density;
    }

    public static float getPixelFromDp(final Context context, final int dp) {
        // The inverse of getDpValueFromPixels: applyDimension multiplies by the density, so 16 dp
        // at density 3.0 gives 48.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static GradientDrawable constructBackgroundGradient(final Context context, final String hexColor) {
        // Without a context the result is null, and bindGradientDrawableToBackgroundWithFade
        // ignores a null drawable.
        if (context == null) return null;
        // The start colour defaults to colorVeryLightPinkTwo and is replaced by hexColor only when
        // that string parses.
        int startColor = context.getResources().getColor(R.color.colorVeryLightPinkTwo);
        // getDefaultAndroidBackgroundColor returns a resource id, and this getColor call resolves
        // it to the theme's window background colour, used as the bottom of the gradient.
        int endColor = context.getResources().getColor(getDefaultAndroidBackgroundColor(context));
        try {
            // Parsing runs only when MWUtils.isStringNotNullOrEmpty accepts the string, and a
            // malformed string is caught and logged; in both cases the default start colour
            // remains.
            if (MWUtils.isStringNotNullOrEmpty(hexColor)) startColor = Color.parseColor(hexColor.startsWith("#") ? hexColor : "#" + hexColor);
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with constructBackgroundGradient: " + e.toString());
        }
        // TOP_BOTTOM puts startColor at the top and endColor at the bottom.
        final GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {startColor,endColor});
        gradientDrawable.setCornerRadius(0f);
        return gradientDrawable;
    }

    // region custom alerts

    private static int getDefaultAndroidBackgroundColor(Context context) {
        int[] attribute = new int[] { android.R.attr.windowBackground };
        // The attribute is read from R.style.AppTheme explicitly rather than from the context's
        // current theme, so the result does not depend on how the context is themed.
        TypedArray array = context.getTheme().obtainStyledAttributes(R.style.AppTheme, attribute);
        // Yields 0 when the attribute is unset or not a resource reference. The TypedArray must be
        // recycled after the read.
        final int resourceId = array.getResourceId(0, 0);
        array.recycle();
        return resourceId;
    }

    public static void checkNetworkConnectionAndShowErrorDialog(final Activity activity, final String title, final String message, final String positiveText, final String negativeText, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        // Shows the dialog only when MWConnectivityUtils.isConnected returns false. Style 0
        // selects the builder's default theme.
        if (!MWConnectivityUtils.isConnected(activity)) showAlertDialog(activity, 0, title, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    public static void showAlertDialog(final Activity activity, final String title, final String message, final String positiveText, final String negativeText, final DialogInterface.OnClickListener positiveListener) {
    	// Convenience overload with the default theme and no negative listener, so a negative
    	// button, if its text is non-null, only dismisses.
    	showAlertDialog(activity, 0, title, message, positiveText, negativeText, positiveListener, null);
    }

    public static void showAlertDialog(final Activity activity, final @StyleRes int style, final String title, final String message, final String positiveText, final String negativeText, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        // A finishing activity gets no dialog, which avoids attaching a window to an activity that
        // is going away.
        if (activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A non-zero style replaces the builder with one themed by that style resource; 0 keeps
        // the default.
        if (style != 0) builder = new AlertDialog.Builder(activity, style);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);

        // Button rules shared with the purple variant: null text omits the button, empty text uses
        // the ok or cancel string resource, and a null listener becomes one that only dismisses.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText.isEmpty() ? activity.getString(R.string.ok) : positiveText, positiveListener == null ? new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            } : positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText.isEmpty() ? activity.getString(R.string.cancel) : negativeText, negativeListener == null ? new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            } : negativeListener);
        }
        // show() creates and displays the dialog in one step. Because the dialog is cancelable,
        // back press closes it without calling either button listener.
        builder.show();
    }

    public static void showAlertDialogWithPurpleButton(final Context context, final String title, final String message, final String positiveText, final String negativeText, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        // Follows the same button rules as showAlertDialog, but has no style parameter and no
        // isFinishing check.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);

        if (positiveText != null) {
            builder.setPositiveButton(positiveText.isEmpty() ? context.getString(R.string.ok) : positiveText, positiveListener == null ? new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            } : positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText.isEmpty() ? context.getString(R.string.cancel) : negativeText, negativeListener == null ? new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            } : negativeListener);
        }
        // The dialog is built with create() and kept in a variable because its positive button
        // must be reached after showing.
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only once the dialog has been shown, so the
        // colorMutedPurple text colour must be set after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorMutedPurple));
    }

    public static void showCustomViewAlertDialog(final Context context, final int layoutRes) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflates layoutRes as the dialog body, with a single ok button that dismisses.
        builder.setView(layoutRes).setCancelable(true).setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    public static void showCustomViewAlertDialogWithCustomButton(final Context context, final int layoutRes, final String buttonText, final DialogInterface.OnClickListener onClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The caller supplies the single button's text and listener; AlertDialog dismisses itself
        // after a button click either way.
        builder.setView(layoutRes).setCancelable(true).setPositiveButton(buttonText, onClickListener).create().show();
    }

    // endregion Custom alerts

    // region Side entry menu

    public static void openPlayStoreForUpdate(final Context context) {
        // Builds a market: URI pointing at this app's own package id.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.valralor.therock"));
        final PackageManager manager = context.getPackageManager();
        // Lists every activity able to open the market URI, so the Play Store app can be picked
        // out even when other stores also respond.
        final List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        boolean playStoreFound = false;
        for(ResolveInfo info : infos){
            // Matching package com.android.vending pins the intent to that component, so no
            // chooser appears.
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                final ActivityInfo activityInfo = info.activityInfo;
                final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP and
                // RESET_TASK_IF_NEEDED bring the store's task to this page rather than stacking
                // onto an old state.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);
                context.startActivity(intent);
                playStoreFound = true;
                break;
            }
        }

        // With no matching app, the same details page opens as an https URL in whatever app
        // handles ACTION_VIEW for web links.
        if(!playStoreFound) context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.valralor.therock")));
    }

    // endregion Side menu

    // region music drawables

    private static Drawable mediaRouterDrawable;

    /**
     * Builds a MediaButtonConfig in list order. Each recognised name maps to an action suffix, an
     * icon and a button layout; unrecognised names fall through the switch and are skipped.
     */
    public static MediaButtonConfig getMediaButtons(final List<String> mediaButtonList){
        final MediaButtonConfig mediaButtonConfig = new MediaButtonConfig();
        // A null list throws here. A duplicate name is passed to addButton again each time it
        // appears.
        for (String button : mediaButtonList) {
            switch (button) {
                case "Previous":
                    mediaButtonConfig.addButton(button, ".action.PREVIOUS", android.R.drawable.ic_media_previous, R.layout.media_button_previous);
                    break;
                case "Rewind":
                    mediaButtonConfig.addButton(button, ".action.REWIND", android.R.drawable.ic_media_rew, R.layout.media_button_rewind);
                    break;
                case "Play":
                    mediaButtonConfig.addButton(button, ".action.PLAY", android.R.drawable.ic_media_play, R.layout.media_button_play);
                    break;
                case "Pause":
                    // Pause maps to the action suffix .action.PAUSE_ONDEMAND rather than
                    // .action.PAUSE.
                    mediaButtonConfig.addButton(button, ".action.PAUSE_ONDEMAND", android.R.drawable.ic_media_pause, R.layout.media_button_pause);
                    break;
                case "Stop":
                    // Stop uses an app drawable, while every other button uses a platform
                    // android.R icon.
                    mediaButtonConfig.addButton(button, ".action.STOP", R.drawable.rova_icon_stop_dark, R.layout.media_button_stop);
                    break;
                case "Forward":
                    mediaButtonConfig.addButton(button, ".action.FORWARD", android.R.drawable.ic_media_ff, R.layout.media_button_forward);
                    break;
                case "Next":
                    mediaButtonConfig.addButton(button, ".action.NEXT", android.R.drawable.ic_media_next, R.layout.media_button_next);
                    break;
            }
        }
        // Index 0, the first recognised name in the list, is the only compact-view button index
        // set.
        mediaButtonConfig.setCompactViewButtonIndexes(new int[]{0});
        return mediaButtonConfig;
    }

    public static void showViewWithObjectAnimatorY(final View dismissView) {
        // Animates the absolute y property from 300 px to 0 after a 200 ms delay, slowing as it
        // lands, so the view slides up into place.
        final ObjectAnimator yAnimator = ObjectAnimator.ofFloat(dismissView, "y", 300f, 0f);
        yAnimator.setDuration(200);
        yAnimator.setStartDelay(200);
        yAnimator.setInterpolator(new DecelerateInterpolator());
        yAnimator.start();
    }

    public static void hideViewWithObjectAnimatorY(final View dismissView) {
        // The reverse move with no delay, accelerating toward y = 300 px; the end position is
        // fixed at 300 regardless of the parent's height.
        final ObjectAnimator yAnimator = ObjectAnimator.ofFloat(dismissView, "y", 0f, 300f);
        yAnimator.setDuration(200);
        yAnimator.setInterpolator(new AccelerateInterpolator());
        yAnimator.start();
    }

    // endregion

    public static void share(final Activity activity, final String _shareText) {
        // Sends _shareText as plain-text EXTRA_TEXT through ACTION_SEND.
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, _shareText);
        // The chooser title is the shared text itself.
        final Intent shareIntent = Intent.createChooser(sendIntent, _shareText);
        // Started for result with request code 1003, so the activity's onActivityResult receives
        // that code when the chooser returns.
        activity.startActivityForResult(shareIntent, 1003);
    }

    // region show/hide with animator

    public static void expandViewWithAnimation(View v, int height) {
        // A height of 0 means measure the content with unconstrained specs and animate to that
        // natural height.
        if (height == 0) {
            measureViewSpecs(v);
            height = v.getMeasuredHeight();
        }
        // Starts from the current laid-out height; a view that has not been laid out yet reports 0
        // and grows from nothing.
        ValueAnimator a = getValueAnimator(v.getHeight(), height, v);
        a.start();
    }

    public static void collapseViewWithAnimation(View v, int height) {
        // As in expandViewWithAnimation, 0 is read as the measured content height rather than as a
        // zero target, so the animation runs from the current height toward the given or measured
        // one.
        if (height == 0) {
            measureViewSpecs(v);
            height = v.getMeasuredHeight();
        }
        ValueAnimator a = getValueAnimator(v.getHeight(), height, v);
        a.start();
    }

    /**
     * Only builds the animator. The caller starts it, and with no setDuration it uses
     * ValueAnimator's default length.
     */
    public static ValueAnimator getValueAnimator(float startHeight, float endHeight, View v) {
        ValueAnimator a = ValueAnimator.ofFloat(startHeight, endHeight);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's float is truncated to an int height, for example 120.7 becomes 120.
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = (int) value;
                // Reassigning the layout params requests a new layout, which is what makes the
                // height change visible on each frame.
                v.setLayoutParams(lp);
            }
        });
        return a;
    }

    public static void measureViewSpecs(View v) {
        // UNSPECIFIED specs with size 0 let the view report its natural size. A view whose height
        // depends on its width, such as wrapping text, may therefore measure differently than it
        // will at its real width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
    }

    // endregion toggle with animation

    public static void showSoftKeyboard(final Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a focused view the keyboard is shown for it. Without one this toggles, so calling it
        // while the keyboard is already visible hides it.
        final View focusedView = activity.getCurrentFocus();
        if (focusedView != null) imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
        else imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideSoftKeyboard(final Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view holds focus, since its window token is
        // needed; otherwise nothing happens.
        if (activity.getCurrentFocus() != null) inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    // region media router

    public static Drawable getMediaRouteButtonDrawable(final Context context) {
        // The drawable is generated on the first call and then cached in the static field. Each
        // call returns a mutated copy from its constant state, so tint or alpha changes on one
        // button never reach the cached drawable or other copies.
        if (mediaRouterDrawable == null) {
            generateMediaRouterDrawable(context);
            if (mediaRouterDrawable != null) return (mediaRouterDrawable.getConstantState().newDrawable().mutate());
            // Returns null when the context was null or the styled attributes yielded no drawable.
            return null;
        } else return (mediaRouterDrawable.getConstantState().newDrawable().mutate());
    }

    public static void generateMediaRouterDrawable(final Context context) {
        if (context == null) return;
        // Wraps the context in Theme_MediaRouter and resolves the MediaRouteButton styleable with
        // mediaRouteButtonStyle as the default style attribute.
        final TypedArray a = new ContextThemeWrapper(context, R.style.Theme_MediaRouter)
                .obtainStyledAttributes(null, androidx.mediarouter.R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);
        // attribute index of the route button drawable
        mediaRouterDrawable = a.getDrawable(2);
        // The TypedArray is recycled after the drawable is read; the drawable stays valid after
        // that.
        a.recycle();
    }

    // endregion
}
