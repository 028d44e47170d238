/*
 * Shows a list of view models in a RecyclerView. Each item's view type is a layout resource id,
 * and each item binds its own view holder. onCreateViewHolder maps that layout id to the matching
 * holder factory, so a new item kind needs both a view type and a branch there. setItems replaces
 * the whole list and refreshes every row, while removeItem drops one position.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.AddButtonViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.platecalculator.viewmodel.BarViewModel;
import com.ralnevik.workoutapp.platecalculator.viewmodel.PlateViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlateCalculatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<ViewModel> items;
    
    public PlateCalculatorAdapter() {
        this.items = new ArrayList<ViewModel>();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Each layout id that an item's getViewType can return needs a branch here; any other id
        // falls through to null.
        if (n == R.layout.item_subheader) {
            return SubheaderViewModel.create(viewGroup);
        }
        if (n == R.layout.item_plate_calculator_plate) {
            return PlateViewModel.createViewHolder(viewGroup);
        }
        if (n == R.layout.item_add_button) {
            return AddButtonViewModel.create(viewGroup);
        }
        if (n == R.layout.item_plate_calculator_bar) {
            return BarViewModel.createViewHolder(viewGroup);
        }
        if (n == R.layout.item_divider) {
            return DividerViewModel.create(viewGroup);
        }
        if (n == R.layout.item_padding) {
            return PaddingViewModel.create(viewGroup);
        }
        return null;
    }
    
    public void removeItem(final int n) {
        // The list is changed before the notify call, so the adapter's count already reflects the
        // removal; n must be a valid position, or List.remove throws.
        this.items.remove(n);
        this.notifyItemRemoved(n);
    }
    
    public void setItems(final List<ViewModel> items) {
        // The caller's list itself is kept, so later changes to it show only after another notify
        // call.
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public int getItemViewType(final int n) {
        // The item's own view type is returned, and onCreateViewHolder compares it against layout
        // ids.
        return this.items.get(n).getViewType();
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // The item does its own binding and must accept the holder type created for its view type.
        this.items.get(n).bind(holder);
    }
}
