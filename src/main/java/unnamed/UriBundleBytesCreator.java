/*
 * Rebuilds a UriBundleBytes from a parcel by reading tagged fields until the end position, keeping
 * a Uri, a Bundle and a byte array.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriBundleBytesCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int endPosition = SafeParcelReader.B(parcel);
      Uri uri = null;
      Bundle bundle = null;
      byte[] bytes = null;

      while(parcel.dataPosition() < endPosition) {
         int fieldHeader = SafeParcelReader.s(parcel);
         int field = SafeParcelReader.l(fieldHeader);
         // Field 2 is read as a Uri via Uri.CREATOR, 4 as the Bundle and 5 as the bytes; any other
         // field goes to SafeParcelReader.A. A field that never appears stays null, and a repeated
         // one keeps its last value.
         if(field != 2) {
            if(field != 4) {
               if(field != 5) {
                  SafeParcelReader.A(parcel, fieldHeader);
               } else {
                  bytes = SafeParcelReader.b(parcel, fieldHeader);
               }
            } else {
               bundle = SafeParcelReader.a(parcel, fieldHeader);
            }
         } else {
            uri = SafeParcelReader.e(parcel, fieldHeader, Uri.CREATOR);
         }
      }

      SafeParcelReader.k(parcel, endPosition);
      return new UriBundleBytes(uri, bundle, bytes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new UriBundleBytes[size];
   }
}
