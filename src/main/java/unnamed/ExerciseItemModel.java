/*
 * The owner builds one model per exercise, subscribes to its observe streams and hands it to
 * EpoxyModelAdapter, which binds it into a holder made by createViewHolder. Each bind fills the
 * views and wires the row's click and popup menu to the subjects. A delete also asks the adapter
 * to redraw the row. The holder's activated state is switched through ActivatableHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Session overview row of one exercise: position badge (green once every set is complete), name,
 * sets completed and a menu to replace or delete it. Inside a superset the badge and menu are
 * hidden; the superset row forwards the row's events.
 */
public class ExerciseItemModel extends ViewModel<ExerciseItemModel.ViewHolder> {
    private final WorkoutSessionExerciseData exercise;
    private final boolean isSupersetExercise;
    /**
     * Kept so that a delete can tell this adapter to redraw the row.
     */
    private final EpoxyModelAdapter adapter;

    /**
     * A PublishSubject passes an event only to those subscribed at that moment; events sent before
     * a subscription are lost.
     */
    private final PublishSubject<WorkoutSessionExerciseData> clicks = PublishSubject.create();
    private final PublishSubject<WorkoutSessionExerciseData> replaces = PublishSubject.create();
    private final PublishSubject<WorkoutSessionExerciseData> deletes = PublishSubject.create();
    private final PublishSubject<WorkoutSessionExerciseData> exerciseTips = PublishSubject.create();
    private final PublishSubject<WorkoutSessionExerciseData> exerciseNotes = PublishSubject.create();
    private final PublishSubject<WorkoutSessionExerciseData> exerciseSets = PublishSubject.create();

    public ExerciseItemModel(WorkoutSessionExerciseData exercise, boolean isSupersetExercise, EpoxyModelAdapter adapter) {
        this.exercise = exercise;
        this.isSupersetExercise = isSupersetExercise;
        this.adapter = adapter;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout_session_detail_exercise, parent, false));
    }

    public Observable<WorkoutSessionExerciseData> observeClicks() {
        // hide returns a plain Observable, so callers can listen but cannot push events into the
        // subject.
        return clicks.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeReplaces() {
        return replaces.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeDeletes() {
        return deletes.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeExerciseTips() {
        return exerciseTips.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeExerciseNotes() {
        return exerciseNotes.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeExerciseSets() {
        return exerciseSets.hide();
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_session_detail_exercise;
    }

    @Override
    public void bind(ViewHolder holder) {
        int totalSets = exercise.getWorkoutSessionSets().size();
        int setsCompleted = exercise.getSetsCompleted();
        holder.positionTextView.setText(Integer.toString(exercise.getPosition()));
        // Green only when every set is done: 3 of 3 turns it green, while 2 of 3 keeps it white.
        // An exercise with 0 sets also counts as done, because 0 equals 0.
        holder.positionTextView.setBackgroundResource(setsCompleted == totalSets
                ? R.drawable.circle_green_white_stroke : R.drawable.circle_white_stroke);
        // Set both ways on each bind, so a recycled holder is right whether or not the row is in a
        // superset.
        holder.positionTextView.setVisibility(isSupersetExercise ? View.GONE : View.VISIBLE);
        // A null exercise leaves the name empty instead of failing.
        holder.nameTextView.setText(exercise.getExercise() != null ? exercise.getExercise().getName() : null);
        // The arguments are completed sets, then total sets; for example, 2 and 5 when two of five
        // sets are done.
        holder.setsCompletedTextView.setText(holder.itemView.getContext()
                .getString(R.string.number_of_sets_completed, setsCompleted, totalSets));
        // Listeners are set on every bind, replacing those of the row the recycled holder showed
        // before.
        holder.itemView.setOnClickListener(view -> clicks.onNext(exercise));
        holder.popupMenuButton.setVisibility(isSupersetExercise ? View.GONE : View.VISIBLE);
        holder.popupMenuButton.setOnClickListener(view -> {
            // The menu is built anew on each tap, so it acts on the exercise this holder was last
            // bound to.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.menu_workout_session_detail_exercise);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.replace) {
                    replaces.onNext(exercise);
                    return true;
                } else if (item.getItemId() == R.id.delete) {
                    deletes.onNext(exercise);
                    // After a delete the holder may no longer sit at a position, for example once
                    // it has been removed; NO_POSITION then skips the redraw.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(position);
                    }
                    return true;
                }
                // Any other menu item is left unhandled.
                return false;
            });
            popupMenu.show();
        });
    }

    /**
     * Activation only flips the item view's activated state; how that looks is left to the
     * layout's drawables.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ActivatableHolder {
        final TextView positionTextView;
        final TextView nameTextView;
        final TextView setsCompletedTextView;
        final ImageButton popupMenuButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on every bind.
            positionTextView = itemView.findViewById(R.id.position_text_view);
            nameTextView = itemView.findViewById(R.id.name_text_view);
            setsCompletedTextView = itemView.findViewById(R.id.sets_completed_text_view);
            popupMenuButton = itemView.findViewById(R.id.popup_menu_button);
        }

        @Override
        public void onActivated() {
            itemView.setActivated(true);
        }

        @Override
        public void onDeactivated() {
            itemView.setActivated(false);
        }
    }
}
