/*
 * Builds one checkable chip per Filter value for the body page's chip row. FilterSelectionModel
 * sets the filter and the listener, then asks for a rebuild. Taps are only passed to the listener;
 * the checked chip moves only after a new filter is set and the models are rebuilt.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.Filter;
import com.ralnevik.workoutapp.helper.viewmodel.ChoiceChipModelBuilder;

/**
 * One chip per period of the body page's filter, the chosen one checked.
 */
public class FilterSelectionController extends EpoxyController {

  /** Told which period was tapped. */
  public interface Listener {
    void onFilterSelected(Filter filter);
  }

  private final Context context;
  private Filter filter;
  private Listener listener;

  public FilterSelectionController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    // Chips follow Filter's declaration order. Any value other than THIRTY_DAYS gets the
    // ninety-days label, and a null filter leaves every chip unchecked.
    for (Filter option : Filter.values()) {
      new ChoiceChipModelBuilder()
          .id(option.name())
          .text(context.getString(option == Filter.THIRTY_DAYS ? R.string.thirty_days : R.string.ninety_days))
          .checked(option == filter)
          .clickListener(view -> listener.onFilterSelected(option))
          .addTo(this);
    }
  }

  public void setFilter(Filter filter) {
    this.filter = filter;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }
}
