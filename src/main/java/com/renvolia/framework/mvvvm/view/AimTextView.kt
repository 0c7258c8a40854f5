/*
 * Picks a typeface at construction from a name found in the text view style attribute, or else in
 * android:tag. Every '@' is removed from the name. If the result names a string resource, that
 * string's value becomes the FontRegistry.fonts key; otherwise the name itself is the key.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import f.l.a.u.StyleAttrs
import f.l.a.u.c.FontRegistry

/**
 * AppCompatTextView with font loaded from text theme attribute.
 */
open class AimTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

	init {
		val typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.TEXT_VIEW, 0, 0)
		val tagAttribute = typedArray.getString(0)
			?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
		typedArray.recycle()

		setTypefaceFromAttr(tagAttribute)
	}

	private fun setTypefaceFromAttr(typefaceAttr: String?) {
		if (typefaceAttr != null) {
			try {
				val font = typefaceAttr.replace("@", "")
				val stringId = context.resources
					.getIdentifier(font, "string", context.packageName)

				// getIdentifier returns 0 when no such string resource exists, so the raw name is
				// used as the key.
				if (stringId == 0) {
					typeface = FontRegistry.fonts[font]
				} else {
					val textAttributeNameId = context.getString(stringId)

					typeface = FontRegistry.fonts[textAttributeNameId]
				}
			} catch (e: Resources.NotFoundException) {
				// A missing resource is only printed, and the typeface is left as it was.
				e.printStackTrace()
			}

		}
	}
}
