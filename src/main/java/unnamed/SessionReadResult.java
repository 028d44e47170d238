/*
 * Parcelable result of a session read, holding sessions, their data sets and a Status. equals,
 * hashCode and toString all use the same three fields, and writeToParcel writes them as fields 1,
 * 2 and 3 inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

public class SessionReadResult extends SafeParcelable implements Entity {
    public static final Parcelable.Creator<SessionReadResult> CREATOR = new ParcelCreator();
    public final List sessions;
    public final List sessionDataSets;
    public final Status status;

    public SessionReadResult(List sessions, List dataSets, Status status) {
        this.sessions = sessions;
        // Only the data-set list is wrapped read-only; the sessions list is kept as passed, so the
        // caller can still change it.
        this.sessionDataSets = Collections.unmodifiableList(dataSets);
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionReadResult)) {
            return false;
        }
        SessionReadResult sessionReadResult = (SessionReadResult) o;
        // status is called directly, so equality requires a non-null status; the two lists are
        // compared through ObjectUtils.equal.
        if (this.status.equals(sessionReadResult.status) && ObjectUtils.equal(this.sessions, sessionReadResult.sessions) && ObjectUtils.equal(this.sessionDataSets, sessionReadResult.sessionDataSets)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.status, this.sessions, this.sessionDataSets);
    }

    @Override
    public String toString() {
        return ObjectUtils.toStringHelper(this).add("status", this.status).add("sessions", this.sessions).add("sessionDataSets", this.sessionDataSets).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so finishObjectHeader can complete the header once all three
        // fields are written; the field ids must match what CREATOR reads.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, getSessions(), false);
        ParcelWriter.writeTypedList(parcel, 2, this.sessionDataSets, false);
        ParcelWriter.writeParcelable(parcel, 3, getStatus(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public List<Session> getSessions() {
        return this.sessions;
    }
}
