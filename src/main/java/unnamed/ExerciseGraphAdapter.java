/*
 * ArrayAdapter builds or reuses each row view from the layout it was given. Both getView and
 * getDropDownView then overwrite the TextView's text with a localized label chosen by the graph
 * value, in place of the item's toString.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;

import java.util.List;

/**
 * Spinner of the graphs an exercise can show, each under its name; the closed spinner and its
 * drop-down have their own layouts (each a TextView).
 */
public class ExerciseGraphAdapter extends ArrayAdapter<ExerciseGraph> {

  /**
   * layout serves the closed spinner and dropDownLayout the open list; both must have a TextView
   * as root, because label casts the view.
   */
  public ExerciseGraphAdapter(Context context, int layout, int dropDownLayout, List<ExerciseGraph> graphs) {
    super(context, layout, graphs);
    setDropDownViewResource(dropDownLayout);
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {
    return label(super.getView(position, convertView, parent), position);
  }

  @Override
  public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
    return label(super.getDropDownView(position, convertView, parent), position);
  }

  private View label(View view, int position) {
    ((TextView) view).setText(labelFor(getContext(), getItem(position)));
    return view;
  }

  /**
   * For example, BEST_REPS shows the most_reps string. The default branch covers LONGEST_DURATION
   * and any graph value not listed above.
   */
  private static String labelFor(Context context, ExerciseGraph graph) {
    switch (graph) {
      case ESTIMATED_ONE_REP_MAX:
        return context.getString(R.string.estimated_one_rep_max);
      case BEST_WEIGHT:
        return context.getString(R.string.heaviest_weight);
      case TOTAL_VOLUME:
        return context.getString(R.string.total_volume);
      case BEST_REPS:
        return context.getString(R.string.most_reps);
      case BEST_DISTANCE:
        return context.getString(R.string.furthest_distance);
      default:
        return context.getString(R.string.longest_duration);
    }
  }
}
