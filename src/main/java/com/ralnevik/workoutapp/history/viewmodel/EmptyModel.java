/*
 * Abstract Epoxy model for the history screen's empty state, whose Holder adds nothing to
 * BaseEpoxyHolder.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class EmptyModel extends EpoxyModelWithHolder<EmptyModel.Holder> {

  static class Holder extends BaseEpoxyHolder {}
}
