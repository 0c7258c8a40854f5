/*
 * Hosts one child fragment in lytPodcastsContentFrame and picks which one from keys in
 * mwApp.settings: the downloads list, a show's episode list or a channel screen. Arguments supply
 * the show and channel ids that the chosen child receives. Each replacement goes on the child back
 * stack, named by its class string. popFragmentFromHistory and onBackStackChanged keep
 * containerFragment pointing at whatever fills the frame and refresh the activity's options menu.
 * The back-stack listener is added in onCreate and removed in onDestroy.
 */
package com.valralor.therock.newmvvm.fragments.podcasts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwpodcastsContainerBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.utils.DLog;

public class MWPodcastsContainerFragment extends MWBaseFragment implements FragmentManager.OnBackStackChangedListener {

    private FragmentMwpodcastsContainerBinding binding;
    /**
     * Set as soon as a transaction is queued, before the asynchronous commit runs, and re-read
     * from the frame after each back-stack change.
     */
    public Fragment containerFragment = null;
    private String selectedShowId, selectedShowName, selectedChannelId, selectedChannelBrand;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any child transaction, so the first replacement already updates
        // containerFragment.
        getChildFragmentManager().addOnBackStackChangedListener(this);

        if (getArguments() != null) {
            selectedShowId = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_ID");
            selectedShowName = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_NAME");
            selectedChannelId = getArguments().getString("INTENT_EXTRA_CHANNEL_ID");
            selectedChannelBrand = getArguments().getString("INTENT_EXTRA_CHANNEL_BRAND");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwpodcasts_container, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including after a restore; a child already in the frame is
        // kept, otherwise a new transaction is committed.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.lytPodcastsContentFrame);
        if (current != null) {
            containerFragment = current;
            return;
        }
        loadSpecificPodcastsFragment(selectedShowId, selectedShowName, selectedChannelId, selectedChannelBrand);
    }

    public void loadSpecificPodcastsFragment(String showId, String showName, String channelId, String channelBrand) {
        // Storing the values lets a later call, or a recreated view, load the same show or channel
        // again.
        selectedShowId = showId; selectedShowName = showName; selectedChannelId = channelId; selectedChannelBrand = channelBrand;

        // The downloads key wins: when it exists the history key is never read. If its stored
        // value does not match, no child is loaded at all.
        if (mwApp.settings.contains("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT")) {
            // Compared against Class.toString(), so the stored value must have the same form, e.g.
            // "class
            // com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastDownloadsFragment".
            if (mwApp.settings.getString("MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT").equalsIgnoreCase(MWPodcastDownloadsFragment.class.toString())) {
                try {
                    MWPodcastDownloadsFragment frag = new MWPodcastDownloadsFragment();
                    performFragmentTransaction(frag, MWPodcastDownloadsFragment.class);
                    containerFragment = frag;
                    ((MWRadioActivity) getActivity()).loadTalkBackHeader(getString(R.string.talkback_toolbar_downloads));

                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with MWPodcastDownloadsFragment: " + e.toString());
                }
            }
        } else if (mwApp.settings.contains("mw_podcasts_history")) {
            // The episodes check comes before the channel check, so when both would match the
            // episode list is shown.
            if (classSavedInPodcastsHistory(MWPodcastEpisodesFragment.class)) {
                try {
                    MWPodcastEpisodesFragment frag = new MWPodcastEpisodesFragment();

                    // With no show id the fragment gets no arguments, and its own id and name stay
                    // null.
                    if (selectedShowId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", selectedShowId);
                        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", selectedShowName);
                        frag.setArguments(bundle);
                    }

                    performFragmentTransaction(frag, MWPodcastEpisodesFragment.class);
                    containerFragment = frag;

                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with MWPodcastEpisodesFragment: " + e.toString());
                }
            } else if (classSavedInPodcastsHistory(MWChannelFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWChannelFragment");
                try {
                    DLog.d("MEDIA_WORKS", "selectedChannelId " + selectedChannelId);
                    DLog.d("MEDIA_WORKS", "selectedChannelBrand " + selectedChannelBrand);

                    // The channel bundle is always built, even when the id or brand is null.
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_CHANNEL_ID", selectedChannelId);
                    bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", selectedChannelBrand);

                    MWChannelFragment frag = new MWChannelFragment();
                    frag.setArguments(bundle);
                    performFragmentTransaction(frag, MWChannelFragment.class);
                    containerFragment = frag;
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: " + e.toString());
                }
            }
        }
    }

    private void performFragmentTransaction(Fragment fragment, Class fragmentClass) {
        // When the fragment is not attached nothing is committed, yet the caller still assigns
        // containerFragment to the new, unshown child.
        if (isAdded()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Only the entering child fades in; 0 gives the outgoing child no animation.
            ft.setCustomAnimations(R.anim.fade_in_short, 0);
            ft.replace(R.id.lytPodcastsContentFrame, fragment);
            // The back-stack name has the same "class <full name>" form as the value compared
            // against the downloads setting.
            ft.addToBackStack(fragmentClass.toString());
            ft.commit();
        }
    }

    public boolean popFragmentFromHistory() {
        // Pops only above one entry, so the first child is never removed: a count of 2 pops to 1
        // and returns true, and a count of 1 returns false with nothing popped.
        boolean popped = getChildFragmentManager().getBackStackEntryCount() > 1;

        if (popped)
            getChildFragmentManager().popBackStack();
        return popped;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getChildFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
        // Null when the frame is empty, for example after the last entry leaves the stack.
        containerFragment = getChildFragmentManager().findFragmentById(R.id.lytPodcastsContentFrame);

        if (getActivity() != null) {
            // Rebuilds the options menu so it reflects the child now in the frame.
            getActivity().invalidateOptionsMenu();
        }
    }
}
