/*
 * Joins the Topics getters with module lifecycle under one type.
 */
package com.obleno.core.topics

import com.ad.core.module.ModuleLifecycle
import com.ad.core.module.ModuleLifecycleConfig

interface TopicsUrlDecoratorWithModuleLifecycle<T : ModuleLifecycleConfig> : TopicsUrlDecorator, ModuleLifecycle<T>
