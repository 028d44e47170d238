/*
 * Static helpers that tint the icon buttons of a TextInputLayout and set their click and
 * accessibility state. Tinting passes the drawable through os1.r and mutate() before applying the
 * tint. For stateful tint lists, one color is resolved from the layout's drawable state combined
 * with the button's. Both listener setters call updateIconAccessibility afterwards, so focus and
 * accessibility follow the current listeners.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Applies tints and click handling to icons shown in a TextInputLayout.
 */
public class TextInputIconTint
{
	public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
		Drawable icon = iconView.getDrawable();
		if (icon != null) {
			// mutate() keeps the tint from reaching other drawables that share this one's constant
			// state.
			icon = os1.r(icon).mutate();
			// Select the correct ColorStateList for the icon
			if (iconTintList != null && iconTintList.isStateful()) {
				// A stateful list is collapsed to one color for the current combined state, so the
				// tint doesn't follow later state changes until this runs again.
				int[] combinedState = getCombinedDrawableState(textInputLayout, iconView);
				int color = iconTintList.getColorForState(combinedState, iconTintList.getDefaultColor());
				ColorStateList colorStateList = ColorStateList.valueOf(color);
				os1.o(icon, colorStateList);
			} else {
				os1.o(icon, iconTintList);
			}
			// With a null mode the tint-mode call is skipped.
			if (iconTintMode != null) {
				os1.p(icon, iconTintMode);
			}
		}
		// setImageDrawable runs only when the processed drawable differs from the one the view
		// holds, so an unchanged drawable is not set again.
		if (iconView.getDrawable() != icon) {
			iconView.setImageDrawable(icon);
		}
	}

	public static int[] getCombinedDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
		int[] drawableState = textInputLayout.getDrawableState();
		int[] buttonState = iconView.getDrawableState();
		int length = drawableState.length;
		// Layout states come first and button states follow. Example: layout [a,b] and button [c]
		// give [a,b,c].
		drawableState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
		System.arraycopy(buttonState, 0, drawableState, length, buttonState.length);
		return drawableState;
	}

	public static void applyIconTintState(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
		Drawable icon = iconView.getDrawable();
		// Does nothing unless there is a drawable and a stateful tint list, so a non-stateful tint
		// applied by applyIconTint is left as is.
		if (iconView.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
			int[] combinedState = getCombinedDrawableState(textInputLayout, iconView);
			int color = iconTintList.getColorForState(combinedState, iconTintList.getDefaultColor());
			icon = os1.r(icon).mutate();
			ColorStateList colorStateList = ColorStateList.valueOf(color);
			os1.o(icon, colorStateList);
			iconView.setImageDrawable(icon);
		}
	}

	public static void resetIcon(CheckableImageButton iconView) {

	}

	public static void updateIconAccessibility(CheckableImageButton checkableImageButton, View.OnLongClickListener iconLongClickListener) {
		// The view is focusable if either listener is present. Clickable and pressable follow only
		// bp8.M's result, and long-clickable follows only the long-click listener.
		boolean hasClickListener = bp8.M(checkableImageButton);
		boolean hasLongClickListener = iconLongClickListener != null;
		boolean isFocusable = hasClickListener || hasLongClickListener;
		checkableImageButton.setFocusable(isFocusable);
		checkableImageButton.setClickable(hasClickListener);
		checkableImageButton.setPressable(hasClickListener);
		checkableImageButton.setLongClickable(hasLongClickListener);
		// Accessibility importance mirrors focusability: YES when either listener exists, NO
		// otherwise.
		bp8.x0(checkableImageButton, isFocusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
	}

	public static void setIconClickListeners(CheckableImageButton iconView, View.OnClickListener iconClickListener, View.OnLongClickListener iconLongClickListener) {
		// Only the click listener is installed here; the long-click argument just feeds
		// updateIconAccessibility.
		iconView.setOnClickListener(iconClickListener);
		updateIconAccessibility(iconView, iconLongClickListener);
	}

	public static void setIconLongClickListener(CheckableImageButton iconView, View.OnLongClickListener iconLongClickListener) {
		iconView.setOnLongClickListener(iconLongClickListener);
		updateIconAccessibility(iconView, iconLongClickListener);
	}
}
