/*
 * Epoxy model for a divider row. The padding option only sets the row's left and right margins at
 * bind time, and equals and hashCode include it so Epoxy sees a change of inset as a model change.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Divider row of the app's lists: a thin line across the row, or inset from the left or from both
 * sides.
 */
public class DividerModel extends EpoxyModelWithHolder<DividerModel.Holder> {

  public enum Padding {
    FULL_WIDTH,
    PADDING_LEFT,
    PADDING_LEFT_AND_RIGHT
  }

  public Padding padding = Padding.FULL_WIDTH;

  public DividerModel padding(Padding padding) {
    // onMutation lets Epoxy catch a change to a model already added to a controller. It has to run
    // before the field changes.
    onMutation();
    this.padding = padding;
    return this;
  }

  /**
   * Returns this model, not the base type, so span overrides can be chained with the other
   * setters.
   */
  public DividerModel applySpanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * These overrides narrow the return type to keep builder chains on DividerModel.
   */
  @Override
  public DividerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void bind(Holder holder) {
    // The inset is the spacing_small dimension in pixels.
    int inset = holder.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
    // This cast assumes the item layout's params are MarginLayoutParams, and it throws
    // ClassCastException otherwise.
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) holder.getItemView().getLayoutParams();
    // Both margins are set on every bind because holders are recycled. FULL_WIDTH gives 0 and 0,
    // PADDING_LEFT gives the inset and 0, and PADDING_LEFT_AND_RIGHT gives the inset on both
    // sides.
    params.leftMargin = padding == Padding.FULL_WIDTH ? 0 : inset;
    params.rightMargin = padding == Padding.PADDING_LEFT_AND_RIGHT ? inset : 0;
    // Setting the params back makes the view lay out again with the new margins.
    holder.getItemView().setLayoutParams(params);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model with Epoxy's debug checks, which catch later changes to an added model.
    addWithDebugValidation(controller);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_divider;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerModel)) return false;
    // super.equals covers what the base model compares, such as the id, so two dividers must match
    // there and in padding.
    if (!super.equals(o)) return false;
    return padding == ((DividerModel) o).padding;
  }

  @Override
  public int hashCode() {
    // The hash mixes in padding the same way equals does, and a null padding counts as 0.
    return 31 * super.hashCode() + (padding != null ? padding.hashCode() : 0);
  }

  public static class Holder extends BaseEpoxyHolder {
  }
}
