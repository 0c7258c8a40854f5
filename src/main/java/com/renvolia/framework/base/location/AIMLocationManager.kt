/*
 * Abstract base for location managers that is also an Android Binder, so an instance can be handed
 * out as an IBinder, with subclasses supplying a mutable config of type LMConfig.
 */
package com.renvolia.framework.base.location

import android.os.Binder

import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks

/**
 * AIMLocationManager
 *
 * Location manager
 *
 * @param LMConfig AIMLocationManagerConfig
 */
abstract class AIMLocationManager<LMConfig : AIMLocationManagerConfig> : Binder(),
    AIMLocationManagerType,
    AIMLifecycleCallbacks {
    abstract var config: LMConfig
}
