/*
 * A hand-written Epoxy model for one RPE option. The fluent setters record the option and call
 * onMutation first. bind puts the value, colour, title, description, selection and click listener
 * on the holder's views, and equals and hashCode decide when Epoxy's diff rebinds the row. The
 * holder finds its three text views by id in bindView.
 */
package com.ralnevik.workoutapp.rpe.viewmodel;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import java.util.Objects;

/**
 * One RPE option row of the RPE picker: the value in a badge of the option's colour, its title and
 * description; the chosen option is shown activated.
 */
public class RpeOptionModelBuilder extends EpoxyModelWithHolder<RpeOptionModelBuilder.Holder> {
  private float value;
  private String title;
  private String description;
  private int colorResource;
  private boolean selected;
  private View.OnClickListener clickListener;

  public RpeOptionModelBuilder stableIds(float value) {
    // The id is the value's text, so 7.5f gives "7.5" and 8f gives "8.0", and each distinct value
    // maps to one stable id.
    id(Float.toString(value));
    return this;
  }

  public RpeOptionModelBuilder value(float value) {
    onMutation();
    this.value = value;
    return this;
  }

  public RpeOptionModelBuilder title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public RpeOptionModelBuilder description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public RpeOptionModelBuilder colorResource(int colorResource) {
    onMutation();
    this.colorResource = colorResource;
    return this;
  }

  public RpeOptionModelBuilder selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public RpeOptionModelBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_rpe_option;
  }

  @Override
  public void bind(Holder holder) {
    // Whole values drop the decimal, so 8f shows "8" while 7.5f shows "7.5".
    holder.valueTextView.setText(value == (int) value ? Integer.toString((int) value) : Float.toString(value));
    // colorResource must hold a colour resource id before binding, because it is resolved here
    // through the context's resources.
    holder.valueTextView.setBackgroundColor(holder.getContext().getResources().getColor(colorResource));
    holder.titleTextView.setText(title);
    holder.descriptionTextView.setText(description);
    holder.getItemView().setActivated(selected);
    holder.getItemView().setOnClickListener(clickListener);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RpeOptionModelBuilder) || !super.equals(o)) return false;
    RpeOptionModelBuilder that = (RpeOptionModelBuilder) o;
    // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0; the
    // listener counts only as set or unset.
    return Float.compare(value, that.value) == 0 && colorResource == that.colorResource && selected == that.selected
        && Objects.equals(title, that.title) && Objects.equals(description, that.description)
        && (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, with the listener taken as a boolean for
    // presence, so equal models share a hash.
    return Objects.hash(super.hashCode(), value, title, description, colorResource, selected, clickListener != null);
  }

  public static class Holder extends BaseEpoxyHolder {
    TextView valueTextView;
    TextView titleTextView;
    TextView descriptionTextView;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      valueTextView = itemView.findViewById(R.id.value_text_view);
      titleTextView = itemView.findViewById(R.id.title_text_view);
      descriptionTextView = itemView.findViewById(R.id.description_text_view);
    }
  }
}
