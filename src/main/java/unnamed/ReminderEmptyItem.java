/*
 * List view model for the empty reminders case. The layout resource id also serves as the view
 * type, bind does nothing because the view shows no data, and createViewHolder inflates that
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

public class ReminderEmptyItem extends ViewModel<EmptyViewHolder> {
    @Override
    public int getViewType() {
        return R.layout.item_reminder_empty_view;
    }

    @Override
    public void bind(EmptyViewHolder viewHolder) {}

    public static EmptyViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot false applies the parent's layout params without adding the view to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_empty_view, parent, false);
        return new EmptyViewHolder(view);
    }
}
