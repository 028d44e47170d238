/*
 * Epoxy calls bindView when it creates the holder's view. The holder stores that view and lets
 * ButterKnife fill the subclass's @BindView fields from it.
 */
package com.ralnevik.workoutapp.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

/**
 * Base of the app's Epoxy holders: binds the holder's @BindView fields to the item view and keeps
 * the view for its context.
 */
public abstract class BaseEpoxyHolder extends EpoxyHolder {

  private View itemView;

  /**
   * Subclasses that override bindView must call super, or their bound fields and itemView stay
   * null.
   */
  @CallSuper
  @Override
  protected void bindView(View itemView) {
    this.itemView = itemView;
    ButterKnife.bind(this, itemView);
  }

  public View getItemView() {
    return itemView;
  }

  /**
   * Valid only after bindView has run; before that, itemView is null.
   */
  public Context getContext() {
    return itemView.getContext();
  }
}
