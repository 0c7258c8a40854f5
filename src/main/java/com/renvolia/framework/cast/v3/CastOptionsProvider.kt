/*
 * Supplies cast settings on request: getCastOptions builds an object named launchOptions, a
 * notification settings object and an empty button-action list, then passes them with a receiver
 * id and fixed flags into one returned options object. Each call builds new objects from the same
 * literal inputs. No additional session providers are supplied.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import com.renvolia.framework.utils.logD
import f.g.b.d.d.u.c
import f.g.b.d.d.u.e
import f.g.b.d.d.u.k_2

class CastOptionsProvider : e {
    override fun getCastOptions(context: Context): c {

        logD("getCastOptions")

        // Nothing is added, so the returned options get an empty button-action list.
        val buttonActions = ArrayList<String>()

        val launchOptions = f.g.b.d.d.g_2()

        // The arguments here are two static fields of the same class, the number 10000, two nulls
        // and one a.a lookup per literal drawable, dimension or string name. They are matched by
        // position, so the order of the lookups must not change.
        val options = f.g.b.d.d.u.m.g_2(
                f.g.b.d.d.u.m.g_2.H,
                f.g.b.d.d.u.m.g_2.I,
                10000L,
                null,
                f.g.b.d.d.u.m.g_2.a.a("smallIconDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("stopLiveStreamDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("pauseDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("playDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("skipNextDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("skipPrevDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("forwardDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("forward10DrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("forward30DrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("rewindDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("rewind10DrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("rewind30DrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("disconnectDrawableResId"),
                f.g.b.d.d.u.m.g_2.a.a("notificationImageSizeDimenResId"),
                f.g.b.d.d.u.m.g_2.a.a("castingToDeviceStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("stopLiveStreamStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("pauseStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("playStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("skipNextStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("skipPrevStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("forwardStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("forward10StringResId"),
                f.g.b.d.d.u.m.g_2.a.a("forward30StringResId"),
                f.g.b.d.d.u.m.g_2.a.a("rewindStringResId"),
                f.g.b.d.d.u.m.g_2.a.a("rewind10StringResId"),
                f.g.b.d.d.u.m.g_2.a.a("rewind30StringResId"),
                f.g.b.d.d.u.m.g_2.a.a("disconnectStringResId"),
                null
        )

        // The receiver is given by its fully qualified class name as a string, so the compiler
        // cannot check that the name still matches a real class.
        val notificationOptions = f.g.b.d.d.u.m.a(
                "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                null,
                null,
                options,
                false,
                true
        )

        // The receiver id is a literal string here. 0.05000000074505806 is the float 0.05 widened
        // to double, so it carries float rounding.
        return c(
                "CAST_RECEIVER_APP_ID",
                buttonActions,
                false,
                launchOptions,
                true,
                notificationOptions,
                true,
                0.05000000074505806,
                false,
                false,
                false
        )
    }

    /**
     * Null means no additional session providers are supplied.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<k_2>? {
        return null
    }
}
