/*
 * Shows a carousel of onboarding content fetched through a view model and steps through it with a
 * next button, recording completion in app settings before handing off to the host activity.
 * onCreate builds the adapter and view model and subscribes to the content and error LiveData.
 * onCreateView inflates the binding, and onViewCreated starts the fetch. Page changes from the
 * custom pager update currentPage, the button label and a per-page analytics name, and
 * onNextClickListener compares currentPage with onboardingContentSize to either scroll or finish.
 * The observers write to binding, which exists only after onCreateView; they rely on
 * lifecycle-bound LiveData delivering only once the fragment is started.
 */
package com.valralor.therock.newmvvm.fragments.login;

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
import com.valralor.therock.databinding.FragmentMwloginOnboardingBinding;
import com.valralor.therock.newmvvm.activities.MWOnboardingActivity;
import com.valralor.therock.newmvvm.adapters.MWOnboardingCarouselAdapter;
import com.valralor.therock.newmvvm.database.AppDatabase;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.models.MWOnboarding;
import com.valralor.therock.newmvvm.models.RepositoryReqResModels;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.Injector;
import com.valralor.therock.newmvvm.viewmodels.MWOnboardingViewModel;
import com.valralor.therock.newmvvm.views.MWViewPager;

import java.util.ArrayList;

public class MWOnboardingFragment extends MWBaseFragment implements MWViewPager.OnCustomPageChangeListener {
    
    private FragmentMwloginOnboardingBinding binding;
    
    private MWOnboardingViewModel viewModel;
    private MWOnboardingCarouselAdapter adapter;
    
    private int currentPage;
    private int onboardingContentSize;
    
    public MWOnboardingFragment() {
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of the inherited flag inside the base
        // onCreate already sees true.
        darkFragment = true;
        
        super.onCreate(savedInstanceState);
        
        adapter = new MWOnboardingCarouselAdapter(getActivity());
        
        // The view model is scoped to this fragment and built by a factory that is given the app
        // database.
        viewModel = ViewModelProviders.of(this, Injector.provideMWViewModelFactory(AppDatabase.getDatabaseInstance(getActivity()))).get(MWOnboardingViewModel.class);
        
        viewModel.onboardingContent.observe(this, new Observer<ArrayList<MWOnboarding.Content>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MWOnboarding.Content> list) {
                if (list != null) {
                    // Cached for the next-button and page-change checks; an empty list gives 0,
                    // which makes the last-page index -1.
                    onboardingContentSize = list.size();
                    adapter.setOnboardingImages(list);
                    // Re-attached after each content update, so the indicator follows the pager
                    // once the adapter has been filled.
                    binding.vwCirclePageIndicator.setViewPager(binding.vwPgrOnboarding);
                    binding.setHideProgressBar(true);
                }
            }
        });
        
        viewModel.networkErrors.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error){
                DLog.i("MEDIA_WORKS", "onChanged");
                // On error the carousel is emptied and the spinner hidden, but
                // onboardingContentSize keeps its earlier value (0 if nothing ever loaded).
                adapter.setOnboardingImages(new ArrayList<MWOnboarding.Content>());
                binding.setHideProgressBar(true);
            }
        });
        
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwlogin_onboarding, container, false);
        binding.setFragment(this);
        binding.setAdapter(adapter);
        binding.setButtonText(getString(R.string.login_next));
        getActivityCustom().showSkipInToolbar();
        
        rootView = binding.getRoot();
        
        return rootView;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        getActivityCustom().setCurrentFragment(this);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fetches only on a fresh start; after a configuration change the retained view model's
        // LiveData redelivers the last content to the new observers.
        if (savedInstanceState == null)
        {
            loadOnboardingData();
        }
    }
    
    /**
     * Next button click listener
     * <p>
     * If there are more pages show next page
     * If at the final page
     * Flag that onboarding is shown and load RadioActivity
     */
    public void onNextClickListener() {
        // The last page is index size - 1; with 3 pages, pressing next on page 2 finishes, while
        // on page 0 or 1 it scrolls forward by one.
        if (currentPage == (onboardingContentSize - 1)) {
            DLog.i("MEDIA_WORKS", "loadRadioActivity()");
            // Marks onboarding as seen and drops the "show_on_boarding" request, then persists
            // both before leaving.
            mwApp.settings.set("on_boarding_shown", true);
            if (mwApp.settings.contains("show_on_boarding")) {
                mwApp.settings.delete("show_on_boarding");
            }
            mwApp.settings.save();
            
            getActivityCustom().loadRadioActivity();
        } else if (currentPage < onboardingContentSize) {
            DLog.i("MEDIA_WORKS", "onNextClickListener");
            binding.vwPgrOnboarding.setCurrentItem(currentPage + 1, true);
        }
    }
    
    private void loadOnboardingData() {
        String onboardingUrl = mwApp.getUrlFromConfig("onboardingUrl");
        // The request carries the fixed "2.0" value together with the URL read from the app
        // config.
        RepositoryReqResModels.MWOnboardingDataRequest mwOnboardingDataRequest = new RepositoryReqResModels.MWOnboardingDataRequest("2.0", onboardingUrl);
        viewModel.getOnboardingData(mwOnboardingDataRequest);
    }
    
    @Override
    public void onPageChanged(final int newPosition) {
        currentPage = newPosition;
        
        // Same last-page rule as onNextClickListener, so the label reads "finish" exactly when the
        // next press will complete onboarding.
        if (newPosition == (onboardingContentSize - 1)) {
            binding.setButtonText(getString(R.string.login_onboarding_button_finish));
        } else {
            binding.setButtonText(getString(R.string.login_next));
        }
        
        // Analytics names are 1-based: position 0 logs "onboard-newuser-1".
        String screenIdentifier = String.format("onboard-newuser-%1$s", (newPosition + 1));
        mwAnalyticsHelper.logScreenAnalytics(screenIdentifier);
    }
    
    /**
     * Assumes the host is MWOnboardingActivity; any other host makes this cast throw.
     */
    private MWOnboardingActivity getActivityCustom() {
        return (MWOnboardingActivity) getActivity();
    }
    
}
