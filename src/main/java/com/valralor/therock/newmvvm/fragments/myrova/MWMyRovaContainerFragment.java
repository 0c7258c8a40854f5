/*
 * Hosts one child screen in lytMyRovaContentFrame, chosen from string values or from the saved
 * "mw_myrova_history" setting, and offers a back step through the child back stack. onCreate
 * copies the arguments into fields, onViewCreated loads a child only when the frame is empty, and
 * loadSpecificFragment can also be called directly to switch content with new values. Priority is
 * competition URL, then web URL, then the history setting checked for channel, recently played,
 * all channels and podcast episodes in that order. Every child is added to the back stack, and
 * popFragmentFromHistory keeps the bottom entry.
 */
package com.valralor.therock.newmvvm.fragments.myrova;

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
import com.valralor.therock.databinding.FragmentMwmyrovaContainerBinding;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.MWWebFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWAllChannelsFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWCompetitionsWebFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWUtils;

public class MWMyRovaContainerFragment extends MWBaseFragment
{
    private FragmentMwmyrovaContainerBinding binding;
    
    /**
     * Latest values from the arguments or from loadSpecificFragment; any of them is null when its
     * key was absent.
     */
    private String podcastShowId;
    private String podcastShowName;
    private String channelId;
    private String channelBrand;
    private String webViewUrl;
    private String competitionUrl;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Without arguments all fields stay null, so only the history setting can choose a child.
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
    
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwmyrova_container, container, false);
        binding.setFragment(this);
    
        rootView = binding.getRoot();
        return rootView;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, but the chosen child is only loaded when the frame holds no
        // restored child.
        if (getChildFragmentManager().findFragmentById(R.id.lytMyRovaContentFrame) == null) {
            loadSpecificFragment(podcastShowId, podcastShowName, channelId, channelBrand, webViewUrl, competitionUrl);
        }
    }
    
    /**
     * Fields are overwritten first, so even when the fragment is not yet added the values are kept
     * and a later onViewCreated with an empty frame loads them.
     */
    public void loadSpecificFragment(String podcastShowId, String podcastShowName, String channelId, String channelBrand, String webViewUrl, String competitionUrl) {
        this.podcastShowId = podcastShowId;
        this.podcastShowName = podcastShowName;
        this.channelId = channelId;
        this.channelBrand = channelBrand;
        this.webViewUrl = webViewUrl;
        this.competitionUrl = competitionUrl;
        
        // A competition URL wins even if a web URL is also given.
        if (MWUtils.isStringNotNullOrEmpty(competitionUrl)) {
            DLog.w("MEDIA_WORKS", "MWCompetitionsWebFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_COMPETITION_URL", competitionUrl);
    
            MWCompetitionsWebFragment webFragment = new MWCompetitionsWebFragment();
            webFragment.setArguments(bundle);
    
            // When not added, no transaction runs and the frame stays as it was.
            if (this.isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The slide-in plays on entry and the slide-out when this entry is popped; the
                // other two animations are none.
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up);
                transaction.replace(R.id.lytMyRovaContentFrame, webFragment);
                transaction.addToBackStack(MWCompetitionsWebFragment.class.toString());
                transaction.commit();
            }
        } else if (MWUtils.isStringNotNullOrEmpty(webViewUrl)) {
            DLog.w("MEDIA_WORKS", "MWWebFragment");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_WEBVIEW_URL", webViewUrl);
            
            MWWebFragment webFragment = new MWWebFragment();
            webFragment.setArguments(bundle);
            
            if (this.isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_up);
                transaction.replace(R.id.lytMyRovaContentFrame, webFragment);
                transaction.addToBackStack(MWWebFragment.class.toString());
                transaction.commit();
            }
        } else if (mwApp.settings.contains("mw_myrova_history")) {
            // Only the first matching class in this order is loaded, even if the history matches
            // several.
            if (classSavedInMyRovaHistory(MWChannelFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWChannelFragment");
                // Exceptions while building or committing the child are logged and swallowed,
                // leaving the current content in place.
                try {
                    DLog.d("MEDIA_WORKS", "channelId " + channelId);
                    DLog.d("MEDIA_WORKS", "channelBrand " + channelBrand);
            
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_CHANNEL_ID", channelId);
                    bundle.putString("INTENT_EXTRA_CHANNEL_BRAND", channelBrand);
                    
                    MWChannelFragment channelFragment = new MWChannelFragment();
                    channelFragment.setArguments(bundle);
                    
                    performFragmentTransaction(channelFragment, MWChannelFragment.class);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: " + e.toString());
                }
            } else if (classSavedInMyRovaHistory(MWRecentlyPlayedFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWRecentlyPlayedFragment");
                try {
                    Bundle bundle = new Bundle();
                    // Only the channel id is passed here; the brand is not.
                    bundle.putString("INTENT_EXTRA_CHANNEL_ID", channelId);
                    
                    MWRecentlyPlayedFragment recentlyPlayedFragment = new MWRecentlyPlayedFragment();
                    recentlyPlayedFragment.setArguments(bundle);
  
                    performFragmentTransaction(recentlyPlayedFragment, MWRecentlyPlayedFragment.class);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: " + e.toString());
                }
            } else if (classSavedInMyRovaHistory(MWAllChannelsFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWAllChannelsFragment");
                try {
                    MWAllChannelsFragment allChannelsFragment = new MWAllChannelsFragment();
                    
                    performFragmentTransaction(allChannelsFragment, MWAllChannelsFragment.class);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with loadSpecificFragment: " + e.toString());
                }
            } else if (classSavedInMyRovaHistory(MWPodcastEpisodesFragment.class)) {
                DLog.w("MEDIA_WORKS", "MWPodcastEpisodesFragment");
                try {
                    MWPodcastEpisodesFragment config = new MWPodcastEpisodesFragment();
                    
                    // The arguments bundle is set only when a show id exists; podcastShowName may
                    // still be null inside it.
                    if (podcastShowId != null) {
                        DLog.d("MEDIA_WORKS", "podcastShowId " + podcastShowId);
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_ID", podcastShowId);
                        bundle.putString("INTENT_EXTRA_PODCAST_SHOW_NAME", podcastShowName);
                        config.setArguments(bundle);
                    }
                    
                    performFragmentTransaction(config, MWPodcastEpisodesFragment.class);
                } catch (Exception e) {
                    DLog.d("MEDIA_WORKS", "Exception with MWPodcastEpisodesFragment: " + e.toString());
                }
            }
        }
    }
    
    /**
     * Fades the new child in with no exit animation and, using the two-value overload, no pop
     * animations; skipped when the fragment is not added.
     */
    private void performFragmentTransaction(Fragment fragment, Class tag) {
        if (this.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_short,
                                            0);
            transaction.replace(R.id.lytMyRovaContentFrame, fragment);
            // The back stack name is Class.toString(), for example "class
            // com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment".
            transaction.addToBackStack(tag.toString());
            transaction.commit();
        }
    }
    
    public boolean popFragmentFromHistory() {
        // With one entry (the first child) this returns false and pops nothing; with two it pops
        // the top and returns true. The pop is queued, so the count updates only after the manager
        // runs it.
        boolean hasHistory = getChildFragmentManager().getBackStackEntryCount() > 1;
        if (hasHistory) {
            getChildFragmentManager().popBackStack();
        }
        return hasHistory;
    }
    
}
