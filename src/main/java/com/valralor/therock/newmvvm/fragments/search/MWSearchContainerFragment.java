/*
 * Hosts one child screen inside the search content frame and chooses it from six string values.
 * onCreate copies them from the arguments into fields, and onViewCreated passes those fields to
 * loadSpecificFragment when the frame is still empty; outside callers can call that method
 * directly, and it overwrites the fields. The competition URL wins over the web URL, and either
 * wins over the three screens picked through classSavedInSearchHistory once the settings hold
 * "mw_search_history". Each opened screen replaces the frame's content and adds a back stack
 * entry, which popFragmentFromHistory later unwinds.
 */
package com.valralor.therock.newmvvm.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsearchContainerBinding;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.MWWebFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWUtils;

/**
 * Container fragment that holds the different types of search results.
 * <p>
 * Can load a specific fragment when one is requested through its arguments.
 */

public class MWSearchContainerFragment extends MWBaseFragment {

    /**
     * Fragments need a public no-argument constructor so the framework can rebuild them; values
     * arrive through the arguments bundle instead.
     */
    public MWSearchContainerFragment() {
    }

    /**
     * Set in onCreateView; the layout gets this fragment through setFragment so it can call its
     * methods.
     */
    private FragmentMwsearchContainerBinding binding;

    // Specific fragment requested information
    private String podcastShowId;
    private String podcastShowName;
    private String channelId;
    private String channelBrand;

    private String webViewUrl;

    /**
     * When this passes the non-empty check, it decides the screen regardless of all other fields.
     */
    private String competitionUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all six fields stay null, so loadSpecificFragment can only reach the
        // search-history branch.
        if (getArguments() != null) {
            podcastShowId = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_ID");
            podcastShowName = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_NAME");
            channelId = getArguments().getString("INTENT_EXTRA_CHANNEL_ID");
            channelBrand = getArguments().getString("INTENT_EXTRA_CHANNEL_BRAND");
            webViewUrl = getArguments().getString("INTENT_EXTRA_WEBVIEW_URL");
            competitionUrl = getArguments().getString("INTENT_EXTRA_COMPETITION_URL");
            DLog.d("MEDIA_WORKS", "podcastShowId " + podcastShowId);
            DLog.d("MEDIA_WORKS", "podcastShowName " + podcastShowName);
            DLog.d("MEDIA_WORKS", "channelId " + channelId);
            DLog.d("MEDIA_WORKS", "channelBrand " + channelBrand);
            DLog.d("MEDIA_WORKS", "webViewUrl " + webViewUrl);
            DLog.d("MEDIA_WORKS", "competitionUrl: " + competitionUrl);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsearch_container, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // When the view is created and no child fragment is shown yet, the request stored from
        // the arguments or the last call runs again.
        if (getChildFragmentManager().findFragmentById(R.id.lytSearchContentFrame) == null) {
            loadSpecificFragment(podcastShowId, podcastShowName, channelId, channelBrand, webViewUrl, competitionUrl);
        }
    }

    /**
     * Opens a specific fragment inside the search results, chosen from the given values
     * and the saved search history.
     */
    public void loadSpecificFragment(String podcastShowId,
                                     String podcastShowName,
                                     String channelId,
                                     String channelBrand,
                                     String webViewUrl,
                                     String competitionUrl) {

        // Storing the latest request lets onViewCreated replay it when the view is rebuilt, rather
        // than the original arguments.
        this.podcastShowId = podcastShowId;
        this.podcastShowName = podcastShowName;
        this.channelId = channelId;
        this.channelBrand = channelBrand;
        this.webViewUrl = webViewUrl;
        this.competitionUrl = competitionUrl;

        // Branch order is the priority: if both URLs pass the check, only the competition screen
        // opens and webViewUrl is ignored.
        if (MWUtils.isStringNotNullOrEmpty(competitionUrl)) {
            DLog.w("MEDIA_WORKS", "MWCompetitionsWebFragment");
            Bundle requestedBundleExtras = new Bundle();
            requestedBundleExtras.putString("INTENT_EXTRA_COMPETITION_URL", competitionUrl);

            MWCompetitionsWebFragment competitionsWebFragment = new MWCompetitionsWebFragment();
            competitionsWebFragment.setArguments(requestedBundleExtras);

            // Before the fragment is attached, getChildFragmentManager throws
            // IllegalStateException, so nothing is committed; the request survives in the fields
            // and onViewCreated runs it later.
            if (isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The four values are enter, exit, pop-enter and pop-exit, so the screen slides up
                // on entry and slides up and away when popped.
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up);
                transaction.replace(R.id.lytSearchContentFrame, competitionsWebFragment);
                // The entry is named by the class's toString, for example "class " followed by the
                // full class name.
                transaction.addToBackStack(MWCompetitionsWebFragment.class.toString());
                transaction.commit();
            }
        } else if (MWUtils.isStringNotNullOrEmpty(webViewUrl)) {

            DLog.w("MEDIA_WORKS", "MWWebFragment");
            Bundle requestedBundleExtras = new Bundle();
            requestedBundleExtras.putString("INTENT_EXTRA_WEBVIEW_URL", webViewUrl);

            MWWebFragment mwWebFragment = new MWWebFragment();
            mwWebFragment.setArguments(requestedBundleExtras);

            if (isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up);
                transaction.replace(R.id.lytSearchContentFrame, mwWebFragment);
                transaction.addToBackStack(MWWebFragment.class.toString());
                transaction.commit();
            }
        } else if (mwApp.settings.contains("mw_search_history")) {
            // The three history checks run in order and the first match wins, so a channel entry
            // hides recently played and podcast episodes.
            if (classSavedInSearchHistory(MWChannelFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWChannelFragment");
                try {
                    DLog.d("MEDIA_WORKS", "channelId " + channelId);
                    DLog.d("MEDIA_WORKS", "channelBrand " + channelBrand);

                    // Add arguments to fragment and open it
                    Bundle requestedBundleExtras = new Bundle();
                    // Either value may be null here; Bundle.putString stores the null and the
                    // channel screen receives it as such.
                    requestedBundleExtras.putString("INTENT_EXTRA_CHANNEL_ID", channelId);
                    requestedBundleExtras.putString("INTENT_EXTRA_CHANNEL_BRAND", channelBrand);

                    MWChannelFragment requestedFragment = new MWChannelFragment();
                    requestedFragment.setArguments(requestedBundleExtras);
                    performFragmentTransaction(requestedFragment, MWChannelFragment.class);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: " + e.toString());
                }
            } else if (classSavedInSearchHistory(MWRecentlyPlayedFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWRecentlyPlayedFragment");
                try {
                    // Add arguments to fragment and open it
                    Bundle requestedBundleExtras = new Bundle();
                    // Only the channel id is forwarded; the brand is not used by this screen's
                    // arguments.
                    requestedBundleExtras.putString("INTENT_EXTRA_CHANNEL_ID", channelId);

                    MWRecentlyPlayedFragment mwRecentlyPlayedFragment = new MWRecentlyPlayedFragment();
                    mwRecentlyPlayedFragment.setArguments(requestedBundleExtras);
                    performFragmentTransaction(mwRecentlyPlayedFragment, MWRecentlyPlayedFragment.class);

                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: " + e.toString());
                }
            } else if (classSavedInSearchHistory(MWPodcastEpisodesFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWPodcastEpisodesFragment");
                try {
                    MWPodcastEpisodesFragment mwPodcastEpisodesFragment = new MWPodcastEpisodesFragment();
                    // With no show id, the episodes screen opens with no arguments set at all, so
                    // its getArguments returns null.
                    if (podcastShowId != null) {
                        DLog.d("MEDIA_WORKS", "podcastShowId " + podcastShowId);
                        DLog.d("MEDIA_WORKS", "podcastShowName " + podcastShowName);

                        // Add arguments to fragment and open it
                        Bundle requestedBundleExtras = new Bundle();
                        requestedBundleExtras.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
                        requestedBundleExtras.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);
                        mwPodcastEpisodesFragment.setArguments(requestedBundleExtras);

                    }
                    performFragmentTransaction(mwPodcastEpisodesFragment, MWPodcastEpisodesFragment.class);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with MWPodcastEpisodesFragment: " + e.toString());
                }
            }
        }
    }// loadSpecificFragment END

    /**
     * Open the requested fragment inside the search view
     */
    private void performFragmentTransaction(Fragment requestedFragment, Class classVersionOfRequestedFragment) {
        // Same attachment guard as the URL branches: a detached call commits nothing.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Only enter and exit animations are given, so unlike the URL screens, popping this
            // one runs no animation.
            transaction.setCustomAnimations(R.anim.fade_in_short, 0);
            transaction.replace(R.id.lytSearchContentFrame, requestedFragment);
            transaction.addToBackStack(classVersionOfRequestedFragment.toString());
            transaction.commit();
        }
    }

    /**
     * Pops the top search fragment if more than one entry is on the back stack.
     * Returns false once only the search results remain.
     */
    public boolean popFragmentFromHistory() {
        // Example: one screen pushed on top of the first gives a count of 2, so it pops and
        // returns true; at a count of 1 nothing is popped and false lets the caller handle the
        // back press.
        boolean hasFragmentsInHistory = getChildFragmentManager().getBackStackEntryCount() > 1;
        if (hasFragmentsInHistory) {
            // popBackStack is asynchronous, so the frame changes after this method has already
            // returned.
            getChildFragmentManager().popBackStack();
        }
        return hasFragmentsInHistory;
    }
}
