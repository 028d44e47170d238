/*
 * Rebuilds a wca from a Parcel. It reads fields until the parcel position reaches the end bound
 * from nw6.B, keeps field 2 as an int and field 3 as a ConnectionConfiguration built with its
 * CREATOR, and passes both to the wca constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionConfigurationCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(Parcel parcel) {
		int end = nw6.B(parcel);
		int intValue = 0;
		ConnectionConfiguration configuration = null;

		while (parcel.dataPosition() < end) {
			int header = nw6.s(parcel);
			int fieldId = nw6.l(header);

			switch (fieldId) {
				case 2:
					intValue = nw6.u(parcel, header);
					break;
				case 3:
					configuration = nw6.e(
							parcel, header, ConnectionConfiguration.CREATOR
					);
					break;
				default:
					nw6.A(parcel, header);
			}
		}

		nw6.k(parcel, end);
		// If field 2 or field 3 never appears in the parcel, the defaults 0 and null are what
		// reach the wca.
		return new wca(intValue, configuration);
	}

	@Override
	public Object[] newArray(int size) {
		return new wca[size];
	}
}
