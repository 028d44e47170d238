/*
 * Epoxy model for the schedules footer. Its bind attaches clickListener to the premium button
 * only, not to the whole item view, and a null listener replaces any handler left from an earlier
 * bind.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class FooterModel extends EpoxyModelWithHolder<FooterModel.Holder> {

    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        holder.goPremiumButton.setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.go_premium_button)
        Button goPremiumButton;
    }
}
