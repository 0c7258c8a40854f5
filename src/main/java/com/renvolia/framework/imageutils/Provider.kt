/*
 * Loads images through Glide into either an ImageView or an AIMImageTarget. When a request cannot
 * start or fails, it falls back to an error URL and, for views, to a local drawable resource.
 * Callers configure one Provider through chained setters that store URLs, transforms, tint, alpha
 * and size limits in fields, then call one of the load entry points, which read those fields. Each
 * asynchronous request reports back only through a RequestListener. Failures are reposted to the
 * main looper before the error request starts, and successful view loads go through
 * setImageDrawable, which cross-fades and tags the view. loadBlocking instead downloads
 * synchronously and returns a content URI for the downloaded file.
 */
package com.renvolia.framework.imageutils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.renvolia.framework.base.image.AIMImageRequestProvider
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.base.image.AIMTransform
import com.renvolia.framework.utils.androidauto.asImageContentURI
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.extensions.isValidUrl
import com.renvolia.framework.utils.extensions.safeStringCompare
import com.renvolia.framework.utils.image.applyAlpha
import com.renvolia.framework.utils.image.color
import com.renvolia.framework.utils.logging.e

/**
 * Every setter changes this instance and returns it, so one Provider keeps the settings of its
 * latest chain and reuses them on each later load call.
 */
class Provider : AIMImageRequestProvider<BitmapTransformation> {

    // TODO move to AIMAppProvider
    var imageColorSet: Boolean = false

    // TODO move to AIMAppProvider
    private var imageColorStates: SparseArray<Int>? = null
    /**
     * Gates the state-list tint in setImageDrawable; the two-argument setImageColor stores the
     * states but leaves this flag unchanged, so callers must set it themselves.
     */
    var imageColorStatesSet: Boolean = false


    /**
     * Applied to the primary URL request only; the error URL request uses errorTransform and the
     * drawable-resource fallback uses neither.
     */
    private var transform: BitmapTransformation? = null
    private var errorTransform: BitmapTransformation? = null
    /**
     * Non-null from the start, so whether a tint is applied depends on the public imageColorSet
     * flag, which no setter here changes.
     */
    private var imageTintColor: Int? = -1
    /**
     * Negative means unset; the resource fallback then uses full opacity (255), while
     * setImageDrawable hands the value to applyAlpha unchanged.
     */
    private var imageAlpha: Float = -1f
    override var imageUrl: String? = null
    override var resource: Int? = null
    override var errorImageUrl: String? = null
    override var errorImageRes: Int? = null
    /**
     * Null or negative limits become Target.SIZE_ORIGINAL in the size-based load, while
     * loadBlocking turns null into 0.
     */
    override var maxWidth: Int? = null
    override var maxHeight: Int? = null

    /**
     * All arguments are optional, so an empty Provider can be filled in later through the setters
     * before a load call.
     */
    constructor(
        imageUrl: String? = null,
        resource: Int? = null,
        errorImageUrl: String? = null,
        errorImageRes: Int? = null,
        maxWidth: Int? = null,
        maxHeight: Int? = null
    ) : super() {
        this.imageUrl = imageUrl
        this.resource = resource
        this.errorImageUrl = errorImageUrl
        this.errorImageRes = errorImageRes
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
    }

    override fun setImageUrl(url: String): AIMImageRequestProvider<BitmapTransformation> {
        imageUrl = url
        return this
    }

    override fun setResource(resId: Int): AIMImageRequestProvider<BitmapTransformation> {
        resource = resId
        return this
    }

    override fun setErrorImageUrl(url: String): AIMImageRequestProvider<BitmapTransformation> {
        errorImageUrl = url
        return this
    }

    override fun setErrorImageRes(resId: Int): AIMImageRequestProvider<BitmapTransformation> {
        errorImageRes = resId
        return this
    }

    override fun setTransform(transform: AIMTransform<BitmapTransformation>): AIMImageRequestProvider<BitmapTransformation> {
        this.transform = transform.transform
        return this
    }

    override fun setErrorTransform(transform: AIMTransform<BitmapTransformation>): AIMImageRequestProvider<BitmapTransformation> {
        this.errorTransform = transform.transform
        return this
    }


    /**
     * Stores the colour only; tinting also needs imageColorSet to be true.
     */
    override fun setImageColor(color: Int): AIMImageRequestProvider<BitmapTransformation> {
        imageTintColor = color
        return this
    }

    override fun setImageColor(
        defaultColor: Int,
        colorStates: SparseArray<Int>
    ): AIMImageRequestProvider<BitmapTransformation> {
        // Reuses the single-colour overload for the default colour; the states take effect only
        // once imageColorStatesSet is true.
        setImageColor(defaultColor)
        imageColorStates = colorStates
        return this
    }

    override fun setImageAlpha(alpha: Float): AIMImageRequestProvider<BitmapTransformation> {
        imageAlpha = alpha
        return this
    }

    override fun setMaxWidth(maxWidth: Int): AIMImageRequestProvider<BitmapTransformation> {
        this.maxWidth = maxWidth
        return this
    }

    override fun setMaxHeight(maxHeight: Int): AIMImageRequestProvider<BitmapTransformation> {
        this.maxHeight = maxHeight
        return this
    }

    /**
     * Blocks the calling thread until Glide's future completes and returns a content URI for the
     * downloaded file; any exception is logged and yields null. It uses the imageUrl argument, not
     * the field, and skips the URL validity and connectivity checks of the other loads.
     */
    override fun loadBlocking(context: Context, imageUrl: String): Uri? {
        try {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            // A zero or negative id is ignored; a positive one becomes Glide's fallback for a null
            // model.
            errorImageRes?.let { errRes -> if (errRes > 0) options.fallback(errRes) }
            val src = Glide
                .with(context)
                .downloadOnly()
                .apply(options)
                .load(imageUrl)
                .submit(maxWidth ?: 0, maxHeight ?: 0)
                .get()
            return src.asImageContentURI(context)
        } catch (ex: Exception) {
            e(
                this,
                ex,
                "Failed to load image $imageUrl"
            )
        }
        return null
    }

    /**
     * Loads imageUrl for a non-view target. A failure posts handleError to the main looper so
     * errorImageUrl is tried next, and a success goes to target.onResourceReady, whose result
     * tells Glide whether the resource was consumed.
     */
    override fun load(
        context: Context,
        target: AIMImageTarget
    ) {
        // false means no request started (null context or invalid URL), so the error path runs at
        // once on the caller's thread.
        if (false == load(
                context, imageUrl, transform, object
                    : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        t: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posting starts the error request from the main thread on a fresh call
                        // stack instead of inside Glide's failure callback.
                        Handler(context.mainLooper).post {
                            handleError(context, errorImageUrl, target, maxWidth, maxHeight)
                        }
                        // Returning true tells Glide the failure is handled, so the internal
                        // CustomTarget gets no onLoadFailed.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        t: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return target.onResourceReady(resource)
                    }
                },
                maxWidth,
                maxHeight
            )
        ) {
            // image load failed
            handleError(context, errorImageUrl, target, maxWidth, maxHeight)
        }
    }

    /**
     * Passes the current field values as arguments, so this request's fallback chain keeps the
     * error URL, resource and tint seen now even if setters run before it completes.
     */
    override fun load(
        imgVw: ImageView
    ) {
        load(
            imageUrl,
            errorImageUrl,
            errorImageRes,
            imageTintColor,
            imageColorSet,
            imgVw
        )
    }

    /**
     * Success goes through setImageDrawable for tint, alpha and cross-fade; failure posts the
     * error URL attempt, which in turn falls back to the error resource.
     */
    private fun load(
        imageUrl: String?,
        errorImageUrl: String?,
        errorImageRes: Int?,
        imageTintColor: Int?,
        imageTintSet: Boolean,
        imgVw: ImageView
    ) {
        val ctx = imgVw.context
        // TODO imageAizeAware to quality?
        if (false == load(
                ctx, imageUrl, transform, object
                    : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        ctx?.let {
                            Handler(it.mainLooper).post {
                                handleError(
                                    ctx,
                                    errorImageUrl,
                                    errorImageRes,
                                    imageTintColor,
                                    imageTintSet,
                                    imgVw
                                )
                            }
                        }
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        setImageDrawable(
                            imgVw,
                            resource,
                            imageUrl
                        )
                        // Returning true stops Glide from setting the drawable itself, so
                        // setImageDrawable decides what the view shows.
                        return true
                    }
                },
                imgVw
            )
        ) {
            // image load failed
            handleError(ctx, errorImageUrl, errorImageRes, imageTintColor, imageTintSet, imgVw)
        }
    }

    /**
     * Returns true once an asynchronous request has started, not when it succeeds, and false when
     * ctx is null or url fails isValidUrl. The outcome reaches the caller only through
     * requestListener, because the CustomTarget callbacks are empty.
     */
    private fun load(
        ctx: Context?,
        url: String?,
        transform: BitmapTransformation?,
        requestListener: RequestListener<Drawable>?,
        maxWidth: Int?,
        maxHeight: Int?
    ): Boolean {
        var mWidth = maxWidth ?: -1
        var mHeight = maxHeight ?: -1
        ctx?.let { context ->
            if (url?.isValidUrl() == true) {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                transform?.let { xform ->
                    options.transform(xform)
                }
                // Offline, Glide may use only cached data, so an uncached URL fails and the
                // listener's error path runs instead of a network attempt.
                options.onlyRetrieveFromCache(!context.isConnected())

                // Example: maxHeight null gives -1, which becomes SIZE_ORIGINAL; maxHeight 300
                // stays 300.
                if (mHeight < 0) {
                    mHeight = Target.SIZE_ORIGINAL
                }

                if (mWidth < 0) {
                    mWidth = Target.SIZE_ORIGINAL
                }
                Glide.with(context).load(url).apply(options).listener(requestListener)
                    .into(object : CustomTarget<Drawable>(mWidth, mHeight) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

                return true
            } else {
                return false
            }
        } ?: run {
            return false
        }
    }

    /**
     * Same start rules as the size-based variant, but the request is bound to imgVw, so Glide
     * sizes it from the view.
     */
    private fun load(
        ctx: Context,
        url: String?,
        transform: BitmapTransformation?,
        requestListener: RequestListener<Drawable>?,
        imgVw: ImageView
    ): Boolean {
        if (url?.isValidUrl() == true) {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            transform?.let { xform ->
                options.transform(xform)
            }
            options.onlyRetrieveFromCache(!ctx.isConnected())
            // Clearing first cancels any earlier request still bound to the view before the new
            // one is attached.
            Glide.with(ctx).clear(imgVw)
            Glide.with(ctx).load(url).apply(options).listener(requestListener).into(imgVw)
            return true
        } else {
            return false
        }
    }

    /**
     * Tries errorUrl with errorTransform. If that cannot start or fails, it shows errorImageRes
     * when positive; with neither, the view keeps whatever it already showed.
     */
    private fun handleError(
        ctx: Context,
        errorUrl: String?,
        errorImageRes: Int?,
        imageTintColor: Int?,
        imageTintSet: Boolean,
        imgVw: ImageView
    ) {
        if (false == load(
                ctx, errorUrl, errorTransform, object
                    : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Zero or negative ids count as no resource, and the drawable is set from
                        // within the failure callback without reposting.
                        errorImageRes?.let { res ->
                            if (res > 0) {
                                load(res, imageTintColor, imageTintSet, imgVw)
                            }
                        }
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The identifier passed is the primary imageUrl field, so the tag check
                        // compares against the primary URL even for an error image.
                        setImageDrawable(
                            imgVw,
                            resource,
                            imageUrl
                        )
                        return true
                    }
                },
                imgVw
            )
        ) {
            // error image load failed
            errorImageRes?.let { res ->
                if (res > 0) {
                    load(res, imageTintColor, imageTintSet, imgVw)
                }
            }
        }
    }

    // Shows a local drawable resource, tinted and faded like a loaded image
    private fun load(
        resId: Int,
        imageColor: Int?,
        imageColorSet: Boolean,
        imgVw: ImageView?
    ) {
        // A null view makes this a no-op.
        imgVw ?: return
        try {
            imgVw.setImageResource(resId)
        } catch (ex: Resources.NotFoundException) {
            ex.printStackTrace()
            return
        }
        val drawable = imgVw.drawable
        // Needs both the flag and a colour; the flag is the imageColorSet value captured when
        // load(imgVw) ran.
        if (imageColorSet && imageColor != null) {
            color(drawable, imageColor)
        }
        // Example: imageAlpha 0.5 gives alpha 127; any negative value gives 255.
        drawable?.alpha = if (imageAlpha >= 0) (255 * imageAlpha).toInt() else 255
    }

    /**
     * Shows resource on imgVw, cross-fading from the current drawable unless the view's aim_tag
     * already matches identifier. It then tags the view with imageUrl, so a later load of the same
     * URL skips the fade.
     */
    private fun setImageDrawable(
        imgVw: ImageView,
        resource: Drawable,
        identifier: String?
    ) {
        // is image update
        var drawable = resource
        val oldDrawable = imgVw.drawable
        // A tag that is not a String throws ClassCastException and counts as already set, so no
        // fade runs; a null identifier or tag counts as not set.
        val imageWasSet: Boolean = try {
            val tag = imgVw.getTag(R.id.aim_tag) as String?
            identifier?.let { id -> tag?.let { id.safeStringCompare(it) } } ?: false
        } catch (ex: ClassCastException) {
            true
        }
        // TODO first load?
        var alpha = imageAlpha


        imageTintColor?.let { intColor ->
            if (imageColorSet) {
                // The state-list form may return a new drawable, which replaces resource; the
                // plain form's return value is not used.
                if (imageColorStatesSet) {
                    imageColorStates?.let { intStates ->
                        color(drawable, intColor, intStates)?.let {
                            drawable = it
                        }
                    }
                } else {
                    color(drawable, intColor)
                }
            }
        }

        // Example: on a first load the tag is null, so imageWasSet is false and the view shows a
        // TransitionDrawable from the old drawable, or transparent, to the new one over
        // FADE_IN_TIME ms.
        if (!imageWasSet) {

            applyAlpha(drawable, alpha)

            val td = TransitionDrawable(
                arrayOf(
                    // TODO set loading image here
                    oldDrawable ?: ColorDrawable(android.graphics.Color.TRANSPARENT),
                    drawable
                )
            )
            imgVw.setImageDrawable(td)
            // With cross-fade enabled the old layer fades out while the new one fades in, instead
            // of the new one being drawn over the still-opaque old one.
            td.isCrossFadeEnabled = true
            td.startTransition(FADE_IN_TIME)
        } else {
            imgVw.setImageDrawable(drawable)
            applyAlpha(drawable, alpha)
        }
        // Stores the imageUrl field, not identifier, as the tag.
        imgVw.setTag(R.id.aim_tag, imageUrl)
    }


    /**
     * Tries errorUrl with errorTransform for a non-view target, sending the outcome to
     * aimTarget.onResourceReady or aimTarget.onException.
     */
    private fun handleError(
        ctx: Context,
        errorUrl: String?,
        aimTarget: AIMImageTarget,
        maxWidth: Int?,
        maxHeight: Int?
    ) {
        // With a null or invalid errorUrl no request starts, so aimTarget is told of the failure
        // directly.
        if (false == load(ctx, errorUrl, errorTransform, object
            : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // With a target and an exception, aimTarget decides whether the failure is
                // handled. A null exception returns false so Glide continues its own failure
                // handling, and a null target is treated as handled.
                return if (target != null) {
                    if (e != null) aimTarget.onException(e) else false
                } else {
                    true
                }
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return aimTarget.onResourceReady(resource)
            }
        },
            maxWidth,
            maxHeight
        )) {
            // The exception carries a fixed message because no Glide failure exists to pass on.
            aimTarget.onException(GlideException("No valid error image URL"))
        }
    }

    companion object {
        /**
         * Cross-fade duration in milliseconds for TransitionDrawable.startTransition.
         */
        private const val FADE_IN_TIME = 1000
    }
}
