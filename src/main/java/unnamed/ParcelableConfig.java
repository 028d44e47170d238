/*
 * Immutable configuration made of a version code, two flags and two integers, sent across process
 * boundaries as a Parcelable. writeToParcel writes each field through its getter under a fixed
 * field id from 1 to 5, inside an object header that finishObject closes. writeToParcel is final
 * but the getters are not, so a subclass that overrides a getter changes what gets written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableConfig extends ParcelableBase {
	public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableConfigCreator();
	public final int versionCode;
	public final boolean enabled;
	public final boolean visible;
	public final int limit;
	public final int offset;

	public ParcelableConfig(final int versionCode,
                            final boolean enabled,
                            final boolean visible,
                            final int limit,
                            final int offset) {
		this.versionCode = versionCode;
		this.enabled = enabled;
		this.visible = visible;
		this.limit = limit;
		this.offset = offset;
	}

	/**
	 * @return whether this config is enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @return whether this config is visible.
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @return the version code of this config.
	 */
	public int getVersionCode() {
		return versionCode;
	}

	public int getLimit() {
		return limit;
	}

	public int getOffset() {
		return offset;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The header value returned by beginObject is passed to finishObject after every field is
		// written.
		int beginObjectHeader = ParcelWriter.beginObject(dest);
		// Field ids 1 to 5 must stay stable and distinct, because they identify each value in the
		// parcel.
		ParcelWriter.writeInt(dest, 1, getVersionCode());
		ParcelWriter.writeBoolean(dest, 2, isEnabled());
		ParcelWriter.writeBoolean(dest, 3, isVisible());
		ParcelWriter.writeInt(dest, 4, getLimit());
		ParcelWriter.writeInt(dest, 5, getOffset());
		ParcelWriter.finishObject(dest, beginObjectHeader);
	}
}
