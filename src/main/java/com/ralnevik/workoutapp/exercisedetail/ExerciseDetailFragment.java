/*
 * Shows one exercise in a three-page tabbed pager of summary, history and statistics, each page
 * built for the exercise id taken from the arguments. ButterKnife binds the views, and the tab
 * strip takes its titles from the pager's adapter. A page listener asks the newly selected page to
 * refresh when that page implements Refreshable. The toolbar's back icon finishes the hosting
 * activity.
 */
package com.ralnevik.workoutapp.exercisedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.exercisestatistics.ExerciseStatisticsFragment;
import com.ralnevik.workoutapp.exercisehistory.ExerciseHistoryFragment;
import com.ralnevik.workoutapp.exercisesummary.ExerciseSummaryFragment;

import unnamed.BaseFragment;
import unnamed.Refreshable;

/**
 * An exercise's detail: a tab each for its summary and its history. The tab that comes into view
 * reloads what it shows.
 */
public class ExerciseDetailFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.exercise_detail_tab_layout)
    TabLayout exerciseDetailTabLayout;
    @BindView(R.id.exercise_detail_view_pager)
    ViewPager exerciseDetailViewPager;

    /**
     * The id is stored in the arguments so it survives recreation; onCreateView reads it back with
     * requireArguments.
     */
    public static ExerciseDetailFragment newInstance(String exerciseId) {
        ExerciseDetailFragment fragment = new ExerciseDetailFragment();
        Bundle args = new Bundle();
        args.putString("EXERCISE", exerciseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_detail, container, false);
        ButterKnife.bind(this, view);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> requireActivity().finish());

        String exerciseId = requireArguments().getString("EXERCISE");
        // Uses the older behavior, in which pages get setUserVisibleHint calls instead of being
        // held below RESUMED. A page is made once per position and then kept, so getItem runs only
        // for a position not yet created.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position past 1 gives statistics, and getCount keeps positions between 0 and
                // 2; the titles below follow the same order.
                return position == 0 ? ExerciseSummaryFragment.newInstance(exerciseId)
                        : position == 1 ? ExerciseHistoryFragment.newInstance(exerciseId)
                        : ExerciseStatisticsFragment.newInstance(exerciseId);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.summary : position == 1 ? R.string.history : R.string.statistics);
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
        exerciseDetailViewPager.setAdapter(adapter);
        exerciseDetailTabLayout.setupWithViewPager(exerciseDetailViewPager);
        exerciseDetailViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // instantiateItem returns the fragment already in place for this position instead
                // of a new one, so refresh reaches the page that is on screen. Only a change of
                // page calls this, so the first page shown is not refreshed here.
                Object page = adapter.instantiateItem(exerciseDetailViewPager, position);
                if (page instanceof Refreshable) {
                    ((Refreshable) page).refresh();
                }
            }
        });
        return view;
    }
}
