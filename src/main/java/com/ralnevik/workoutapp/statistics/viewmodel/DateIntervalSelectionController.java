/*
 * Builds one choice chip per date interval in the stored list, checks the chip equal to the
 * current selection and sends chip clicks to the listener. The setters only store state. Before a
 * model build is requested, the caller must set the intervals, the selection and the listener,
 * because buildModels reads all three.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ChoiceChipModelBuilder;

import java.util.List;

import unnamed.DateInterval;

public class DateIntervalSelectionController extends EpoxyController {

	private final Context context;
	private DateInterval dateInterval;
	private List<DateInterval> dateIntervals;
	private DateIntervalListener listener;

	public DateIntervalSelectionController(Context context) {
		this.context = context;
	}

	@Override
	public void buildModels() {
		for (final DateInterval dateIntervalModel : dateIntervals) {
			// Reference comparison is enough because enum constants are singletons; a null
			// selection leaves every chip unchecked.
			boolean isSelected = (dateIntervalModel == dateInterval);
			// The enum name is the model id, so each interval keeps the same chip identity across
			// rebuilds.
			new ChoiceChipModelBuilder()
					.id(dateIntervalModel.name())
					.text(labelFor(dateIntervalModel))
					.checked(isSelected)
					.clickListener(view -> listener.onDateIntervalClicked(dateIntervalModel))
					.addTo(this);

		}
	}

	private String labelFor(DateInterval dateIntervalModel) {
		switch (dateIntervalModel) {
		case WEEK:
			return context.getString(R.string.week);
		case MONTH:
			return context.getString(R.string.month);
		case YEAR:
			return context.getString(R.string.year);
		case NINETY_DAYS:
			return context.getString(R.string.ninety_days);
		case ALL:
			return context.getString(R.string.all);
		default:
			// Reached only by an enum constant that has no label case above.
			throw new IncompatibleClassChangeError();
		}
	}

	public void setDateInterval(DateInterval dateInterval) {
		this.dateInterval = dateInterval;
	}

	public void setDateIntervals(List<DateInterval> dateIntervals) {
		// A null list is ignored, and the previously stored list stays in use.
		if (dateIntervals != null) {
			this.dateIntervals = dateIntervals;
		}
	}

	public void setListener(DateIntervalListener listener) {
		this.listener = listener;
	}

	public interface DateIntervalListener {

		void onDateIntervalClicked(DateInterval dateInterval);

	}

}
