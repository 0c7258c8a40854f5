/*
 * Shows a list of regions, marks the one passed in the arguments, and lets the user pick a new
 * one. onCreate reads the region id, builds the adapter with this fragment as its selection
 * listener and attaches the view model observers; onViewCreated starts a load only on a fresh
 * start. Loaded regions flow from the view model's live data into the adapter, while a network
 * error shows a toast instead. Picking a region stores and saves its id in settings, moves the
 * adapter's selection and logs an analytics event.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwregionBinding;
import com.valralor.therock.newmvvm.adapters.MWRegionAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWRegionItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWRegionViewModel;
import com.segment.analytics.Properties;

import java.util.ArrayList;

public class MWRegionFragment extends MWBaseFragment implements MWViewUtils.RecyclerAdapterItemSelectedListener {
    private String currentRegionId;
    private FragmentMwregionBinding binding;
    private MWRegionAdapter adapter;
    private MWRegionViewModel regionViewModel;

    /**
     * Fragments are recreated through a public no-argument constructor, so input must come through
     * getArguments rather than constructor parameters.
     */
    public MWRegionFragment() { /* REQUIRED */ }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.i("MEDIA_WORKS", "onCreate");
        if (this.getArguments() != null) {
            currentRegionId = getArguments().getString("INTENT_EXTRA_REGION");
        }
        adapter = new MWRegionAdapter(getActivity(), this);
        // Must run after the adapter exists, because the regions observer hands each loaded list
        // to it; the observers also read binding, which onCreateView sets before live data can
        // deliver to a started owner.
        initRegionViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.i("MEDIA_WORKS", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwregion, container, false);
        // Exposes this fragment to the layout's binding expressions.
        binding.setFragment(this);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A restored fragment skips the request, relying on the fragment-scoped view model still
        // holding its data across recreation.
        if (savedInstanceState==null) {
            refreshViewModel();
        }
    }

    private void refreshViewModel () {
        regionViewModel.loadRegions(new RepositoryReqResModels.MWRegionRequest(mwApp.getUrlFromConfig("regionsUrl")));
    }

    private void initRegionViewModel () {
        // Scoped to this fragment, so the same view model instance is returned if the fragment is
        // recreated by a configuration change.
        regionViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWRegionViewModel.class);
        regionViewModel.regions.observe(this, new Observer<ArrayList<MWRegionItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWRegionItem> shows) {
                if (shows != null) {
                    DLog.d("MEDIA_WORKS", "shows.size: " + shows.size());
                    // The layout animation is applied before the new list reaches the adapter, so
                    // it plays as the items appear.
                    MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvRegions, null);
                    MWRegionItem selectedRegion = null;
                    for (MWRegionItem item : shows) {
                        // The selected region is the item whose id matches currentRegionId,
                        // ignoring case. If nothing matches or no region was passed, none is
                        // selected, but the list is still handed over.
                        if (item.id.equalsIgnoreCase(currentRegionId)) {
                            selectedRegion = item;
                            break;
                        }
                    }
                    adapter.setRegions(shows, selectedRegion);
                    // Set on both success and error, so the loading state ends whichever way the
                    // request finishes.
                    binding.setHasContentReturned(true);
                }
            }
        });
        regionViewModel.networkErrors.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                // The error text itself is not shown; the user always gets the same generic
                // message.
                MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);
                binding.setHasContentReturned(true);
            }
        });
    }

    public MWRegionAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemSelectedListener(int position, Object model) {
        // Models of any other type are ignored, so a click on a non-region item changes nothing.
        if (model instanceof MWRegionItem) {
            MWRegionItem region = (MWRegionItem) model;
            DLog.i("MEDIA_WORKS", "onItemSelectedListener " + region.id);
            mwApp.settings.set("MANUALLY_SELECTED_REGION_ID", region.id);
            // Saving right after set persists the manual choice.
            mwApp.settings.save();
            adapter.updateSelectedRegion(region);
            Properties props = mwAnalyticsHelper.getDefaultProperties();
            props.putValue("location", region.name);
            mwAnalyticsHelper.logActionAnalytics("set-location", props);
        }
    }

    /**
     * Required by the listener interface; this screen has no "more" action.
     */
    @Override
    public void onMoreClickListener(int position, Object model) { /* REQUIRED */ }
}
