/*
 * Mutable data for a planned exercise session. It holds start and end instants with optional zone
 * offsets, an explicit-time flag, blocks, a title, notes, an exercise type, a linked
 * completed-session id and metadata. The sl3 accessors c, d, e, g and h return the start offset,
 * start time, metadata, end time and end offset. equals, hashCode and toString read those five
 * values through the accessors rather than the fields.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class PlannedExerciseSession implements sl3 {
    /**
     * The companion has no state; its only constructor argument is ignored.
     */
    public static final Companion Companion = new Companion(null);
    public Instant endTime;
    public ZoneOffset endZoneOffset;
    public boolean hasExplicitTime;
    public nk4 metadata;
    public String notes;
    public Instant startTime;
    public ZoneOffset startZoneOffset;
    public List<cf5> blocks;
    public int exerciseType;
    public String title;
    public String completedExerciseSessionId;

    @Override
    public ZoneOffset c() {
        return startZoneOffset;
    }

    @Override
    public Instant d() {
        return startTime;
    }

    @Override
    public nk4 e() {
        return metadata;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannedExerciseSession)) {
            return false;
        }
        PlannedExerciseSession plannedExerciseSession = (PlannedExerciseSession) obj;
        // Compares all eleven values in the same order that hashCode combines them, so a change to
        // any one, metadata included, makes two sessions unequal.
        if (!bm3.b(d(), plannedExerciseSession.d())) {
            return false;
        }
        if (!bm3.b(c(), plannedExerciseSession.c())) {
            return false;
        }
        if (!bm3.b(g(), plannedExerciseSession.g())) {
            return false;
        }
        if (!bm3.b(h(), plannedExerciseSession.h())) {
            return false;
        }
        if (hasExplicitTime != plannedExerciseSession.hasExplicitTime) {
            return false;
        }
        if (!bm3.b(blocks, plannedExerciseSession.blocks)) {
            return false;
        }
        if (!bm3.b(title, plannedExerciseSession.title)) {
            return false;
        }
        if (!bm3.b(notes, plannedExerciseSession.notes)) {
            return false;
        }
        if (exerciseType != plannedExerciseSession.exerciseType) {
            return false;
        }
        if (!bm3.b(completedExerciseSessionId, plannedExerciseSession.completedExerciseSessionId)) {
            return false;
        }
        return bm3.b(e(), plannedExerciseSession.e());
    }

    @Override
    public Instant g() {
        return endTime;
    }

    @Override
    public ZoneOffset h() {
        return endZoneOffset;
    }

    @Override
    public int hashCode() {
        ZoneOffset startZoneOffset = c();
        // Chains the eleven values with multiplier 31. A null start offset, end offset, title,
        // notes or completed id counts as 0. Start time, end time, blocks and metadata are called
        // directly, so they must be non-null before hashing.
        int result = (((((((((((((((((((d().hashCode() * 31) + (startZoneOffset != null ? startZoneOffset.hashCode() : 0)) * 31) + g().hashCode()) * 31) + (h() != null ? h().hashCode() : 0)) * 31)
                + Boolean.hashCode(hasExplicitTime)) * 31) + blocks.hashCode()) * 31)
                + (title != null ? title.hashCode() : 0)) * 31) + (notes != null ? notes.hashCode() : 0)) * 31)
                + exerciseType) * 31) + (completedExerciseSessionId != null ? completedExerciseSessionId.hashCode() : 0)) * 31)
                + e().hashCode();
        return result;
    }

    public final List<cf5> getBlocks() {
        return blocks;
    }

    public final int getExerciseType() {
        return exerciseType;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isExplicitTime() {
        return hasExplicitTime;
    }

    @Override
    public String toString() {
        // The label reads PlannedExerciseSessionRecord, and metadata is printed before blocks, an
        // order that differs from equals.
        return "PlannedExerciseSessionRecord(startTime=" + d() + ", startZoneOffset=" + c() + ", endTime=" + g() + ", endZoneOffset=" + h() + ", hasExplicitTime=" + hasExplicitTime + ", title=" + title 
            + ", notes=" + notes + ", exerciseType=" + exerciseType + ", completedExerciseSessionId=" + completedExerciseSessionId 
            + ", metadata=" + e() + ", blocks=" + blocks + ")";
    }

    public static final class Companion {
        /**
         * Ignores the uf1 argument and delegates to the no-argument constructor.
         */
        public Companion(uf1 marker) {
            this();
        }

        public Companion() {
        }
    }
}
