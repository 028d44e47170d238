/*
 * Orders focus targets so that search-eligible ones come before ineligible ones. Two eligible
 * targets are ordered by walking their root-first ancestor paths to the first depth where they
 * differ, then comparing those nodes' orderIndex values. Null arguments go to
 * ArgumentChecks.throwIllegalArgument.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEligibility;
import androidx.compose.ui.focus.FocusTargetNode;

import java.util.Comparator;

public final class FocusTargetComparator implements Comparator<FocusTargetNode> {
    public static final FocusTargetComparator INSTANCE = new FocusTargetComparator();

    // Collects the node and its ancestors, root first.
    public final ArrayVector<TreeNode> collectAncestors(TreeNode head) {
        ArrayVector<TreeNode> stack = new ArrayVector<>(new TreeNode[16], 0);
        while (head != null) {
            // Inserting at 0 instead of appending leaves the root at index 0, so the two paths
            // line up by depth.
            stack.insert(0, head);
            head = head.parent();
        }
        return stack;
    }

    @Override
    public int compare(FocusTargetNode o1, FocusTargetNode o2) {
        if (o1 == null || o2 == null) {
            ArgumentChecks.throwIllegalArgument("compare requires non-null focus targets");
            return 0;
        } else if (FocusEligibility.isEligibleForSearch(o1) && FocusEligibility.isEligibleForSearch(o2)) {
            TreeNode nodeO1 = NodeLookup.nodeOf(o1);
            TreeNode nodeO2 = NodeLookup.nodeOf(o2);
            if (ObjectComparisons.areEqual(nodeO1, nodeO2)) {
                return 0;
            }
            ArrayVector ancestors1 = collectAncestors(nodeO1);
            ArrayVector ancestors2 = collectAncestors(nodeO2);
            // This is the deepest index both paths have. For paths [R, A, B] and [R, C] it is 1,
            // and the loop ends by comparing A with C.
            int min = Math.min(ancestors1.getSize() - 1, ancestors2.getSize() - 1);
            if (min >= 0) {
                int i = 0;
                while (true) {
                    int depth = i;
                    if (!ObjectComparisons.areEqual(ancestors1.getContent()[depth], ancestors2.getContent()[depth])) {
                        return ObjectComparisons.compare(((TreeNode) ancestors1.getContent()[depth]).orderIndex(), ((TreeNode) ancestors2.getContent()[depth]).orderIndex());
                    }
                    if (depth == min) {
                        break;
                    }
                    i = depth + 1;
                }
            }
            // Reached when the paths agree all the way down the shorter one, for example when one
            // node is an ancestor of the other.
            StateErrors.reportIllegalState("Could not find a common ancestor between the two FocusModifiers.");
            return 0;
        } else {
            if (FocusEligibility.isEligibleForSearch(o1)) {
                return -1;
            }
            // Two ineligible targets compare equal.
            return FocusEligibility.isEligibleForSearch(o2) ? 1 : 0;
        }
    }
}
