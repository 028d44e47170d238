/*
 * Looks up the single terms text view of a CoachUpgradeTermsOfPurchaseModel.Holder by id in the
 * source view, and unbind() clears it. A missing or mistyped view fails at construction with the
 * field name, and a second unbind() throws.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachUpgradeTermsOfPurchaseModel$Holder_ViewBinding implements Unbinder {
  private CoachUpgradeTermsOfPurchaseModel.Holder target;

  public CoachUpgradeTermsOfPurchaseModel$Holder_ViewBinding(
      CoachUpgradeTermsOfPurchaseModel.Holder target, View source) {
    this.target = target;

    target.termsTextView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_terms_of_purchase, "field 'termsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachUpgradeTermsOfPurchaseModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsTextView = null;
  }
}
