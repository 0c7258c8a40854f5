/*
 * Lists help topics fetched from a URL read from config. onCreate builds the adapter and the view
 * model and observes topics and network errors, with the fragment as lifecycle owner.
 * onViewCreated starts the load only on first creation. Topics go into the adapter, which the
 * layout reaches through getAdapter, and both outcomes set hasContentReturned; an error also shows
 * a toast.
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
import com.valralor.therock.databinding.FragmentMwhelpBinding;
import com.valralor.therock.newmvvm.adapters.MWHelpTopicAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.valralor.therock.newmvvm.viewmodels.MWHelpTopicViewModel;

import java.util.ArrayList;

public class MWHelpFragment extends MWBaseFragment {

    private FragmentMwhelpBinding binding;
    private MWHelpTopicViewModel helpTopicViewModel;
    private MWHelpTopicAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.i("MEDIA_WORKS", "onCreate");
        adapter = new MWHelpTopicAdapter(getActivity());
        // The observers registered here touch binding, which exists only after onCreateView;
        // LiveData delivers only once the fragment is started, which comes after the view is
        // built.
        initHelpTopicViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.i("MEDIA_WORKS", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwhelp, container, false);
        binding.setFragment(this);

        this.rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A restored instance sends no new request; the observers from onCreate get whatever the
        // view model already holds.
        if (savedInstanceState == null) {
            refreshViewModel();
            mwAnalyticsHelper.logScreenAnalytics("settings-help");
        }
    }

    private void refreshViewModel() {
        helpTopicViewModel.loadTopics(new RepositoryReqResModels.MWHelpTopicRequest(mwApp.getUrlFromConfig("helpUrl")));
    }

    private void initHelpTopicViewModel() {
        helpTopicViewModel = ViewModelProviders.of(this,
                Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity())))
                .get(MWHelpTopicViewModel.class);

        helpTopicViewModel.topics.observe(this, new Observer<ArrayList<MWHelpTopicItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWHelpTopicItem> mwHelpTopicItems) {
                // A null list is ignored, leaving hasContentReturned unchanged.
                if (mwHelpTopicItems != null) {
                    DLog.d("MEDIA_WORKS", "shows.size: " + mwHelpTopicItems.size());
                    MWViewUtils.setRecyclerViewLayoutAnimation(getActivity(), binding.rcvHelpTopics, null);
                    adapter.setTopics(mwHelpTopicItems);
                    binding.setHasContentReturned(true);
                }
            }
        });
        helpTopicViewModel.networkErrors.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                // The error text itself is not shown; a generic message is used, and the same flag
                // as on success is set.
                MWViewUtils.showToast(getActivity(), R.string.mw_generic_network_error);
                binding.setHasContentReturned(true);
            }
        });
    }

    /**
     * Returns the adapter created in onCreate; the binding receives this fragment as its variable.
     */
    public MWHelpTopicAdapter getAdapter() {
        return adapter;
    }
}
