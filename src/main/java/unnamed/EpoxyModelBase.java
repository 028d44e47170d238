/*
 * Each SpacingValue names a dimension resource; bind reads the chosen one in pixels and makes it
 * the row's height.
 */
package unnamed;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Padding row of the app's lists: an empty row as high as its spacing. PaddingModel is its
 * generated model.
 */
public abstract class EpoxyModelBase extends EpoxyModelWithHolder<EpoxyModelBase.ModelHolder> {

  public enum SpacingValue {
    XXSMALL(R.dimen.spacing_xxsmall),
    XSMALL(R.dimen.spacing_xsmall),
    SMALL(R.dimen.spacing_small),
    LARGE(R.dimen.spacing_large);

    private final int dimenRes;

    SpacingValue(int dimenRes) {
      this.dimenRes = dimenRes;
    }
  }

  /**
   * Must be set before bind, which reads it without a null check.
   */
  @EpoxyAttribute public SpacingValue spacing;

  @Override
  public void bind(ModelHolder holder) {
    // Only the height of the existing params changes, so width and margins stay as the layout sets
    // them; for example, SMALL makes the height spacing_small in pixels.
    ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
    params.height = holder.getContext().getResources().getDimensionPixelSize(spacing.dimenRes);
    holder.getItemView().setLayoutParams(params);
  }

  public static class ModelHolder extends BaseEpoxyHolder {
  }
}
