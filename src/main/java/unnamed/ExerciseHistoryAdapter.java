/*
 * Each HistoryItem supplies its layout id, which is used as the view type. The adapter inflates
 * that layout directly and lets the item bind the raw item view, so adding a new kind of row needs
 * no change here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of an exercise's history rows; each row's layout is its view type.
 */
public class ExerciseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<HistoryItem> items = new ArrayList<>();

    public void setItems(List<HistoryItem> historyItems) {
        items.clear();
        // Copies the rows into its own list, so the caller's list isn't held, then rebinds
        // everything.
        items.addAll(historyItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the item binds
        // through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
