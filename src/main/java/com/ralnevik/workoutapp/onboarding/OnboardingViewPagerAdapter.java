/*
 * Supplies three onboarding fragments to a ViewPager, building a new fragment for pages 0, 1 and 2
 * in that order. FragmentPagerAdapter calls getItem only for positions below getCount that have no
 * stored fragment yet.
 */
package com.ralnevik.workoutapp.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnevik.workoutapp.onboarding.fragments.OnboardingFirstFragment;
import com.ralnevik.workoutapp.onboarding.fragments.OnboardingSecondFragment;
import com.ralnevik.workoutapp.onboarding.fragments.OnboardingThirdFragment;

public class OnboardingViewPagerAdapter extends FragmentPagerAdapter {
    public OnboardingViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return OnboardingFirstFragment.newInstance();
        } else if (position == 1) {
            return OnboardingSecondFragment.newInstance();
        } else if (position == 2) {
            return OnboardingThirdFragment.newInstance();
        }

        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of positions getItem handles, here 0 to 2.
        return 3;
    }
}
