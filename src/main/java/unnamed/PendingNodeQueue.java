/*
 * Queues tree nodes that need an on-positioned callback and delivers the callbacks in one pass.
 * Nodes are sorted deepest first and then walked from the end, so shallower nodes go first. Each
 * dispatch recurses through the whole subtree and clears the flag, so a queued descendant of an
 * already dispatched node is skipped. sortedNodes is a scratch array kept between passes.
 */
package unnamed;

import java.util.Comparator;

import unnamed.PendingNodeQueue.Companion.ZIndexComparator;

public final class PendingNodeQueue {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    public TreeNode[] sortedNodes;
    public final GrowableArray<TreeNode> nodes = new GrowableArray<>(new TreeNode[16], 0);

    static {
        $stable = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public static final class ZIndexComparator implements Comparator<TreeNode> {
            public static final ZIndexComparator INSTANCE = new ZIndexComparator();

            @Override
            public int compare(TreeNode first, TreeNode second) {
                // The arguments are swapped so that greater depth sorts first; for example, depths
                // 1, 3, 2 sort as 3, 2, 1. Equal depths fall back to hashCode, and equal hashes
                // compare as 0.
                int byDepth = Intrinsics.compare(second.getDepth(), first.getDepth());
                if (byDepth != 0) {
                    return byDepth;
                }
                return Intrinsics.compare(first.hashCode(), second.hashCode());
            }
        }
    }

    public final void sortAndDispatch() {
        this.nodes.sortWith(ZIndexComparator.INSTANCE);
        int size = this.nodes.getSize();
        TreeNode[] sorted = this.sortedNodes;
        // The scratch array is reused when it is big enough; otherwise it is replaced by one with
        // at least 16 slots.
        if (sorted == null || sorted.length < size) {
            sorted = new TreeNode[Math.max(16, this.nodes.getSize())];
        }
        // The field is cleared during the walk, so a nested call made while dispatching allocates
        // its own buffer instead of overwriting this one.
        this.sortedNodes = null;
        int i = 0;
        GrowableArray vector;
        while (true) {
            vector = this.nodes;
            if (i >= size) {
                break;
            }
            ((Object[]) sorted)[i] = vector.getContent()[i];
            i++;
        }
        // Emptying the queue before dispatching means that nodes added by callbacks wait for the
        // next pass.
        vector.clear();
        size--;
        // sorted deepest first, so walking backwards visits the shallowest nodes first
        for (; -1 < size; size--) {
            TreeNode node = sorted[size];
            // A node already reached through a shallower queued ancestor has its flag cleared.
            if (node.getNeedsOnPositionedDispatch()) {
                dispatchNode(node);
            }
        }
        this.sortedNodes = sorted;
    }

    public final void dispatchNode(TreeNode node) {
        node.dispatchOnPositioned();
        int i = 0;
        node.setNeedsOnPositionedDispatch(false);
        GrowableArray<TreeNode> children = node.getChildren();
        int size = children.getSize();
        if (size > 0) {
            Object[] content = children.getContent();
            // Every child is dispatched whether or not it was queued, and the recursion goes as
            // deep as the subtree.
            do {
                dispatchNode((TreeNode) content[i]);
            } while (++i < size);
        }
    }

    public final boolean isEmpty() {
        return nodes.isEmpty();
    }

    public final void add(TreeNode node) {
        nodes.add(node);
        node.setNeedsOnPositionedDispatch(true);
    }

    public final void addSorted(TreeNode node) {
        nodes.clear();
        nodes.add(node);
        node.setNeedsOnPositionedDispatch(true);
    }

    public final void remove(TreeNode node) {
        // Only takes the node out of the queue; its flag is left as it was.
        nodes.remove(node);
    }
}
