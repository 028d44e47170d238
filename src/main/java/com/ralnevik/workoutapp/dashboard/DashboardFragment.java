/*
 * Shows the dashboard as a tab bar over a pager with swipe paging turned off, so pages change only
 * through the tabs or from code. newInstance stores a start flag in the arguments. onCreateView
 * binds the views, attaches the adapter, links the tabs to the pager and, when the flag is set,
 * opens the second page.
 */
package com.ralnevik.workoutapp.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ScrollableViewPager;
import com.google.android.material.tabs.TabLayout;

import unnamed.BaseFragment;

public class DashboardFragment extends BaseFragment {

    @BindView(R.id.dashboard_tab_layout)
    TabLayout dashboardTabLayout;

    @BindView(R.id.dashboard_view_pager)
    ScrollableViewPager dashboardViewPager;

    public DashboardViewPagerAdapter pagerAdapter;

    public static DashboardFragment newInstance(boolean startWithBodyView) {
        DashboardFragment fragment = new DashboardFragment();

        Bundle args = new Bundle();
        args.putBoolean("START_WITH_BODY_VIEW", startWithBodyView);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, rootView);

        // The child fragment manager makes the page fragments belong to this fragment.
        pagerAdapter = new DashboardViewPagerAdapter(getContext(), getChildFragmentManager());
        dashboardViewPager.setAdapter(pagerAdapter);
        dashboardViewPager.setScrollingEnabled(false);
        dashboardTabLayout.setupWithViewPager(dashboardViewPager);

        // This relies on the arguments set by newInstance; without them, getArguments returns null
        // and this call throws.
        boolean startWithBodyView =
                getArguments().getBoolean("START_WITH_BODY_VIEW");
        if (startWithBodyView) {
            // Index 1 is the second page of the adapter; without the flag, the pager stays on the
            // first page.
            dashboardViewPager.setCurrentItem(1);
        }

        return rootView;
    }
}
