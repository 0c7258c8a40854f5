/*
 * Restores whichever settings screen was opened last. On view creation it reads the string stored
 * under "mw_settings_history" in the app settings and maps it back to one of ten fragment classes.
 * It then starts that fragment through an AIMFragmentTransaction, passing along this fragment's
 * own arguments. The stored string is matched against Class.toString(), so it has to be in that
 * form. If nothing is stored, the container stays empty.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsettingsContainerBinding;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.MWWebFragment;
import com.valralor.therock.newmvvm.fragments.podcasts.MWPodcastEpisodesFragment;
import com.valralor.therock.newmvvm.fragments.radio.MWChannelFragment;
import com.renvolia.framework.utils.AIMFragmentTransaction;

/**
 * Main container fragment for settings.
 */
public class MWSettingsContainerFragment extends MWBaseFragment {

    /**
     * Assigned in onCreateView. setFragment(this) lets the layout's bindings call into this
     * fragment.
     */
    private FragmentMwsettingsContainerBinding binding;

    /**
     * onCreateView
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsettings_container, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        // The child is chosen from the persisted history, not from the arguments. The arguments
        // are only forwarded to it. This runs each time the view is recreated.
        loadSpecificSettingsFragment(getArguments());
        return rootView;
    }

    /**
     * Loads a specific settings fragment based on the settings history.
     *
     * @param args Bundle - fragment arguments
     */
    public void loadSpecificSettingsFragment(Bundle args) {
        // With no history key, no transaction is made and the container shows only its own layout.
        if (mwApp.settings.contains("mw_settings_history")) {
            try {
                // Any exception from resolving the class or running the transaction is caught and
                // printed, and the container is left without a child.
                new AIMFragmentTransaction.Builder(getClassNameByString(mwApp.settings.getString("mw_settings_history")), this)
                        .setArgs(args).build().execute();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gets the class for the settings history string.
     *
     * @param classNameString String - settings history value
     * @return Class - the class for the settings history value
     */
    private Class getClassNameByString(String classNameString) {
        // Class.toString() yields "class " plus the fully qualified name. For example, the help
        // screen matches only "class
        // com.valralor.therock.newmvvm.fragments.settings.MWHelpFragment", and a bare getName()
        // value would match no branch. Only this branch also sets the accessibility toolbar text,
        // which needs an MWRadioActivity host.
        if (classNameString.equals(MWSettingsAppFragment.class.toString())) {
            ((MWRadioActivity) getActivity()).loadTalkBackHeader(getString(R.string.talkback_toolbar_settings_app_settings));
            return MWSettingsAppFragment.class;
        } else if (classNameString.equals(MWHelpFragment.class.toString())) {
            return MWHelpFragment.class;
        } else if (classNameString.equals(MWSettingsProfileFragment.class.toString())) {
            return MWSettingsProfileFragment.class;
        } else if (classNameString.equals(MWWebFragment.class.toString())) {
            return MWWebFragment.class;
        } else if (classNameString.equals(MWRegionFragment.class.toString())) {
            return MWRegionFragment.class;
        } else if (classNameString.equals(MWDataUsageFragment.class.toString())) {
            return MWDataUsageFragment.class;
        } else if (classNameString.equals(MWChannelFragment.class.toString())) {
            return MWChannelFragment.class;
        } else if (classNameString.equals(MWPodcastEpisodesFragment.class.toString())) {
            return MWPodcastEpisodesFragment.class;
        } else if (classNameString.equals(MWAlarmFragment.class.toString())) {
            return MWAlarmFragment.class;
        } else if (classNameString.equals(MWSleepTimerFragment.class.toString())) {
            return MWSleepTimerFragment.class;
        }

        // Reached for any string that matches none of the ten classes.
        return null;
    }
}
