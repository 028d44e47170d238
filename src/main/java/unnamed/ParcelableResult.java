/*
 * Parcelable pair of a version number and a nested payload. writeToParcel writes the version under
 * field id 2 and the payload under id 3 inside an object header, passing flags on to the nested
 * write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends ParcelableBase {
	public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
	public final int version;
	public final ResultPayload payload;

	public ParcelableResult(final int version, final ResultPayload payload) {
		this.version = version;
		this.payload = payload;
	}

	@Override
	public final void writeToParcel(final Parcel dest,
                                    final int flags) {
		int v = this.version;
		final int beginObjectHeader = ParcelWriter.beginObject(dest);
		ParcelWriter.writeInt(dest, 2, v);
		ParcelWriter.writeParcelable(dest, 3, payload, flags, false);
		ParcelWriter.finishObject(dest, beginObjectHeader);
	}
}
