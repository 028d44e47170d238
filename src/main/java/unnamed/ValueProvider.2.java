package unnamed;

/**
 * Supplies item view types and values by position.
 */
public interface ValueProvider {

    int getItemViewType(int position);

    <T> T getValue(int position);

}
