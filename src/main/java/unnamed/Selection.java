/*
 * An immutable text selection made of two anchors and a flag for crossed handles. Each anchor
 * records a layout direction, a character offset and the id of the selectable it sits in. Both
 * classes provide value equality, hashing and copy helpers, so changing a selection means building
 * a new one rather than editing fields.
 */
package unnamed;

public final class Selection {
    public final AnchorInfo start;
    public final AnchorInfo end;
    // True when the start handle is displayed after the end handle
    public final boolean handlesCrossed;

    public Selection(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Each set bit in mask keeps the current value instead of the argument: bit 1 for start, bit 2
     * for end, bit 4 for handlesCrossed. Example: mask 5 keeps start and handlesCrossed and takes
     * the new end; marker is not used.
     */
    public static Selection copy$default(Selection selection, AnchorInfo start, AnchorInfo end, boolean handlesCrossed,
            int mask, Object marker) {
        return selection.copy((mask & 1) != 0 ? selection.start : start, (mask & 2) != 0 ? selection.end : end,
                (mask & 4) != 0 ? selection.handlesCrossed : handlesCrossed);
    }

    public final Selection copy(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        return new Selection(start, end, handlesCrossed);
    }

    public final AnchorInfo getEnd() {
        return end;
    }

    public final boolean getHandlesCrossed() {
        return handlesCrossed;
    }

    public final AnchorInfo getStart() {
        return start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Selection)) {
            return false;
        }
        Selection other = (Selection) o;
        if (!Equality.areEqual(start, other.start)) {
            return false;
        }
        if (!Equality.areEqual(end, other.end)) {
            return false;
        }
        return handlesCrossed == other.handlesCrossed;
    }

    @Override
    public int hashCode() {
        // Dereferences start and end directly, so hashing a selection with a null anchor throws
        // NullPointerException.
        return (start.hashCode() * 31 + end.hashCode()) * 31 + Boolean.hashCode(handlesCrossed);
    }

    @Override
    public String toString() {
        return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
    }

    /**
     * One end of a selection; two anchors are equal when direction, offset and selectableId all
     * match.
     */
    public static final class AnchorInfo {
        public final LayoutDirection direction;
        public final int offset;
        public final long selectableId;

        public AnchorInfo(LayoutDirection direction, int offset, long selectableId) {
            this.direction = direction;
            this.offset = offset;
            this.selectableId = selectableId;
        }

        /**
         * Same mask scheme as Selection.copy$default: bit 1 keeps direction, bit 2 keeps offset,
         * bit 4 keeps selectableId, so mask 7 yields an equal copy.
         */
        public static AnchorInfo copy$default(AnchorInfo anchorInfo, LayoutDirection direction, int offset,
                long selectableId, int mask, Object marker) {
            return anchorInfo.copy((mask & 1) != 0 ? anchorInfo.direction : direction,
                    (mask & 2) != 0 ? anchorInfo.offset : offset,
                    (mask & 4) != 0 ? anchorInfo.selectableId : selectableId);
        }

        public final AnchorInfo copy(LayoutDirection direction, int offset, long selectableId) {
            return new AnchorInfo(direction, offset, selectableId);
        }

        public final int getOffset() {
            return offset;
        }

        public final long getSelectableId() {
            return selectableId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AnchorInfo)) {
                return false;
            }
            AnchorInfo other = (AnchorInfo) o;
            if (direction != other.direction) {
                return false;
            }
            if (offset != other.offset) {
                return false;
            }
            return selectableId == other.selectableId;
        }

        @Override
        public int hashCode() {
            // offset enters the hash directly and selectableId through Long.hashCode, covering the
            // same three fields that equals compares.
            return (direction.hashCode() * 31 + offset) * 31 + Long.hashCode(selectableId);
        }

        @Override
        public String toString() {
            return "AnchorInfo(direction=" + direction + ", offset=" + offset + ", selectableId=" + selectableId + ")";
        }
    }
}
