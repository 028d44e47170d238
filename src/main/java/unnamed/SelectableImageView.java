package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.ImageView;

public class SelectableImageView extends ImageView {
  public SelectableImageView(Context context) {
    super(context);

    setBackgroundResource(getSelectableBackgroundResId(context));
  }

  /**
   * Retrieves a borderless selectable background resource ID from the device's theme. Returns 0
   * if it could not be found
   */
  public static int getSelectableBackgroundResId(Context context) {
    int resId = context.getResources().getIdentifier(
        "selectableItemBackgroundBorderless", "attr", context.getPackageName());

    if (resId == 0) {
      resId = android.R.attr.selectableItemBackgroundBorderless;
    }

    // Retrieve the resource ID from the system theme
    TypedValue val = new TypedValue();
    context.getTheme().resolveAttribute(resId, val, true);
    return val.resourceId;
  }

  public void setTint(int color) {
    setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    if(enabled) {
      // Disabled views are drawn at 10% opacity. Enabling restores full opacity.
      setAlpha(1.0f);
    }
    else {
      setAlpha(0.1f);
    }
  }
}
