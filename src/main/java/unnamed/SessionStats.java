/*
 * Immutable per-session counters. The full constructor checks its inputs and stores them. Each
 * with method copies every field into a new instance except the ones it replaces, so every change
 * goes back through the same checks.
 */
package unnamed;

public final class SessionStats {
    public final String sessionId;
    public final String source;
    public final long startTime;
    public final long endTime;
    public final long requestCount;
    public final long errorCount;
    public final long bytesSent;
    /**
     * null marks an unset value; the short constructor stores null in all four boxed fields.
     */
    public final Long firstSeen;
    public final Long lastSeen;
    public final Long sampleCount;
    public final Boolean enabled;

    public SessionStats(String sessionId,
            String source,
            long startTime,
            long endTime,
            long requestCount,
            long errorCount,
            long bytesSent,
            Long firstSeen,
            Long lastSeen,
            Long sampleCount,
            Boolean enabled) {
        // Checked: sessionId and source must be non-empty, and startTime, endTime, requestCount
        // and bytesSent must be at least 0. errorCount and the boxed fields are stored as given.
        Preconditions2.checkNotEmpty(sessionId);
        Preconditions2.checkNotEmpty(source);
        Preconditions2.checkArgument(startTime >= 0L);
        Preconditions2.checkArgument(endTime >= 0L);
        Preconditions2.checkArgument(requestCount >= 0L);
        Preconditions2.checkArgument(bytesSent >= 0L);
        this.sessionId = sessionId;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.requestCount = requestCount;
        this.errorCount = errorCount;
        this.bytesSent = bytesSent;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.sampleCount = sampleCount;
        this.enabled = enabled;
    }

    // Only the session id, source and error count are taken over; everything else starts empty.
    public SessionStats(String sessionId,
            String source,
            long startTime,
            long endTime,
            long errorCount,
            long bytesSent,
            Long firstSeen,
            Long lastSeen,
            Long sampleCount,
            Boolean enabled) {
        // The zeros for start, end, request count and bytes pass the checks, so only an empty id
        // or source can fail here.
        this(sessionId, source, 0L, 0L, 0L, errorCount, 0L, null, null, null, null);
    }

    /**
     * Replaces only errorCount; every other field, nulls included, is carried over.
     */
    public final SessionStats withErrorCount(long newErrorCount) {
        return new SessionStats(
                this.sessionId,
                this.source,
                this.startTime,
                this.endTime,
                this.requestCount,
                newErrorCount,
                this.bytesSent,
                this.firstSeen,
                this.lastSeen,
                this.sampleCount,
                this.enabled);
    }

    /**
     * The primitive newFirstSeen is boxed, so firstSeen is never null on the result; a negative
     * newBytesSent fails the bytesSent check.
     */
    public final SessionStats withBytesSentAndFirstSeen(long newBytesSent, long newFirstSeen) {
        return new SessionStats(
                this.sessionId,
                this.source,
                this.startTime,
                this.endTime,
                this.requestCount,
                this.errorCount,
                newBytesSent,
                newFirstSeen,
                this.lastSeen,
                this.sampleCount,
                this.enabled);
    }

    public final SessionStats withOptionalValues(Long newLastSeen, Long newSampleCount, Boolean newEnabled) {
        Boolean enabled = newEnabled;
        // A false enabled is stored as null, so the stored value is either TRUE or null: TRUE
        // stays TRUE, while FALSE and null both give null. The other two values replace the old
        // ones as given, null included.
        if (newEnabled != null && !newEnabled.booleanValue()) {
            enabled = null;
        }

        return new SessionStats(
                this.sessionId,
                this.source,
                this.startTime,
                this.endTime,
                this.requestCount,
                this.errorCount,
                this.bytesSent,
                this.firstSeen,
                newLastSeen,
                newSampleCount,
                enabled);
    }
}
