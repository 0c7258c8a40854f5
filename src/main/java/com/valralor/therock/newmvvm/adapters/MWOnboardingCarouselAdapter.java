/*
 * Supplies the pages of a ViewPager carousel, with one data-binding page inflated for each
 * onboarding content entry. setOnboardingImages replaces the list by reference and triggers a
 * refresh, and getCount reports zero when the list is null.
 */
package com.valralor.therock.newmvvm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ItemLoginOnboardingViewpagerBinding;
import com.valralor.therock.newmvvm.models.MWOnboarding;

import java.util.ArrayList;

public class MWOnboardingCarouselAdapter extends PagerAdapter {

    private ArrayList<MWOnboarding.Content> contents = new ArrayList<>();
    private LayoutInflater inflater;

    public MWOnboardingCarouselAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnboardingImages(ArrayList<MWOnboarding.Content> onboardingImages) {
        contents = onboardingImages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is cast to ViewGroup, so each page layout's root has to be a ViewGroup.
        container.removeView((ViewGroup)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without attaching and then added to the container by hand, because
        // PagerAdapter expects instantiateItem to add its own page.
        ItemLoginOnboardingViewpagerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_login_onboarding_viewpager, container, false);

        binding.setContent(contents.get(position));
        container.addView(binding.getRoot());

        return binding.getRoot();
    }
}
