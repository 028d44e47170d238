/*
 * Holds one divider row's Padding choice and turns it into margins when bound. The static create
 * inflates item_divider, and getViewType returns that same layout id, so the adapter can pair this
 * row with the holder that create builds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

/**
 * Divider row of a RecyclerView list, inset from both sides, or from the left with space above.
 */
public class DividerViewModel extends ViewModel<DividerViewModel.ViewHolder> {

    public enum Padding {
        PADDING_LEFT_AND_RIGHT,
        PADDING_LEFT_AND_TOP
    }

    public final Padding padding;

    public DividerViewModel(Padding padding) {
        this.padding = padding;
    }

    public static ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_divider;
    }

    @Override
    public void bind(ViewHolder holder) {
        // Every margin is written on each bind, not only the inset ones, so a recycled holder
        // never keeps the right or top margin of a row it showed before. For example,
        // PADDING_LEFT_AND_TOP gives left and top the small spacing and right 0.
        int inset = holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        params.leftMargin = inset;
        params.rightMargin = padding == Padding.PADDING_LEFT_AND_RIGHT ? inset : 0;
        params.topMargin = padding == Padding.PADDING_LEFT_AND_TOP ? inset : 0;
        holder.itemView.setLayoutParams(params);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
