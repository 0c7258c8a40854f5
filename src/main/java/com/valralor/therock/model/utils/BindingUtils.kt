/*
 * Extension and top-level binding helpers that push colours, gradients, HTML text and remote
 * images into Android views. Colour helpers accept hex strings with or without a leading '#',
 * normalise them, then parse with Color.parseColor; some fade from the view's current background
 * through a TransitionDrawable. Image helpers build Glide requests that differ only in bitmap
 * decoding, disk caching, corner rounding, size override, placeholders and cross-fade. No state is
 * shared between helpers; each call acts on the view it is given.
 */
package com.valralor.therock.model.utils

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valralor.therock.R

fun bindGradientDrawableToBackgroundWithFade(view: View?, gradientDrawable: Drawable?) {
    if (view == null || gradientDrawable == null) return
    // A view with no background gets a transparent first layer, so the cross-fade always has a
    // starting layer to fade out of.
    val currentDrawable = view.background ?: ColorDrawable(Color.TRANSPARENT)
    val layers = arrayOf(currentDrawable, gradientDrawable)
    val transition = TransitionDrawable(layers)
    view.background = transition
    // With cross-fade enabled the old layer fades out while the new one fades in; without it the
    // old layer would stay drawn beneath the new one.
    transition.isCrossFadeEnabled = true
    transition.startTransition(300)
}

fun bindHexColorToBackground(view: View, hexColor: String?) {
    // A null colour leaves the background unchanged.
    if (hexColor == null) return
    var color = hexColor
    // Prefixing '#' lets both "FF8800" and "#FF8800" parse as the same colour.
    if (!color.startsWith("#")) {
        color = "#$color"
    }
    try {
        // If parsing fails, the exception is only logged and the background keeps its previous
        // value.
        view.setBackgroundColor(Color.parseColor(color))
    } catch (exception: Exception) {
        Log.d("STATION_APP", "Exception with bindHexColorToBackground: $exception")
    }
}

fun bindHexColorToBackgroundWithFade(view: View?, hexColor: String?) {
    if (view == null || hexColor == null) return
    var color = hexColor
    if (!color.startsWith("#")) {
        color = "#$color"
    }
    // Same layering as the gradient fade above, but the new layer is a solid colour parsed from
    // the normalised hex string.
    val currentDrawable = view.background ?: ColorDrawable(Color.TRANSPARENT)
    val newDrawable = ColorDrawable(Color.parseColor(color))
    val layers = arrayOf(currentDrawable, newDrawable)
    val transition = TransitionDrawable(layers)
    view.background = transition
    transition.isCrossFadeEnabled = true
    transition.startTransition(300)
}

fun bindHexColorToTextView(textView: TextView, hexColor: String?) {
    // A null colour falls back to a fixed default hex rather than leaving the text colour
    // unchanged.
    var color = hexColor ?: "#1F2122"
    if (!color.startsWith("#")) {
        color = "#$color"
    }
    try {
        textView.setTextColor(Color.parseColor(color))
    } catch (exception: Exception) {
        Log.d("STATION_APP", "Exception with bindHexColorToTextView: $exception")
    }
}

fun bindHexColorToTintIcon(imageView: ImageView?, hexColor: String?) {
    // A null colour falls back to a fixed default tint; parse failures are logged and leave the
    // tint as it was.
    var color = hexColor ?: "#F58A1F"
    if (!color.startsWith("#")) {
        color = "#$color"
    }
    try {
        ImageViewCompat.setImageTintList(imageView!!, ColorStateList.valueOf(Color.parseColor(color)))
    } catch (exception: Exception) {
        Log.d("STATION_APP", "Exception with bindHexColorToTintIcon: $exception")
    }
}

fun View.setBarColour(colour: Int?) {
    // if colour is not null, set that as the background colour, otherwise use the tangerine colour
    val fallback = this.resources.getColor(R.color.colorTangerine)
    // A null colour resolves to the colorTangerine resource, so the bar always gets some
    // background colour.
    if (colour == null) {
        this.setBackgroundColor(fallback)
    } else {
        this.setBackgroundColor(colour)
    }
}

fun RelativeLayout.setGradient(gradient: Int?) {
    // The gradient runs from the transparent colour resource at the bottom to the given colour at
    // the top, with gray used when the colour is null.
    val gd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(this.resources.getColor((R.color.colorTransparent)), gradient?: Color.GRAY))
    gd.cornerRadius = 0f
    // Alpha 120 of 255 makes the whole gradient about 47% opaque.
    gd.alpha = 120
    this.setBackgroundDrawable(gd)
}

fun ImageView.setHeroImageUrl(imageUrl: String?) {
    // A null URL starts no request, so the view keeps whatever image it already shows.
    imageUrl?.let { url ->
        Glide.with(context).load(url)
                .transition(withCrossFade())
                .optionalTransform(RoundedCorners(64))
                .into(this)
    }
}

fun ImageView.setMyRovaContentUrl(imageUrl: String?) {
    imageUrl?.let { url ->
        Glide.with(context).load(url)
                .transition(withCrossFade())
                .optionalTransform(RoundedCorners(24))
                .into(this)
    }
}

fun TextView.setPlaybarMarquee(firstMarquee: String?, secondMarquee: String?) {
    var original = firstMarquee
    // The second part is appended in a gray font tag; when the first is null this yields a leading
    // space, e.g. null and "Artist" give " <font ...>Artist</font>".
    if (!secondMarquee.isNullOrEmpty()) {
        original = original.orEmpty() + " <font color='#9E9E9E'>$secondMarquee</font>"
    }
    try {
        // When both parts are null or the second is empty and the first null, the text is left
        // unchanged.
        original?.let {
            this.text = Html.fromHtml(original)

        }
    } catch (exception: Exception) {
        // Only a non-null exception message is passed on, together with this view.
        exception.message?.let { f.l.a.w.a.q0(this, it) }
    }
}

fun ImageView.setPlayerImageUrl(imageUrl: String?) {
    imageUrl?.let { url ->
        Glide.with(context).load(url)
                .transition(withCrossFade())
                .optionalTransform(RoundedCorners(64))
                .into(this)
    }
}

fun ImageView.setPodcastContentUrl(imageUrl: String?) {
    // The placeholder shows while loading and the same drawable replaces the image on failure; a
    // null URL skips both.
    imageUrl?.let { url ->
        Glide.with(context).load(url)
                .transition(withCrossFade())
                .error(R.drawable.rova_podcast_placeholder)
                .placeholder(R.drawable.rova_podcast_placeholder)
                .into(this)
    }
}

fun showImageNoTransition(imageView: ImageView, url: String?) {
    // A null URL returns before any request, leaving the current image in place.
    var uri = url ?: return
    Glide.with(imageView.context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().format(PREFER_ARGB_8888))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
}

fun ImageView.showImageWithGlide (imageUrl: String?) {
    imageUrl?.let { url ->
        Glide.with(context).load(url)
                .transition(withCrossFade())
                .into(this)
    }
}

fun showImageWithGlideForCarousel(imageView: ImageView, url: String?, x: Int?, height: Int?) {
    var uri = url
    var loader = Glide.with(imageView.context).asBitmap().load(uri)
    // The size override applies only when both dimensions are given; otherwise Glide sizes the
    // bitmap from the target view.
    if (x != null && height != null) {
        loader = loader.override(x, height)
    }

    loader.apply(RequestOptions().format(PREFER_ARGB_8888).error(R.drawable.rova_lolly_placeholder).placeholder(R.drawable.rova_lolly_placeholder))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(imageView)
}

fun showImageWithGlideProgressBar(imageView: ImageView, url: String?, progressBar: ProgressBar) {
    Glide.with(imageView.context).asBitmap().load(url).listener(object : RequestListener<Bitmap?> {
        override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap?>,
                isFirstResource: Boolean
        ): Boolean {
            // Both callbacks hide the progress bar, so it disappears on success or failure; the
            // caller must make it visible before calling.
            progressBar.visibility = View.GONE
            // Returning false lets Glide still deliver the bitmap or error to the ImageView.
            return false
        }

        override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap?>,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {
            progressBar.visibility = View.GONE
            return false
        }
    }).apply(RequestOptions().format(PREFER_ARGB_8888))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(imageView)
}

fun showImageWithGlideWithLollyPlaceholder(imageView: ImageView, url: String?) {
    // Same bitmap pipeline as the carousel loader without a size override; only the placeholder
    // drawable differs from the podcast variant below.
    Glide.with(imageView.context).asBitmap().load(url)
            .apply(RequestOptions().format(PREFER_ARGB_8888)
                    .error(R.drawable.rova_lolly_placeholder)
                    .placeholder(R.drawable.rova_lolly_placeholder))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(imageView)
}

fun showImageWithGlideWithPodcastPlaceHolder(imageView: ImageView, url: String?) {
    Glide.with(imageView.context).asBitmap().load(url)
            .apply(RequestOptions().format(PREFER_ARGB_8888)
                    .error(R.drawable.rova_podcast_placeholder)
                    .placeholder(R.drawable.rova_podcast_placeholder))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(imageView)
}
