/*
 * Subclasses tie a view type to a holder class VH, so bind receives a holder of its own type, as
 * PaddingViewModel shows.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a RecyclerView list: its view type (the row's layout) and how it binds its holder.
 */
public abstract class ViewModel<VH extends RecyclerView.ViewHolder> {

  public abstract int getViewType();

  public abstract void bind(VH holder);
}
