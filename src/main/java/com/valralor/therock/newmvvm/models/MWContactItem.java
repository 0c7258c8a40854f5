/*
 * Holds one contact option's id, icon drawable and accessibility content description.
 */
package com.valralor.therock.newmvvm.models;

import android.graphics.drawable.Drawable;

public class MWContactItem {

    public int id;
    public Drawable icon;
    public String contentDescription;

}
