/*
 * List item for one workout exercise that binds its row, starts drags and turns popup menu choices
 * into events. bind fills the row, shows a drag handle only outside a superset, builds a popup
 * menu whose superset entries depend on inSuperset, and opens the detail screen when the row is
 * tapped. Each menu action publishes the exercise on one of four PublishSubjects, which are
 * exposed read-only through the matching Clicks methods. setInSuperset has to be called before
 * bind for the handle to match. The menu and the drag handle read inSuperset and itemTouchHelper
 * at the moment they are tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutexercisedetail.WorkoutExerciseDetailActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class WorkoutExerciseItem extends ViewModel<WorkoutExerciseItem.WorkoutExerciseViewHolder> {

    /**
     * A PublishSubject delivers only to observers subscribed when it emits, so menu clicks made
     * before anyone subscribes are lost.
     */
    public PublishSubject<WorkoutExercise> createSupersetRelay = PublishSubject.create();
    public PublishSubject<WorkoutExercise> replaceRelay = PublishSubject.create();
    public PublishSubject<WorkoutExercise> removeFromSupersetRelay = PublishSubject.create();
    public PublishSubject<WorkoutExercise> deleteRelay = PublishSubject.create();

    public final WorkoutExercise exercise;
    /**
     * bind reads this for the drag handle and the menu reads it again when it opens, so a change
     * after binding affects the handle only after the row is rebound.
     */
    public boolean inSuperset;
    /**
     * May be null; until it is set, touching the handle starts no drag.
     */
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    public final WorkoutExerciseListener listener;

    public WorkoutExerciseItem(WorkoutExercise exercise, WorkoutExerciseListener listener) {
        this.exercise = exercise;
        this.listener = listener;
    }

    /**
     * The layout resource id is used as the view type value.
     */
    @Override
    public int getViewType() {
        return R.layout.item_exercise;
    }

    /**
     * Inflates with attachToParent false because the RecyclerView attaches rows itself.
     */
    public static WorkoutExerciseViewHolder createViewHolder(ViewGroup parent) {
        ItemExerciseBinding binding = ItemExerciseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WorkoutExerciseViewHolder(binding);
    }

    @Override
    public void bind(final WorkoutExerciseViewHolder holder) {
        holder.bind(exercise);

        // Rows inside a superset cannot be dragged on their own: the handle is hidden and this
        // bind installs no touch listener.
        if (inSuperset) {
            holder.binding.dragHandle.setVisibility(View.GONE);
        } else {
            holder.binding.dragHandle.setVisibility(View.VISIBLE);
            holder.binding.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The drag starts as soon as the finger goes down on the handle, with no long
                    // press. Returning false lets other handlers still receive the event.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
                        itemTouchHelper.startDrag(holder);
                    }

                    return false;
                }
            });
        }

        holder.binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);

                popupMenu.inflate(R.menu.menu_edit_workout_exercise);
                Menu menu = popupMenu.getMenu();

                // Exactly one of the two superset actions is visible, chosen by inSuperset at the
                // moment the menu opens.
                menu.findItem(R.id.create_superset).setVisible(!inSuperset);
                menu.findItem(R.id.remove_from_superset).setVisible(inSuperset);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {

                            case R.id.create_superset:
                                // Each action checks isValid first. An exercise that fails the
                                // check emits nothing, but the click is still reported as handled.
                                if (exercise.isValid()) {
                                    createSupersetRelay.onNext(exercise);
                                }

                                return true;

                            case R.id.delete:
                                if (exercise.isValid()) {
                                    deleteRelay.onNext(exercise);
                                    // The listener receives the holder's current adapter position,
                                    // which is -1 (NO_POSITION) if the holder is no longer bound
                                    // to an item.
                                    listener.onDeleteClick(holder.getAdapterPosition());
                                }

                                return true;

                            case R.id.remove_from_superset:
                                if (exercise.isValid()) {
                                    removeFromSupersetRelay.onNext(exercise);
                                }

                                return true;

                            case R.id.replace:
                                if (exercise.isValid()) {
                                    replaceRelay.onNext(exercise);
                                }

                                return true;

                            // Unrecognised menu items return false so the click is not treated as
                            // handled.
                            default:
                                return false;
                        }

                    }
                });
                popupMenu.show();
            }
        });

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap launches the detail screen with the exercise id.
                WorkoutExerciseDetailActivity.launch(view.getContext(), exercise.getId());
            }
        });
    }

    /**
     * hide() returns an Observable that cannot be cast back to the subject, so subscribers can
     * listen but cannot emit. The other three Clicks methods work the same way.
     */
    public Observable<WorkoutExercise> createSupersetClicks() {
        return createSupersetRelay.hide();
    }

    public Observable<WorkoutExercise> deleteClicks() {
        return deleteRelay.hide();
    }

    public Observable<WorkoutExercise> removeFromSupersetClicks() {
        return removeFromSupersetRelay.hide();
    }

    public Observable<WorkoutExercise> replaceClicks() {
        return replaceRelay.hide();
    }

    public void setInSuperset(boolean inSuperset) {
        this.inSuperset = inSuperset;
    }

    public void setItemTouchHelper(androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * View holder that also responds to drag selection by switching its root view's activated
     * state on and off.
     */
    public static class WorkoutExerciseViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public ItemExerciseBinding binding;

        public WorkoutExerciseViewHolder(ItemExerciseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the exercise on the data binding, then writes a WorkoutTextFormatter summary of the
         * exercise into the title text.
         */
        public void bind(WorkoutExercise workoutExercise) {
            binding.setExercise(workoutExercise);
            binding.titleText.setText(WorkoutTextFormatter.workoutExerciseSummary(binding.getRoot().getContext(), workoutExercise));
        }

        /**
         * Clears the activated state that onItemSelected set.
         */
        @Override
        public void onItemClear() {
            binding.getRoot().setActivated(false);
        }

        @Override
        public void onItemSelected() {
            binding.getRoot().setActivated(true);
        }
    }
}
