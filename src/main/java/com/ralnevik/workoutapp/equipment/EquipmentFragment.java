/*
 * Shows the equipment options in a two-column bottom sheet and hands every user choice to a
 * presenter, which answers by calling back into this view. onCreate reads the preselected option
 * from the arguments and builds an EquipmentFilterPresenter with it. onCreateView starts the
 * presenter, sets up the toolbar and grid, and then asks the presenter to load options, which
 * arrive in showEquipmentOptions. Row clicks and the clear action both go to toggleOption, and a
 * choice leaves this view only through onOptionSelected to the selection listener. onDestroyView
 * stops the presenter.
 */
package com.ralnevik.workoutapp.equipment;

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
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.EquipmentFilterPresenter;
import unnamed.EquipmentFilterView;
import unnamed.EquipmentPresenter;
import unnamed.SpacingItemDecoration;

public class EquipmentFragment extends BottomSheetDialogFragment implements EquipmentFilterView, EquipmentController.EquipmentOptionListener {

    public static String TAG = "EQUIPMENT_FRAGMENT";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.equipment_recycler_view)
    EpoxyRecyclerView equipmentRecyclerView;

    public EquipmentController controller;
    public EquipmentSelectionListener selectionListener;
    public EquipmentPresenter presenter;

    public interface EquipmentSelectionListener {
        void onEquipmentOptionSelected(EquipmentOption option);
    }

    /**
     * The option is stored under the same key that onCreate reads back. A null option is stored as
     * it is and later reaches the presenter as null.
     */
    public static EquipmentFragment newInstance(EquipmentOption selectedEquipmentOption) {
        EquipmentFragment fragment = new EquipmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("SELECTED_EQUIPMENT_OPTION", selectedEquipmentOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onOptionSelected(EquipmentOption option) {
        // The selection listener is optional, and a selection made while none is set is dropped.
        if (selectionListener != null) {
            selectionListener.onEquipmentOptionSelected(option);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is called before any view exists, so setPresenter must have run by this
        // point.
        presenter.onStart();
        View rootView = inflater.inflate(R.layout.fragment_equipment, container, false);
        ButterKnife.bind(this, rootView);

        toolbar.setNavigationIcon(R.drawable.ic_down);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        toolbar.inflateMenu(R.menu.menu_equipment);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_clear:
                        // Passing null to toggleOption is how the clear action asks for the
                        // selection to be removed.
                        presenter.toggleOption(null);
                        return true;
                    default:
                        return false;
                }
            }
        });

        controller = new EquipmentController(requireContext(), this);
        // The controller and the grid both use two spans, and the controller's span lookup lets
        // each model choose its width. The two counts must stay equal or rows are laid out
        // wrongly.
        controller.setSpanCount(2);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        equipmentRecyclerView.setLayoutManager(gridLayoutManager);
        equipmentRecyclerView.addItemDecoration(new SpacingItemDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.list_item_spacing_extra_small)));
        equipmentRecyclerView.setAdapter(controller.getAdapter());
        // Loading comes last because showEquipmentOptions touches both the toolbar menu and the
        // controller, and both must be set up before it runs.
        presenter.loadOptions();
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped only after the view is torn down. It can call
        // showEquipmentOptions again only after the next onCreateView starts it.
        presenter.onStop();
    }

    @Override
    public void showEquipmentOptions(EquipmentOption[] equipmentOptions, EquipmentOption selectedEquipmentOption) {
        // The clear action is visible only while an option is selected.
        toolbar.getMenu().findItem(R.id.action_clear).setVisible(selectedEquipmentOption != null);
        controller.setEquipmentOptions(equipmentOptions);
        controller.setSelectedEquipmentOption(selectedEquipmentOption);
        // The setters above only store values, and the build request is what makes buildModels
        // produce rows with the new selection.
        controller.requestModelBuild();
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void onEquipmentOptionClicked(EquipmentOption equipmentOption) {
        // Clicks are not reported outward here; the presenter decides what a click does to the
        // selection.
        presenter.toggleOption(equipmentOption);
    }

    public void setSelectionListener(EquipmentSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void setPresenter(EquipmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        final EquipmentOption selectedEquipmentOption = (EquipmentOption) getArguments().getSerializable("SELECTED_EQUIPMENT_OPTION");
        new EquipmentFilterPresenter(this, selectedEquipmentOption);
    }

}
