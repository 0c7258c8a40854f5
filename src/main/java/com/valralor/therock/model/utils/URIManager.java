/*
 * Turns a URI string into an Intent chosen by its scheme. Most schemes become a plain ACTION_VIEW
 * of the URI, sms adds the address as an extra, and mailto builds an ACTION_SEND with recipient,
 * subject and HTML body. A string with no scheme yields null, so callers must check the result.
 */
package com.valralor.therock.model.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;

/**
 * Handles URIs
 */

public class URIManager {

    public static Intent actionURI(String action, String subject, String emailMsg) {
        String urlInput = action;
        Intent intent = null;
        Uri uri = Uri.parse(urlInput);
        String scheme = uri.getScheme();
        if (scheme != null) {
            if (scheme.equals("http")) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            else if (scheme.equals("rtsp")) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            else if (scheme.equals("tel")) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            else if (scheme.equals("sms")) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("address", uri.getEncodedSchemeSpecificPart());
                intent.setType("vnd.android-dir/mms-sms");
            }
            else if (scheme.equals("mailto")) {
                // Takes everything after the first colon, query included: "mailto:x?cc=y" gives
                // "x?cc=y".
                String address = action.substring(urlInput.indexOf(':') + 1);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");

                if (address != null) {
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
                }
                if (subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (emailMsg != null) {
                    // The HTML body is converted to styled text, matching the text/html type set
                    // above.
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailMsg));
                }
            } else {
                // Default to system
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        }
        return intent;
    }
}
