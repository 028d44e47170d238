/*
 * Holds one SettingsReader created when the class loads, and forwards string setting lookups made
 * through a ContentResolver to it.
 */
package unnamed;

import android.content.ContentResolver;

public final class SettingsAccess {
	public static final SettingsReader settings = SettingsReaders.create();

	public static String getSettingString(ContentResolver cr, String name, String def) {
		return settings.getString(cr, name, null);
	}
}
