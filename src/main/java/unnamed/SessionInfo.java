/*
 * Immutable value holding a session's identifiers, index, event timestamp, data collection status
 * and the installation id and token strings. All seven fields are set once in the constructor and
 * exposed through getters. equals, hashCode and toString each cover every field, so two instances
 * built from the same values compare equal, hash alike and print alike.
 */
package unnamed;

/**
 * Data class holding the information of a session.
 */
public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    /**
     * Held and printed as it is, so toString output includes this token verbatim.
     */
    public final String firebaseAuthenticationToken;

    public SessionInfo(
            String sessionId,
            String firstSessionId,
            int sessionIndex,
            long eventTimestampUs,
            DataCollectionStatus dataCollectionStatus,
            String firebaseInstallationId,
            String firebaseAuthenticationToken) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    public final DataCollectionStatus getDataCollectionStatus() {
        return dataCollectionStatus;
    }

    public final long getEventTimestampUs() {
        return eventTimestampUs;
    }

    public final String getFirebaseAuthenticationToken() {
        return firebaseAuthenticationToken;
    }

    public final String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    public final String getFirstSessionId() {
        return firstSessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final int getSessionIndex() {
        return sessionIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo other = (SessionInfo) obj;
        // Intrinsics.areEqual compares the object fields so that two nulls count as equal, while
        // the int and long fields use ==; every one of the seven fields must match.
        return Intrinsics.areEqual(sessionId, other.sessionId)
                && Intrinsics.areEqual(firstSessionId, other.firstSessionId)
                && sessionIndex == other.sessionIndex
                && eventTimestampUs == other.eventTimestampUs
                && Intrinsics.areEqual(dataCollectionStatus, other.dataCollectionStatus)
                && Intrinsics.areEqual(firebaseInstallationId, other.firebaseInstallationId)
                && Intrinsics.areEqual(firebaseAuthenticationToken, other.firebaseAuthenticationToken);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold in declaration order, combining the long through
        // Long.hashCode. For example, with two fields whose hashes are a and b, the result so far
        // is 31*a + b.
        int result = sessionId.hashCode();
        result = 31 * result + firstSessionId.hashCode();
        result = 31 * result + sessionIndex;
        result = 31 * result + Long.hashCode(eventTimestampUs);
        result = 31 * result + dataCollectionStatus.hashCode();
        result = 31 * result + firebaseInstallationId.hashCode();
        result = 31 * result + firebaseAuthenticationToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, such as "SessionInfo(sessionId=s,
        // firstSessionId=f, sessionIndex=0, ...)", with each value in its default string form.
        return "SessionInfo("
                + "sessionId="
                + sessionId
                + ", "
                + "firstSessionId="
                + firstSessionId
                + ", "
                + "sessionIndex="
                + sessionIndex
                + ", "
                + "eventTimestampUs="
                + eventTimestampUs
                + ", "
                + "dataCollectionStatus="
                + dataCollectionStatus
                + ", "
                + "firebaseInstallationId="
                + firebaseInstallationId
                + ", "
                + "firebaseAuthenticationToken="
                + firebaseAuthenticationToken
                + ")";
    }
}
