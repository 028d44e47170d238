/*
 * Gives onLayoutCompleted an empty body, so layout completions are ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpRecyclerListener implements RecyclerItemListener {
    @Override
    public void onLayoutCompleted(RecyclerView.v holder, RecyclerView.a0 state) { }
}
