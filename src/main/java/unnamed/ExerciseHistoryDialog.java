/*
 * newInstance stores the exercise id in the arguments. onViewCreated sets the toolbar's down arrow
 * to dismiss the sheet and places an ExerciseHistoryFragment for that id in the history container.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.exercisehistory.ExerciseHistoryFragment;

/**
 * Bottom sheet with an exercise's logged history (ExerciseHistoryFragment), opened from a session
 * exercise's header; the same shape as ExerciseStatisticsBottomSheet.
 */
public final class ExerciseHistoryDialog extends BottomSheetDialogFragment {

    public static final String TAG = "EXERCISE_HISTORY_FRAGMENT";

    public static ExerciseHistoryDialog newInstance(String exerciseId) {
        ExerciseHistoryDialog dialog = new ExerciseHistoryDialog();
        Bundle bundle = new Bundle();
        // Read back under the same key in onViewCreated; arguments survive recreation, unlike a
        // field.
        bundle.putString("EXERCISE", exerciseId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_history_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_down);
        // Closing from the toolbar dismisses the whole sheet.
        toolbar.setNavigationOnClickListener(clicked -> dismiss());
        // Only on first creation: after recreation the child fragment manager restores the history
        // fragment itself, and replacing it again would lose its restored state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.history_container, ExerciseHistoryFragment.newInstance(requireArguments().getString("EXERCISE")))
                    .commit();
        }
    }
}
