/*
 * SparseArray of Parcelable values that can be written to a Parcel and rebuilt from one.
 * writeToParcel stores the size, then all keys, then all values, and the Parcel constructor reads
 * them back in that same order and puts each key-value pair back in.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable
{
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new Parcelable.ClassLoaderCreator<ParcelableSparseArray>()
    {
        public ParcelableSparseArray createFromParcel(Parcel in)
        {
            // With no class loader given, null is passed through to readParcelableArray.
            return new ParcelableSparseArray(in, null);
        }

        public ParcelableSparseArray createFromParcel(Parcel in, ClassLoader loader)
        {
            return new ParcelableSparseArray(in, loader);
        }

        public ParcelableSparseArray[] newArray(int size)
        {
            return new ParcelableSparseArray[size];
        }
    };

    public ParcelableSparseArray(Parcel in, ClassLoader loader)
    {
        int size = in.readInt();
        int[] keys = new int[size];
        // readIntArray fills an array sized from the count read just before it, so the writer must
        // keep the order of size first, then keys.
        in.readIntArray(keys);
        Parcelable[] values = in.readParcelableArray(loader);

        for (int i = 0; i < size; ++i)
        {
            // Keys come back in the ascending order that keyAt produced when the array was
            // written.
            this.put(keys[i], values[i]);
        }
    }

    public ParcelableSparseArray()
    {
    }

    public int describeContents()
    {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        int size = this.size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];

        for (int i = 0; i < size; ++i)
        {
            keys[i] = this.keyAt(i);
            values[i] = this.valueAt(i);
        }

        out.writeInt(size);
        out.writeIntArray(keys);
        out.writeParcelableArray(values, flags);
    }
}
