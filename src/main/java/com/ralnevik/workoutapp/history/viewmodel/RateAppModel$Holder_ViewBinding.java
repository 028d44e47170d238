/*
 * Connects a RateAppModel.Holder to its inflated view. The constructor finds the title text view
 * and the two buttons by id and stores them in the holder's public fields. unbind clears all three
 * again.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class RateAppModel$Holder_ViewBinding implements Unbinder {
    public RateAppModel.Holder target;

    public RateAppModel$Holder_ViewBinding(RateAppModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // provide all three views.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view,
                "field 'titleTextView'", TextView.class);
        target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button,
                "field 'negativeButton'", Button.class);
        target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button,
                "field 'positiveButton'", Button.class);
    }

    @Override
    public void unbind() {
        RateAppModel.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing the fields means a repeated unbind call hits the null
        // check and throws.
        this.target = null;

        target.titleTextView = null;
        target.negativeButton = null;
        target.positiveButton = null;
    }
}
