/*
 * Shows the data-usage settings screen by inflating its layout through data binding, with this
 * fragment as the binding variable, and logs a screen-view analytics event.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwdataUsageBinding;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.utils.DLog;

public class MWDataUsageFragment extends MWBaseFragment {

    private FragmentMwdataUsageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.i("MEDIA_WORKS", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwdata_usage, container, false);
        binding.setFragment(this);

        // rootView is the field the base fragment holds the inflated view in.
        this.rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs only on first creation, so a view restored from saved state, such as after
        // rotation, does not log a second time.
        if (savedInstanceState == null) {
            mwAnalyticsHelper.logScreenAnalytics("settings-data-usage");
        }
    }
}
