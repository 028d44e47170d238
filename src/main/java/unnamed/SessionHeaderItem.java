/*
 * A history list row showing one session's start date and name. getLayoutId names the row layout,
 * and bind fills it in, tolerating a missing session.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

import java.text.DateFormat;
import java.util.Date;

/**
 * History row naming one workout session: its date and name.
 */
public class SessionHeaderItem extends HistoryItem {

    private final WorkoutSession workoutSession;

    public SessionHeaderItem(WorkoutSession workoutSession) {
        this.workoutSession = workoutSession;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exercise_history_session;
    }

    @Override
    public void bind(View view) {
        TextView dateTextView = view.findViewById(R.id.date_text_view);
        TextView nameTextView = view.findViewById(R.id.name_text_view);
        // A null session clears both texts instead of throwing. getStartDate becomes a
        // java.util.Date, read as epoch milliseconds, and is shown in the device locale's medium
        // date style.
        dateTextView.setText(workoutSession == null ? null
                : DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(workoutSession.getStartDate())));
        nameTextView.setText(workoutSession == null ? null : workoutSession.getName());
    }
}
