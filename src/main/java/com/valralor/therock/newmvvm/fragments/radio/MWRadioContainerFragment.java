/*
 * Shows the radio section's child screens inside one frame, picking the child fragment from the
 * launch arguments or from a saved radio history setting. onCreate copies the argument strings
 * into fields, and onCreateView inflates the data-bound layout. onViewCreated then calls
 * loadSpecificFragment, but only when the frame is still empty, so a recreated fragment keeps the
 * child it restored. loadSpecificFragment puts a competition URL first, then a web URL, and
 * otherwise falls back to the history checks. popFragmentFromHistory lets a caller step back
 * through the child back stack without removing its last entry.
 */
package com.valralor.therock.newmvvm.fragments.radio;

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
import com.valralor.therock.databinding.FragmentMwradioContainerBinding;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.MWWebFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWUtils;

public class MWRadioContainerFragment extends MWBaseFragment {

    /**
     * These fields start from the arguments, but each loadSpecificFragment call overwrites them,
     * so they hold the latest request rather than the original launch values.
     */
    private String selectedChannelId;
    private String selectedChannelBrand;
    private String selectedShowId;
    private String selectedShowName;
    private String webViewUrl;
    private String competitionUrl;

    private FragmentMwradioContainerBinding binding;

    public MWRadioContainerFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field stays null, so the first load skips both URL branches and
        // goes straight to the history checks.
        if (null != getArguments()) {
            selectedChannelId = getArguments().getString("INTENT_EXTRA_CHANNEL_ID");
            selectedChannelBrand = getArguments().getString("INTENT_EXTRA_CHANNEL_BRAND");
            selectedShowId = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_ID");
            selectedShowName = getArguments().getString("INTENT_EXTRA_PODCAST_SHOW_NAME");
            webViewUrl = getArguments().getString("INTENT_EXTRA_WEBVIEW_URL");
            competitionUrl = getArguments().getString("INTENT_EXTRA_COMPETITION_URL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwradio_container, container, false);
        // Gives the layout's binding expressions a reference to this fragment.
        binding.setFragment(this);
        // The root is stored in the base class's rootView field as well as returned.
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After a configuration change the child manager restores its own fragment into this
        // frame, and this null check stops a second copy being stacked on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.lytRadioContentFrame) == null) {
            loadSpecificFragment(selectedChannelId, selectedChannelBrand, selectedShowId, selectedShowName, webViewUrl, competitionUrl);
        }
    }

    /**
     * Picks the child screen by precedence. For example, an empty compUrl with a non-empty webUrl
     * loads MWWebFragment, while all-null arguments go to the history branch. The fields are
     * updated even if nothing ends up committed.
     */
    public void loadSpecificFragment(String channelId, String channelBrand,
                                     String showId, String showName,
                                     String webUrl, String compUrl) {
        this.selectedChannelId = channelId;
        this.selectedChannelBrand = channelBrand;
        this.selectedShowId = showId;
        this.selectedShowName = showName;
        this.webViewUrl = webUrl;
        this.competitionUrl = compUrl;

        if (MWUtils.isStringNotNullOrEmpty(competitionUrl)) {
            DLog.w("MEDIA_WORKS", "MWCompetitionsWebFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_COMPETITION_URL", competitionUrl);

            Fragment fragment = new MWCompetitionsWebFragment();
            fragment.setArguments(bundle);

            // The child fragment manager can't be used before this fragment is attached, so an
            // unattached call silently drops the request.
            if(isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The new screen slides in upward and slides out upward when popped; the zeros
                // turn off the exit and pop-enter animations.
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up);
                transaction.replace(R.id.lytRadioContentFrame, fragment);
                // The back stack entry is named from Class.toString, so it reads "class " followed
                // by the fully qualified class name.
                transaction.addToBackStack(MWCompetitionsWebFragment.class.toString());
                transaction.commit();
            }
        } else if (MWUtils.isStringNotNullOrEmpty(webViewUrl)) {
            DLog.w("MEDIA_WORKS", "MWWebFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", webViewUrl);

            Fragment fragment = new MWWebFragment();
            fragment.setArguments(bundle);

            if(isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up);
                transaction.replace(R.id.lytRadioContentFrame, fragment);
                transaction.addToBackStack(MWWebFragment.class.toString());
                transaction.commit();
            }
        } else {
            // Restore whichever radio screen was last saved in the history
            if (mwApp.settings.contains("mw_radio_history")) {
                // The checks run in a fixed order (channel, all channels, recently played, podcast
                // episodes), so the first class that reports true wins. If none matches, no child
                // is loaded.
                if (classSavedInRadioHistory(MWChannelFragment.class)) {
                    DLog.w("MEDIA_WORKS", "MWChannelFragment");
                    // Any exception from building or committing the transaction is only logged,
                    // which leaves the frame unchanged.
                    try {
                        DLog.d("MEDIA_WORKS", "selectedChannelId " + selectedChannelId);
                        DLog.d("MEDIA_WORKS", "selectedChannelBrand " + selectedChannelBrand);

                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_CHANNEL_ID", selectedChannelId);
                        bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", selectedChannelBrand);

                        Fragment fragment = new MWChannelFragment();
                        fragment.setArguments(bundle);

                        performFragmentTransaction(fragment, MWChannelFragment.class);
                    } catch (Exception ex) {
                        DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: "+ ex.toString());
                    }
                } else if (classSavedInRadioHistory(MWAllChannelsFragment.class)) {
                    DLog.w("MEDIA_WORKS", "MWAllChannelsFragment");
                    try {
                        performFragmentTransaction(new MWAllChannelsFragment(), MWAllChannelsFragment.class);
                    } catch (Exception ex) {
                        DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: "+ ex.toString());
                    }
                } else if (classSavedInRadioHistory(MWRecentlyPlayedFragment.class)) {
                    DLog.w("MEDIA_WORKS", "MWRecentlyPlayedFragment");
                    try {
                        Bundle bundle = new Bundle();
                        // Only the channel id goes to this screen; the brand is not passed on.
                        bundle.putString("INTENT_EXTRA_CHANNEL_ID", selectedChannelId);

                        Fragment fragment = new MWRecentlyPlayedFragment();
                        fragment.setArguments(bundle);

                        performFragmentTransaction(fragment, MWRecentlyPlayedFragment.class);
                    } catch (Exception ex) {
                        DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: "+ ex.toString());
                    }
                } else if (classSavedInRadioHistory(MWPodcastEpisodesFragment.class)) {
                    DLog.w("MEDIA_WORKS", "MWPodcastEpisodesFragment");
                    try {
                        DLog.d("MEDIA_WORKS", "selectedShowId " + selectedShowId);
                        DLog.d("MEDIA_WORKS", "selectedShowName " + selectedShowName);

                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", selectedShowId);
                        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", selectedShowName);

                        Fragment fragment = new MWPodcastEpisodesFragment();
                        fragment.setArguments(bundle);

                        performFragmentTransaction(fragment, MWPodcastEpisodesFragment.class);
                    } catch (Exception ex) {
                        DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: "+ ex.toString());
                    }
                }
            }
        }
    }

    /**
     * Shared by the history branches: it fades the new screen in with no exit or pop animations,
     * and, like the URL branches, it does nothing when the fragment isn't attached.
     */
    private void performFragmentTransaction(Fragment fragment, Class clazz) {
        if(isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_short, 0);
            transaction.replace(R.id.lytRadioContentFrame, fragment);
            transaction.addToBackStack(clazz.toString());
            transaction.commit();
        }
    }

    /**
     * Returns true only when more than one entry is on the back stack, so the first screen is
     * never popped. For example, a count of 3 pops once and returns true, while a count of 1
     * returns false so the caller can handle back itself. The pop is asynchronous, so the count
     * has not yet changed when this method returns.
     */
    public boolean popFragmentFromHistory() {
        boolean popFragment = getChildFragmentManager().getBackStackEntryCount() > 1;

        if (popFragment) {
            getChildFragmentManager().popBackStack();
        }

        return popFragment;
    }
}
