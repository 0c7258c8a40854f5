package com.valralor.therock;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is only generated to notify the source code
 * that DataBinding is enabled
 */
@BindingBuildInfo
public class DataBindingInfo {
}
