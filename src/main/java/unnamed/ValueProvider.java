package unnamed;

/**
 * Supplies a long value on each getValue call.
 * Supplies item view types and values by position.
 */
public interface ValueProvider {
    long getValue();

    int getItemViewType(int position);

    <T> T getValue(int position);

}
