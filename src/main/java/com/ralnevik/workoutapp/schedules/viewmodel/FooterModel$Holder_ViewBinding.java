/*
 * Looks up the premium button inside the item view for a FooterModel.Holder and clears it again on
 * unbind. Utils.findRequiredViewAsType throws an exception naming goPremiumButton if the view is
 * missing or is not a Button.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class FooterModel$Holder_ViewBinding implements Unbinder {
    public FooterModel.Holder target;

    public FooterModel$Holder_ViewBinding(FooterModel.Holder target, View source) {
        this.target = target;

        target.goPremiumButton = Utils.findRequiredViewAsType(source, R.id.go_premium_button, "field 'goPremiumButton'", Button.class);
    }

    @Override
    public void unbind() {
        FooterModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goPremiumButton = null;
    }
}
