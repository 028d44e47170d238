/*
 * Mutable pair of a SlotGroup and a SlotAnchor, with public fields and getters. The constructor
 * sets first to outputs and second to target.
 */
package unnamed;

    public final class ValuePair {
        public final SlotAnchor getSecond() {
            return second;
        }

        public final SlotGroup getFirst() {
            return first;
        }

        public SlotGroup first;

        public SlotAnchor second;

        public ValuePair(SlotGroup outputs, SlotAnchor target) {
            first = outputs;
            second = target;
        }
    }
