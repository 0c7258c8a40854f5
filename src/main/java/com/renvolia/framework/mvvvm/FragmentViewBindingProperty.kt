/*
 * Holds a lifecycle observer whose only action is removing itself from its owner's lifecycle on
 * destroy.
 */
package com.renvolia.framework.mvvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentViewBindingProperty private constructor() {

    class BindingLifecycleObserver : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }

    }
}
