package com.valralor.therock.model.region

import java.util.ArrayList

/**
 * The initializer gives an empty list when the response has no "regions" key.
 */
class RegionDataItem {

    // region PUBLIC FEATURES

    var regions: ArrayList<RegionItem> = ArrayList()

    // endregion
}
