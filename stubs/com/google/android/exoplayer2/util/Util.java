// STAND-IN for the old ExoPlayer 2 API (com.google.android.exoplayer2 as MWVideoActivity calls it;
// the registry serves only later 2.x versions, with another API). A renderer isn't needed to run
// the app, so nothing is decoded or drawn: the SDK level, the user agent and the content type of a
// media address.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** "appName/versionName (Linux;Android release) ExoPlayerLib" */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }

    /** From the path's ending: .mpd DASH, .m3u8 HLS, .ism or .isml (with /manifest) Smooth Streaming, else OTHER. */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) return C.TYPE_DASH;
        if (path.endsWith(".m3u8")) return C.TYPE_HLS;
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest") || path.endsWith(".isml/manifest")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
