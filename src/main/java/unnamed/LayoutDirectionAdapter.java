/*
 * Wraps an x75 to answer se5.a's calls: d returns the node's layout direction, and e returns r0 of
 * its root.
 */
package unnamed;

public final class LayoutDirectionAdapter extends se5.a {
    public final x75 layoutNode;

    public LayoutDirectionAdapter(x75 layoutNode) {
        this.layoutNode = layoutNode;
    }

    @Override
    public vv3 d() {
        return this.layoutNode.getLayoutDirection_2();
    }

    @Override
    public int e() {
        return this.layoutNode.getRoot().r0();
    }
}
