/*
 * A dialog for picking or clearing the RPE of a set, which returns the choice through the parent
 * fragment manager's fragment result under rpe_selection_result. newInstance packs the current
 * value, title and description into arguments. onCreateView reads them back, feeds the controller,
 * and shows the clear action only when a value was passed in. A picked option and the clear action
 * both go through returnResult, which posts the result and dismisses, while the close icon
 * dismisses without posting.
 */
package com.ralnevik.workoutapp.rpe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;

import unnamed.BaseDialogFragment;

public class RpeFragment extends BaseDialogFragment implements RpeController.RpeSelectionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rpe_recycler_view)
    RecyclerView rpeRecyclerView;

    public RpeController rpeController;

    /**
     * A static wrapper that only forwards to returnResult.
     */
    public static void selectRpe(RpeFragment rpeFragment, Float rpe) {
        rpeFragment.returnResult(rpe);
    }

    public static RpeFragment newInstance(Float value, String title, String description) {
        RpeFragment rpeFragment = new RpeFragment();

        Bundle args = new Bundle();
        // A Bundle float cannot be null, so "no value" is stored as a missing key.
        if (value != null) {
            args.putFloat("rpe_value", value);
        }
        args.putString("title", title);
        args.putString("set_description", description);
        rpeFragment.setArguments(args);

        return rpeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rpe, container, false);

        ButterKnife.bind(this, view);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.inflateMenu(R.menu.menu_rpe);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_clear:
                        // A null value produces a result bundle without rpe_selection_value.
                        selectRpe(RpeFragment.this, null);
                        return true;
                }

                return false;
            }
        });

        rpeRecyclerView.setHasFixedSize(true);
        rpeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // containsKey turns the missing key back into the null that newInstance stored by leaving
        // it out.
        Float rpe = requireArguments().containsKey("rpe_value") ? requireArguments().getFloat("rpe_value") : null;
        String title = requireArguments().getString("title");
        String description = requireArguments().getString("set_description");

        rpeController = new RpeController(getContext(), this);
        rpeController.setRpeData(rpe, title, description);
        rpeRecyclerView.setAdapter(rpeController.getAdapter());
        // setRpeData does not build anything, so this request is what makes the rows appear.
        rpeController.requestModelBuild();

        // The clear action is offered only when a value was passed in to be cleared.
        toolbar.getMenu().findItem(R.id.action_clear).setVisible(requireArguments().containsKey("rpe_value"));

        return view;
    }

    @Override
    public void onRpeSelected(float rpe) {

        returnResult(rpe);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Takes 90% of the screen in each direction, truncated; for example, 1080x2340 px gives
        // 972x2106.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);

        // Done in onStart because the dialog's window exists by then, and setLayout overrides the
        // window's default size.
        requireDialog().getWindow().setLayout(width, height);
        requireDialog().getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_night_rider_large_rounded_corners));
    }

    public final void onNavigationClick(View view) {
        dismiss();
    }

    public final void returnResult(Float value) {
        Bundle result = new Bundle();
        if (value != null) {
            result.putFloat("rpe_selection_value", value);
        }

        // A listener registered for this key on the parent fragment manager receives the bundle.
        getParentFragmentManager().setFragmentResult("rpe_selection_result", result);

        dismiss();
    }
}
