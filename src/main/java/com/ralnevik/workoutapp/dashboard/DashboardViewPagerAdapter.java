/*
 * Supplies the two pages of a dashboard pager. Position 0 is a statistics page titled with
 * R.string.workouts, and position 1 is a body page titled with R.string.body. getItem,
 * getPageTitle and getCount must agree on which positions exist, and the context is used only to
 * resolve the title strings.
 */
package com.ralnevik.workoutapp.dashboard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.body.BodyFragment;
import com.ralnevik.workoutapp.statistics.StatisticsFragment;

public class DashboardViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public DashboardViewPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return StatisticsFragment.newInstance();
        }

        if (position == 1) {
            return BodyFragment.newInstance();
        }

        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.workouts);
        }

        if (position == 1) {
            return context.getString(R.string.body);
        }

        return null;
    }

    @Override
    public int getCount() {
        // This count must match the positions that getItem and getPageTitle handle, because the
        // pager only asks for positions 0 to getCount() - 1.
        return 2;
    }
}
