/*
 * Holds a contact entry's id, icon and accessibility description, all mutable.
 */
package com.valralor.therock.model.contact

import android.graphics.drawable.Drawable

class ContactItem {
    var contentDescription: String? = null
    var id: Int = 0

    var icon: Drawable? = null
}
