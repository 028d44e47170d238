/*
 * Returns the platform's left-to-right or right-to-left layout direction for a locale.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleLayouts {

  public static int getLayoutDirection(final Locale locale) {
    return TextUtils.getLayoutDirectionFromLocale(locale);
  }
}
