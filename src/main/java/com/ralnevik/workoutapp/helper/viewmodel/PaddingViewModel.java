/*
 * A RecyclerView row whose view type is its layout id. createViewHolder inflates that layout, and
 * bind sets the row height from the chosen Spacing's dimension resource each time.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;

/**
 * An empty row of a given height between other rows.
 */
public class PaddingViewModel extends ViewModel<PaddingViewModel.ViewHolder> {

  public enum Spacing {
    /**
     * SMALL is the only spacing, and it is backed by the spacing_small dimension.
     */
    SMALL(R.dimen.spacing_small);

    public final int dimenRes;

    Spacing(int dimenRes) {
      this.dimenRes = dimenRes;
    }
  }

  public final Spacing spacing;

  public PaddingViewModel(Spacing spacing) {
    this.spacing = spacing;
  }

  public static ViewHolder createViewHolder(ViewGroup parent) {
    // Passing the parent with attachToRoot false gives the view layout params from the parent,
    // which bind then reads and changes.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_padding, parent, false));
  }

  @Override
  public int getViewType() {
    return R.layout.item_padding;
  }

  @Override
  public void bind(ViewHolder holder) {
    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    params.height = holder.itemView.getResources().getDimensionPixelSize(spacing.dimenRes);
    // Setting the params again applies the new height to a recycled view as well.
    holder.itemView.setLayoutParams(params);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View view) {
      super(view);
    }
  }
}
