/*
 * Supplies a new, empty User each time newInstance is called.
 */
package com.valralor.therock.model.user

import f.l.a.o.l.f_2
import f.l.a.o.l.g_2

object UserFactory : f_2 {
    override fun newInstance(): g_2 {
        return User()
    }
}
