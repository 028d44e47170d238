/*
 * Epoxy model for the add-reminder row of the body screen, bound to the item_body_add_reminder
 * layout. Its setters store the two click listeners and return the model, so calls can be chained
 * before addTo puts it in a controller. equals and hashCode use the parent's state and only
 * whether each listener is set. The bind hooks check that combined state to catch changes made
 * after the model was added.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddReminderModelBuilder extends AddReminderModel
    implements
        GeneratedModel<AddReminderModel.Holder> {
  /**
   * Each setter calls onMutation before writing, so Epoxy can reject a change to a model already
   * added to a controller.
   */
  public AddReminderModelBuilder addReminderClickListener(View.OnClickListener addReminderClickListener) {
    onMutation();
    this.addReminderClickListener = addReminderClickListener;
    return this;
  }

  public AddReminderModelBuilder dismissClickListener(View.OnClickListener dismissClickListener) {
    onMutation();
    this.dismissClickListener = dismissClickListener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(AddReminderModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      AddReminderModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public AddReminderModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(AddReminderModelBuilder.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddReminderModelBuilder)) return false;
    if (!super.equals(o)) return false;
    AddReminderModelBuilder that = (AddReminderModelBuilder) o;
    if ((addReminderClickListener == null) != (that.addReminderClickListener == null)) {
      return false;
    }
    if ((dismissClickListener == null) != (that.dismissClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // Example: with both listeners set, the result is (super.hashCode() * 28629151 + 1) * 31 + 1,
    // computed with int overflow.
    int result = super.hashCode() * 28629151;
    result = result + (addReminderClickListener != null ? 1 : 0);
    result = 31 * result + (dismissClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_body_add_reminder;
  }

  @Override
  public String toString() {
    return "AddReminderModel_{" +
        "addReminderClickListener=" + addReminderClickListener +
        ", dismissClickListener=" + dismissClickListener +
        "}" + super.toString();
  }
}
