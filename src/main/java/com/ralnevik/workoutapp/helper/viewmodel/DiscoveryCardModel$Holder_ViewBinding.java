/*
 * Fills and clears the three views of a DiscoveryCardModel.Holder: title, description and the
 * got-it button. ButterKnife finds this class by the holder's binary name followed by
 * _ViewBinding.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class DiscoveryCardModel$Holder_ViewBinding implements Unbinder {
  public DiscoveryCardModel.Holder target;

  public DiscoveryCardModel$Holder_ViewBinding(DiscoveryCardModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws on its own if the id is absent or the view has the wrong type, so a card
    // layout missing any one of the three fails here.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.gotItButton = Utils.findRequiredViewAsType(source, R.id.got_it_button, "field 'gotItButton'", Button.class);
  }

  @Override
  public void unbind() {
    DiscoveryCardModel.Holder target = this.target;
    // A second unbind throws. After target is cleared, all three fields are nulled so the holder
    // keeps none of the card's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.gotItButton = null;
  }
}
