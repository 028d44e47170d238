/*
 * Shows an error row whose retry button runs the click listener given as an attribute.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_error)
public abstract class ErrorModel extends EpoxyModelWithHolder<ErrorModel.Holder> {

    /**
     * DoNotHash leaves the listener out of model comparison, so a new listener instance on each
     * build does not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener retryClickListener;

    @Override
    public void bind(Holder holder) {
        holder.retryButton.setOnClickListener(retryClickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.retry_button)
        Button retryButton;
    }
}
