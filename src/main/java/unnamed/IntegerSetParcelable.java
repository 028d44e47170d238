/*
 * A parcelable holder for two ordered sets of integers. Writing copies each set into a LinkedList
 * and writes first, then second. The parcel constructor reads the two lists back in that same
 * order and rebuilds each as a TreeSet, so the write order and the read order must stay matched.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.TreeSet;

public final class IntegerSetParcelable implements Parcelable {
    
    /**
     * Android calls this to rebuild instances from a parcel; it delegates to the parcel
     * constructor and sizes arrays on request.
     */
    public static final Parcelable.Creator<IntegerSetParcelable> CREATOR = new Parcelable.Creator<IntegerSetParcelable>() {
        @Override
        public IntegerSetParcelable createFromParcel(Parcel parcel) {
            return new IntegerSetParcelable(parcel);
        }
        
        @Override
        public IntegerSetParcelable[] newArray(int size) {
            return new IntegerSetParcelable[size];
        }
    };
    
    public NavigableSet<Integer> first = new TreeSet<>();
    
    public NavigableSet<Integer> second = new TreeSet<>();
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Copies each set into a list because the parcel writes lists; the iteration order of a
        // TreeSet keeps the values ascending.
        LinkedList parcelFirst = new LinkedList<>(this.first);
        LinkedList parcelSecond = new LinkedList<>(this.second);
        parcel.writeList(parcelFirst);
        parcel.writeList(parcelSecond);
    }
    
    public NavigableSet<Integer> getSecondSet() {
        return this.second;
    }
    
    public NavigableSet<Integer> getFirstSet() {
        return this.first;
    }
    
    @SuppressWarnings("unchecked")
    public IntegerSetParcelable(Parcel parcel) {
        super();
        this.second = new TreeSet<>();
        LinkedList parcelFirst = new LinkedList<>();
        LinkedList parcelSecond = new LinkedList<>();
        parcel.readList(parcelFirst, Integer.class.getClassLoader());
        parcel.readList(parcelSecond, Integer.class.getClassLoader());
        // The TreeSet sorts the values read back and drops any duplicates, so each set is again in
        // ascending order.
        this.first = new TreeSet<>(parcelFirst);
        this.second = new TreeSet<>(parcelSecond);
    }
    
    public IntegerSetParcelable(NavigableSet<Integer> first, NavigableSet<Integer> second) {
        super();
        this.first = new TreeSet<>();
        // Keeps the caller's set objects themselves, so later changes to those sets show through
        // the getters and in later writes.
        this.first = first;
        this.second = second;
    }
}
