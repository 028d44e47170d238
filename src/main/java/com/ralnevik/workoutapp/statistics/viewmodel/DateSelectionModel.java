/*
 * Epoxy model for the date navigation header. Binding writes a label for the current range, with
 * the formatter chosen by interval, then enables or dims the previous and next buttons and
 * attaches the model's click listeners. The static helpers in the holder only forward to its
 * instance methods.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.settings.DayOfWeek;

public abstract class DateSelectionModel extends EpoxyModelWithHolder<DateSelectionModel.Holder> {

	/**
	 * Decides both the label format and whether the navigation buttons are enabled.
	 */
	public DateInterval dateInterval;

	public long startMillis;

	/**
	 * Read only for the ninety-day range; every other interval formats its label from the start
	 * alone.
	 */
	public long endMillis;

	/**
	 * Used only by the week label.
	 */
	public DayOfWeek firstDayOfWeek;

	public View.OnClickListener previousClickListener;

	public View.OnClickListener nextClickListener;

	@Override
	public void bind(Holder holder) {
		Holder.bindDateText(holder, dateInterval, startMillis, endMillis, firstDayOfWeek);
		Holder.bindNavigation(holder, dateInterval);
		// Listeners are attached whatever the enabled state; a disabled Android view does not
		// deliver clicks.
		holder.previousButton.setOnClickListener(previousClickListener);
		holder.nextButton.setOnClickListener(nextClickListener);
	}

	public static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.previous_button)
		ImageButton previousButton;

		@BindView(R.id.date_text_view)
		TextView dateTextView;

		@BindView(R.id.next_button)
		ImageButton nextButton;

		public static void bindNavigation(Holder holder, DateInterval dateInterval) {
			holder.updateNavigation(dateInterval);
		}

		public static void bindDateText(Holder holder, DateInterval dateInterval, long startMillis, long endMillis, DayOfWeek firstDayOfWeek) {
			holder.setDateText(dateInterval, startMillis, endMillis, firstDayOfWeek);
		}

		public final void setNextEnabled(boolean nextEnabled) {
			nextButton.setEnabled(nextEnabled);
			// Enabled buttons are tinted white and disabled ones white_30; SRC_IN replaces the
			// icon's colour but keeps its shape.
			nextButton.setColorFilter(nextEnabled ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.white_30), PorterDuff.Mode.SRC_IN);
		}

		public final void setPreviousEnabled(boolean previousEnabled) {
			previousButton.setEnabled(previousEnabled);
			previousButton.setColorFilter(previousEnabled ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.white_30), PorterDuff.Mode.SRC_IN);
		}

		public final void updateNavigation(DateInterval dateInterval) {
			// Only ALL disables both buttons; every other interval, including null, enables both.
			if (dateInterval == DateInterval.ALL) {
				setPreviousEnabled(false);
				setNextEnabled(false);
			}
			else {
				setPreviousEnabled(true);
				setNextEnabled(true);
			}
		}

		public final void setDateText(DateInterval dateInterval, long startMillis, long endMillis, DayOfWeek firstDayOfWeek) {
			// For example, MONTH passes only startMillis to formatMonth, while NINETY_DAYS passes
			// both bounds to formatRange. ALL and null fall through to the last branch and show
			// the plain all string.
			if (dateInterval == DateInterval.WEEK) {
				dateTextView.setText(DateFormatter.formatWeek(startMillis, firstDayOfWeek));
			}
			else if (dateInterval == DateInterval.MONTH) {
				dateTextView.setText(DateFormatter.formatMonth(startMillis));
			}
			else if (dateInterval == DateInterval.YEAR) {
				dateTextView.setText(DateFormatter.formatYear(startMillis));
			}
			else if (dateInterval == DateInterval.NINETY_DAYS) {
				dateTextView.setText(DateFormatter.formatRange(startMillis, endMillis));
			}
			else {
				dateTextView.setText(getContext().getString(R.string.all));
			}
		}

	}

}
