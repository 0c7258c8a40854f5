/*
 * Shares a text, optionally with an image fetched from a URL, by showing a bottom sheet of
 * installed apps that accept plain-text sends and launching a send intent to the app picked. With
 * an image URL, the image is loaded first, saved to a file and exposed through a FileProvider URI.
 * Any load or conversion failure falls back to sharing the text alone. The public share only
 * starts that flow; the private share builds the app list and the dialog.
 */
package com.renvolia.framework.utils.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.utils.R
import com.renvolia.framework.utils.extensions.safeStringCompare
import com.renvolia.framework.utils.image.getFile
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.w

class ShareTask(val text: String, val imageUrl: String? = null) {

    fun share(context: Activity, imageRequestFactory: AIMImageRequestFactory) {
        if (imageUrl == null) {
            share(context, text, null);
            return
        }
        imageUrl.loadImage(imageRequestFactory).load(context, object : AIMImageTarget {
            override fun onException(e: Exception): Boolean {
                // The load finishes later, so the Activity may already be gone; returning true
                // without showing the dialog keeps a destroyed Activity from being used.
                if (context.isDestroyed) return true
                share(context, text, null)
                return true
            }

            override fun onResourceReady(drawable: Drawable): Boolean {
                if (context.isDestroyed) return true
                var uri: Uri? = null
                try {
                    // The cast throws if the loaded drawable is not a BitmapDrawable, and the
                    // catch below then shares with uri still null.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    val file = bitmap.getFile(context)
                    if (file != null) {
                        // The authority is the app package name plus .provider and must match a
                        // declared FileProvider. Otherwise getUriForFile throws, and the text is
                        // shared without an image.
                        uri = FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName + ".provider",
                            file
                        )
                    }
                    share(context, text, uri)
                } catch (e: Exception) {
                    w(e)
                    share(context, text, uri)
                }
                return true
            }
        })
    }

    private fun share(context: Activity, text: String, imageUri: Uri?) {
        val sendIntent: Intent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        // Resolves activities that handle a plain-text ACTION_SEND with default matching, passing
        // this Activity as the caller component.
        val ris = context.packageManager.queryIntentActivityOptions(
            context.componentName, null,
            sendIntent, PackageManager.MATCH_DEFAULT_ONLY
        )
        val packages = ArrayList<ApplicationInfo>()
        val packs: List<ApplicationInfo> =
            context.packageManager.getInstalledApplications(0)
        // Keyed by package name so each app appears only once
        val map = mutableMapOf<String, ApplicationInfo>()
        // Each resolved activity is checked against every installed app. A package with several
        // share activities keeps one entry, and entries keep the order in which each package was
        // first matched, because mutableMapOf preserves insertion order.
        for (item in ris) {
            for (p in packs) {
                val packageName = item.activityInfo.packageName
                if (packageName != null && packageName.safeStringCompare(p.packageName)) {
                    map[p.packageName] = p
                }
            }
        }
        for (entry in map) packages.add(entry.value)

        val bottomSheetDialog =
            BottomSheetDialog(context)
        val inflater = context.layoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.bottom_sheet_share_dialog, null)
        val _title = dialogView.findViewById<TextView>(R.id.title)
        _title.setText(context.getString(R.string.share_with))
        val _recyclerView =
            dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        _recyclerView.setHasFixedSize(true)
        _recyclerView.setLayoutManager(LinearLayoutManager(context))
        _recyclerView.setAdapter(
            ShareIntentListAdapter(
                packages,
                object : ShareIntentListAdapter.ItemListener {
                    override fun onItemClick(item: ApplicationInfo?) {
                        if (context.isDestroyed) return
                        if (item != null) {
                            try {
                                // Apps whose package name contains twitter get an image/png intent
                                // carrying the image URI when present, plus the text. Every other
                                // app receives only the plain text, so the image is not passed to
                                // them.
                                if (item.packageName.contains("twitter")) {
                                    val twitterIntent: Intent = Intent(Intent.ACTION_SEND)
                                    twitterIntent.setPackage(item.packageName)
                                    twitterIntent.setType("image/png")
                                    if (imageUri != null) twitterIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                                    twitterIntent.putExtra(Intent.EXTRA_TEXT, text)
                                    context.startActivity(twitterIntent)
                                } else {
                                    val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                                    shareIntent.setPackage(item.packageName)
                                    shareIntent.setType("text/plain")
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                                    context.startActivity(shareIntent)
                                }
                            } catch (e: ActivityNotFoundException) {
                                // If the chosen app has no matching activity, the error is only
                                // logged, and the sheet is still dismissed below.
                                w(e)
                            }
                            bottomSheetDialog.dismiss()
                        }
                    }
                })
        )
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

}
