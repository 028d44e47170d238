/*
 * Shows the third onboarding page by inflating its fixed layout, and is created through a factory
 * that takes no arguments.
 */
package com.ralnevik.workoutapp.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralnevik.workoutapp.R;

public class OnboardingThirdFragment extends Fragment {

    public static OnboardingThirdFragment newInstance() {
        return new OnboardingThirdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to the container.
        return inflater.inflate(R.layout.fragment_onboarding_third, container, false);
    }
}
