/*
 * Shows exercise statistics in a bottom sheet. newInstance() stores the exercise under the
 * "EXERCISE" argument. onCreateView inflates the sheet layout. onViewCreated then wires the
 * toolbar's down icon to dismiss the sheet and places an ExerciseStatisticsFragment for that
 * exercise into the statistics container. The nested factory is where the argument bundle is
 * built.
 */
package com.ralnevik.workoutapp.exercisestatistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.ralnevik.workoutapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExerciseStatisticsBottomSheet extends BottomSheetDialogFragment {

    public static final int $stable = 8;

    public static final ExerciseStatisticsBottomSheet.ExerciseStatisticsBottomSheetFactory factory = new ExerciseStatisticsBottomSheet.ExerciseStatisticsBottomSheetFactory(null);

    public static String TAG = "EXERCISE_STATISTICS_FRAGMENT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_statistics_bottom_sheet, container, false);
    }

    /**
     * Target of the toolbar's navigation click; the clicked view is ignored and the sheet is
     * dismissed.
     */
    public static void onNavigationIconClick(ExerciseStatisticsBottomSheet sheet, View view) {
        sheet.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = ((Toolbar)view.findViewById(R.id.toolbar));
        toolbar.setNavigationIcon(R.drawable.ic_down);
        toolbar.setNavigationOnClickListener(clicked -> onNavigationIconClick(this, clicked));
        // requireArguments() throws if the sheet has no arguments, for example when it is not
        // built through newInstance(). A missing key falls back to an empty string.
        String exercise = requireArguments().getString("EXERCISE");
        if (exercise == null) {
            exercise = "";
        }

        // Only on first creation: after recreation the child fragment manager restores the
        // existing statistics fragment, and replacing it again would discard that fragment's
        // state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.statistics_container, ExerciseStatisticsFragment.newInstance(exercise)).commit();
        }

    }

    public static final ExerciseStatisticsBottomSheet newInstance(String exercise) {
        return factory.create(exercise);
    }

    public static final class ExerciseStatisticsBottomSheetFactory {
        /**
         * Builds a new sheet each time, with a bundle holding only the exercise string, which may
         * be null.
         */
        public final ExerciseStatisticsBottomSheet create(String exercise) {
            ExerciseStatisticsBottomSheet exerciseStatisticsBottomSheet = new ExerciseStatisticsBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("EXERCISE", exercise);
            exerciseStatisticsBottomSheet.setArguments(bundle);
            return exerciseStatisticsBottomSheet;
        }

        public ExerciseStatisticsBottomSheetFactory() {
        }

        /**
         * The marker argument is ignored; this constructor delegates to the no-argument one and is
         * used for the static factory field.
         */
        public ExerciseStatisticsBottomSheetFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
