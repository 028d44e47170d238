package unnamed;

import java.util.List;

/**
 * A List that also exposes its items, indexed entry access and adding an entry.
 */
public interface EntryList extends List {
    public abstract List<?> getItems();
    public abstract void addEntry(Entry entry);
    public abstract Object getEntry(int index);
}
