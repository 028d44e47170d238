/*
 * Renders one superset row in the workout editor and turns clicks on it into RxJava event streams.
 * bind fills the row's nested list with one WorkoutExerciseItem per superset exercise and forwards
 * each item's events into this model's subjects. It also wires a drag handle and a popup menu.
 * Listeners outside this class read these events through the hidden Observable getters. Dragging
 * works only after setItemTouchHelper has been called. Deleting through the menu emits the event
 * and then removes the row from the outer adapter.
 */
package com.ralnevik.workoutapp.editworkout.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemTouchViewHolder;
import unnamed.WorkoutExerciseItem;
import com.ralnevik.workoutapp.editworkout.ExercisesAdapter;

public class SupersetViewModel extends ViewModel<SupersetViewModel.ViewHolder> {
  public final WorkoutExercise workoutExercise;
  public final ExercisesAdapter adapter;
  /**
   * PublishSubject delivers each event only to subscribers present at that moment, so callers must
   * subscribe before the user can act on the row.
   */
  public PublishSubject<WorkoutExercise> editSupersetSubject = PublishSubject.create();
  public PublishSubject<WorkoutExercise> deleteSupersetSubject = PublishSubject.create();
  public PublishSubject<WorkoutExercise> exerciseClickSubject = PublishSubject.create();
  public PublishSubject<WorkoutExercise> exerciseLongClickSubject = PublishSubject.create();
  public PublishSubject<WorkoutExercise> exerciseSwipeSubject = PublishSubject.create();

  /**
   * Stays null until setItemTouchHelper runs; until then, presses on the drag handle do nothing.
   */
  public ItemTouchHelper itemTouchHelper;

  public SupersetViewModel(WorkoutExercise workoutExercise, ExercisesAdapter adapter) {
    this.workoutExercise = workoutExercise;
    this.adapter = adapter;
  }

  @Override
  public int getViewType() {
    return R.layout.item_superset;
  }

  @Override
  public void bind(ViewHolder holder) {
    // The nested list is rebuilt first. The handle and menu listeners are then replaced on every
    // bind, so a recycled holder always reports for this model's workoutExercise.
    holder.bindSupersetExercises(workoutExercise, adapter, exerciseClickSubject, exerciseLongClickSubject, exerciseSwipeSubject);

    // Dragging starts as soon as the handle is pressed
    holder.dragVerticalView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // Only the initial press starts a drag. Later move and up events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(holder);
          }
        }
        // Returning false leaves the touch unconsumed, so the handle's normal touch handling still
        // runs.
        return false;
      }
    });

    holder.popupMenuButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_edit_workout_superset);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case R.id.edit_superset:
                editSupersetSubject.onNext(workoutExercise);
                return true;

              case R.id.delete:
                deleteSupersetSubject.onNext(workoutExercise);
                // The row is removed after the event is emitted, using the holder's current
                // position in the outer adapter rather than the position it had when it was bound.
                adapter.removeItem(holder.getAdapterPosition());
                return true;
            }
            // Menu items other than the two handled ids are reported as not handled.
            return false;
          }
        });

        popupMenu.show();
      }
    });
  }

  /**
   * hide() exposes the subject as a plain Observable, so subscribers cannot push events into it.
   */
  public Observable<WorkoutExercise> editSupersetClicks() {
    return editSupersetSubject.hide();
  }

  public Observable<WorkoutExercise> deleteSupersetClicks() {
    return deleteSupersetSubject.hide();
  }

  /**
   * A tap on a nested exercise reaches this stream through that item's replaceClicks. A long press
   * arrives through removeFromSupersetClicks, and a swipe through deleteExerciseClicks.
   */
  public Observable<WorkoutExercise> replaceClicks() {
    return exerciseClickSubject.hide();
  }

  public Observable<WorkoutExercise> removeFromSupersetClicks() {
    return exerciseLongClickSubject.hide();
  }

  public Observable<WorkoutExercise> deleteExerciseClicks() {
    return exerciseSwipeSubject.hide();
  }

  public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
    this.itemTouchHelper = itemTouchHelper;
  }

  public static ViewHolder createViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The row is inflated without being attached, because RecyclerView adds the holder's view to
    // the parent itself.
    View view = inflater.inflate(R.layout.item_superset, parent, false);
    return new ViewHolder(view);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
    public final Context context;
    @BindView(R.id.drag_vertical_view)
    ImageView dragVerticalView;
    @BindView(R.id.number_of_exercises_text_view)
    TextView numberOfExercisesTextView;
    @BindView(R.id.popup_menu_button)
    ImageButton popupMenuButton;
    @BindView(R.id.superset_recycler_view)
    RecyclerView supersetRecyclerView;

    public ExercisesAdapter nestedAdapter;

    public ViewHolder(View view) {
      super(view);
      // Binding must come first, because the lines below dereference supersetRecyclerView.
      ButterKnife.bind(this, view);

      this.context = view.getContext();

      supersetRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      // One nested adapter per holder is kept for the holder's life. Each bind swaps its items
      // rather than creating a new adapter.
      nestedAdapter = new ExercisesAdapter();
      supersetRecyclerView.setAdapter(nestedAdapter);
    }

    public void bindSupersetExercises(
        WorkoutExercise workoutExercise,
        final ExercisesAdapter adapter,
        final PublishSubject<WorkoutExercise> exerciseClickSubject,
        final PublishSubject<WorkoutExercise> exerciseLongClickSubject,
        final PublishSubject<WorkoutExercise> exerciseSwipeSubject) {
      // The exercise count is passed twice: once to choose the plural form and once to fill the
      // number in the text.
      numberOfExercisesTextView.setText(context.getResources().getQuantityString(
          R.plurals.number_of_exercises,
          workoutExercise.getSupersetExercises().size(),
          workoutExercise.getSupersetExercises().size()
      ));

      List<ViewModel> nestedViewModels = new ArrayList<>();
      for (WorkoutExercise nestedWorkoutExercise : workoutExercise.getSupersetExercises()) {
        // Each nested item gets the inner adapter. Marking it as in a superset lets it act
        // differently from a top-level exercise.
        WorkoutExerciseItem exerciseViewModel = new WorkoutExerciseItem(nestedWorkoutExercise, nestedAdapter);
        exerciseViewModel.setInSuperset(true);
        exerciseViewModel.replaceClicks().subscribe(new Consumer<WorkoutExercise>() {
          @Override
          public void accept(WorkoutExercise workoutExercise) {
            exerciseClickSubject.onNext(workoutExercise);
          }
        });
        exerciseViewModel.removeFromSupersetClicks().subscribe(new Consumer<WorkoutExercise>() {
          @Override
          public void accept(WorkoutExercise workoutExercise) {
            exerciseLongClickSubject.onNext(workoutExercise);
          }
        });
        exerciseViewModel.deleteClicks().subscribe(new Consumer<WorkoutExercise>() {
          @Override
          public void accept(WorkoutExercise workoutExercise) {
            exerciseSwipeSubject.onNext(workoutExercise);

            // After forwarding the swipe, the outer adapter is asked to refresh the whole superset
            // row at this holder's current position.
            adapter.refreshItem(getAdapterPosition());
          }
        });
        nestedViewModels.add(exerciseViewModel);
      }

      // Replacing the items discards the previous bind's item models.
      nestedAdapter.setItems(nestedViewModels);
    }

    @Override
    public void onItemClear() {
      // The activated flag is cleared when a drag or swipe ends and set in onItemSelected when one
      // starts, giving the row its selected look only during the gesture.
      itemView.setActivated(false);
    }

    @Override
    public void onItemSelected() {
      itemView.setActivated(true);
    }
  }
}
