/*
 * Shows the muscle picker as a bottom sheet. newInstance packs the title, selection mode and
 * initial selection into the arguments, and onCreate builds the presenter from them; the presenter
 * attaches itself through setPresenter. onCreateView subscribes the presenter, sets up the toolbar
 * and a three-column grid driven by MusclesController, and then asks the presenter to load the
 * muscles. The presenter answers through showMuscles and showSelectedMuscles, which both update
 * the controller and request a rebuild. Tile clicks go to the presenter. The selection reaches the
 * host callback through returnSelectedMuscles and, in multi-selection mode, once more when the
 * sheet is dismissed.
 */
package com.ralnevik.workoutapp.muscles;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;

import unnamed.MusclesPresenter;
import unnamed.MusclesPresenterImpl;
import unnamed.MusclesView;
import unnamed.SelectionMode;
import unnamed.SpacingItemDecoration;

public class MusclesFragment extends BottomSheetDialogFragment
    implements MusclesView, MusclesController.MuscleSelectionListener {

  public static String FRAGMENT_TAG = "MUSCLES_FRAGMENT";

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.muscles_recycler_view)
  EpoxyRecyclerView musclesRecyclerView;

  public SelectionCallback callback;

  public MusclesController controller;

  public MusclesPresenter presenter;

  public static MusclesFragment newInstance(String title, SelectionMode mode, List<Muscle> selected) {
    MusclesFragment fragment = new MusclesFragment();
    Bundle args = new Bundle();
    args.putString("TITLE", title);
    args.putSerializable("MODE", mode);
    // The cast requires the list to be Serializable, for example an ArrayList. Any other list type
    // throws ClassCastException here.
    args.putSerializable("SELECTED_MUSCLES", (Serializable) selected);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // These keys must match the ones written by newInstance. A fragment created without
    // newInstance has no arguments, so getArguments returns null and this line fails.
    SelectionMode mode = ((SelectionMode) getArguments().getSerializable("MODE"));
    List<Muscle> selected = (List<Muscle>) getArguments().getSerializable("SELECTED_MUSCLES");
    // The presenter hands itself to this view through setPresenter
    new MusclesPresenterImpl(this, mode, selected);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Subscribing happens before toolbar and controller exist, so the presenter must not call
    // showMuscles or showSelectedMuscles from subscribe.
    presenter.subscribe();

    View view = inflater.inflate(R.layout.fragment_muscles, container, false);

    ButterKnife.bind(this, view);

    String title = getArguments().getString("TITLE");

    toolbar.setTitle(title);
    toolbar.setNavigationIcon(R.drawable.ic_down);
    toolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MusclesFragment.this.dismiss();
          }
        });

    toolbar.inflateMenu(R.menu.menu_muscles);

    toolbar.setOnMenuItemClickListener(
        new Toolbar.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
              case R.id.action_clear:
                // The clear action only delegates. The emptied selection comes back through the
                // view methods.
                presenter.clearSelectedMuscles();
                return true;
            }

            return false;
          }
        });

    // The controller and the grid share this count, so a header's totalSpanCount override equals 3
    // and fills exactly one row.
    final int spanCount = 3;

    controller = new MusclesController(requireContext(), this);
    controller.setSpanCount(spanCount);

    GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount);
    // The controller's lookup is what applies each model's span override to the grid.
    layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());

    musclesRecyclerView.setLayoutManager(layoutManager);
    musclesRecyclerView.addItemDecoration(
        new SpacingItemDecoration(
                requireContext().getResources()
                    .getDimensionPixelSize(R.dimen.list_item_spacing_extra_small)));
    musclesRecyclerView.setAdapter(controller.getAdapter());

    // Loading comes last because showMuscles reads the toolbar menu and the controller, both set
    // up above.
    presenter.loadMuscles();

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with the subscribe call in onCreateView, so each view lifetime subscribes and
    // unsubscribes once.
    presenter.unsubscribe();
  }

  @Override
  public void onMuscleSelected(Muscle muscle) {
    presenter.onMuscleClicked(muscle);
  }

  @Override
  public void showSelectedMuscles(List<Muscle> muscleList) {
    controller.setSelectedMuscles(muscleList);
    // Only the selection changes. The muscle arrays stay as the last showMuscles left them, so
    // showMuscles must have run first.
    controller.requestModelBuild();
  }

  @Override
  public void returnSelectedMuscles(List<Muscle> muscleList) {
    // The callback is optional; with none set, the selection is simply not reported.
    if (callback != null) {
      callback.onSelectionChanged(muscleList);
    }
  }

  @Override
  public void showMuscles(
      Muscle[] upperBodyMuscles,
      Muscle[] lowerBodyMuscles,
      Muscle[] otherMuscles,
      List<Muscle> selectedMuscles) {
    MenuItem clearMenuItem = toolbar.getMenu().findItem(R.id.action_clear);
    // The clear action shows only when something is selected. Its visibility is set here and not
    // in showSelectedMuscles.
    clearMenuItem.setVisible(!selectedMuscles.isEmpty());

    controller.setUpperBodyMuscles(upperBodyMuscles);
    controller.setLowerBodyMuscles(lowerBodyMuscles);
    controller.setOtherMuscles(otherMuscles);
    controller.setSelectedMuscles(selectedMuscles);
    controller.requestModelBuild();
  }

  @Override
  public void close() {
    dismiss();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    // In multi-selection mode the final selection is reported on every dismissal, whether it comes
    // from the toolbar arrow, close or the sheet itself. Other modes report only through
    // returnSelectedMuscles.
    if (presenter.getMode() == SelectionMode.MULTI_SELECTION && callback != null) {
      callback.onSelectionChanged(presenter.getSelectedMuscles());
    }
  }

  @Override
  public void setPresenter(MusclesPresenter presenter) {
    this.presenter = presenter;
  }

  public void setCallback(SelectionCallback callback) {
    this.callback = callback;
  }

  public interface SelectionCallback {
    void onSelectionChanged(List<Muscle> selected);
  }
}
