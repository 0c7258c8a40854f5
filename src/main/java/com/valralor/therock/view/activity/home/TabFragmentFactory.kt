/*
 * Maps a bottom-navigation position to a new tab fragment for HomeActivity's navigator.
 */
package com.valralor.therock.view.activity.home

import androidx.fragment.app.Fragment
import lib.app.core.ui.fragment.myrova.MyRovaFragment
import lib.app.core.ui.fragment.podcasts.PodcastsFragment
import lib.app.core.ui.fragment.empty.EmptyFragment
import lib.app.core.ui.fragment.radio.RadioFragment
import lib.app.core.ui.fragment.search.SearchFragment
import lib.app.core.ui.fragment.settings.SettingsFragment

object TabFragmentFactory : (Int) -> Fragment {
    /**
     * Every call builds a new instance; positions 0 to 4 follow BOTTOM_NAV_ITEM_IDS, and any other
     * index returns an EmptyFragment instead of throwing.
     */
    override fun invoke(position: Int): Fragment = when(position) {
        0 -> RadioFragment()
        1 -> PodcastsFragment()
        2 -> MyRovaFragment()
        3 -> SearchFragment()
        4 -> SettingsFragment()

        else -> EmptyFragment()
    }
}
