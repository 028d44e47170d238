/*
 * Wraps one item as a selection entry that is never reported as selected.
 */
package unnamed;

public final class FixedSelectionItem implements SelectionItem {

    public final SelectableItem item;

    public FixedSelectionItem(SelectableItem item) {
        this.item = item;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public SelectableItem getItem() {
        return item;
    }

    @Override
    public String toString() {
        // Falls back to Object's identity-based text rather than describing the wrapped item.
        return super.toString();
    }
}
