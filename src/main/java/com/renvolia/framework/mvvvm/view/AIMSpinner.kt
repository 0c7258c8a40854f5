/*
 * Subclasses AppCompatSpinner with the inflation constructor and no added behavior.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

class AIMSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {
}
