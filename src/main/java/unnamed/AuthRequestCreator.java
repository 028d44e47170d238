/*
 * Writes and rebuilds AuthRequest objects in a tagged-field Parcel format. writeToParcel puts each
 * field under a numeric id inside an object header. createFromParcel reads the fields back by id
 * until the header's end position, then hands them all to the AuthRequest constructor. The ids in
 * the two methods must stay in step. Id 9 appears in neither, and any id the reader does not know
 * is skipped rather than treated as an error.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class AuthRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(
        AuthRequest authRequest, Parcel parcel, int flags) {
        // The position returned here has to be given to finishObjectHeader after the last field,
        // so every field write must happen between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, authRequest.version);
        ParcelWriter.writeInt(parcel, 2, authRequest.code);
        ParcelWriter.writeInt(parcel, 3, authRequest.mode);
        ParcelWriter.writeString(parcel, 4, authRequest.name, false);
        ParcelWriter.writeBinder(parcel, 5, authRequest.binder, false);
        ParcelWriter.writeTypedArray(parcel, 6, authRequest.scopes, flags, false);
        ParcelWriter.writeBundle(parcel, 7, authRequest.bundle, false);
        ParcelWriter.writeParcelable(parcel, 8, authRequest.account, flags, false);
        // Ids jump from 8 to 10; createFromParcel has no case 9 either, so a field 9 from another
        // writer would fall to the default branch and be skipped.
        ParcelWriter.writeTypedArray(parcel, 10, authRequest.features, flags, false);
        ParcelWriter.writeTypedArray(parcel, 11, authRequest.featuresB, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, authRequest.enabled);
        ParcelWriter.writeInt(parcel, 13, authRequest.priority);
        ParcelWriter.writeBoolean(parcel, 14, authRequest.secure);
        // Field 15 is taken from getSecondaryName() rather than read straight from a field, so
        // whatever that getter returns is what gets sent.
        ParcelWriter.writeString(parcel, 15, authRequest.getSecondaryName(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults for fields absent from the parcel: scopes and features fall back to shared
        // default arrays, bundle to a new empty Bundle, references to null, numbers to 0 and flags
        // to false.
        Scope[] scopes = AuthRequest.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        Feature[] features = AuthRequest.DEFAULT_FEATURES;
        // featuresB starts as the same default array as features, so when both ids are missing the
        // two arguments are one array instance.
        Feature[] featuresB = features;
        String name = null;
        IBinder binder = null;
        Account account = null;
        String secondaryName = null;
        int version = 0;
        int code = 0;
        int mode = 0;
        boolean enabled = false;
        int priority = 0;
        boolean secure = false;
        // Each pass reads one field header and its value, which moves dataPosition forward until
        // it reaches the end returned by validateObjectHeader.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The id chooses the target variable; the whole header is still passed to each reader
            // along with the parcel.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    features = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    featuresB = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    priority = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    secure = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    secondaryName = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are consumed instead of rejected, so extra fields do not abort
                    // the read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the reader stopped exactly at the object's end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        AuthRequest authRequest = new AuthRequest(version, code, mode, name, binder, scopes, bundle, account, features, featuresB, enabled, priority, secure, secondaryName);
        return authRequest;
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as AuthRequest[] so that arrays built by the Parcelable machinery hold the right
        // element type.
        return new AuthRequest[size];
    }
}
