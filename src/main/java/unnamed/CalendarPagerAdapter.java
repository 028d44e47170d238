/*
 * Pages a calendar over a range of months, each page a view of type V that a subclass creates. The
 * adapter holds the shared display settings and the selected dates. Each setter stores its value
 * and then pushes it to every live view in pagerViews, and instantiateItem applies the stored
 * values to each new page, so old and new pages agree. The page count and the month at each
 * position come from monthCollection, which setDateRange rebuilds whenever the bounds change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pager adapter for calendar views */
public abstract class CalendarPagerAdapter<V extends CalendarPagerView> extends PagerAdapterBase {

  public final CalendarDate today;
  public PageTitleFormatter titleFormatter = null;
  public Integer selectionColor = null;
  public Integer dateTextAppearance = null;
  public Integer weekDayTextAppearance = null;
  public int showOtherDates = 4;
  public CalendarDate minimumDate = null;
  public CalendarDate maximumDate = null;
  public List<CalendarDate> selectedDates = new ArrayList<>();
  public WeekdayLabelFormatter weekDayFormatter = WeekdayLabelFormatter.DEFAULT;
  public DayLabelFormatter dayFormatter = DayLabelFormatter.DEFAULT;
  public List<DayDecorator> decorators = new ArrayList<>();
  public List<AppliedDecorator> dayViewDecorators = null;
  public boolean selectionEnabled = true;

  public final MaterialCalendarView calendarView;

  /**
   * Views currently attached to the container: instantiateItem adds them and destroyItem removes
   * them, so setters update only live pages.
   */
  public final ArrayDeque<V> pagerViews;

  public MonthRangeIndex monthCollection;

  public CalendarPagerAdapter(MaterialCalendarView mcv) {
    calendarView = mcv;
    today = CalendarDate.today();
    pagerViews = new ArrayDeque<>();
    pagerViews.iterator();

    // Builds monthCollection before anything can call getCount; with both bounds null, the range
    // spans 200 years either side of today.
    setDateRange(null, null);
  }

  public abstract boolean isViewOfType(Object object);

  public abstract V createView(int position);

  public abstract int getPositionForView(V view);

  public abstract MonthRangeIndex createMonthCollection(CalendarDate min, CalendarDate max);

  /**
   * @return an unmodifiable list of the selected dates
   */
  public List<CalendarDate> getSelectedDates() {
    return Collections.unmodifiableList(selectedDates);
  }

  /**
   * @return the setting for showing dates outside the displayed month
   */
  public int getShowOtherDatesValue() {
    return showOtherDates;
  }

  public int getWeekDayTextAppearanceValue() {
    return weekDayTextAppearance == null ? 0 : weekDayTextAppearance;
  }

  /**
   * Runs each decorator against a fresh facade and keeps only those that marked it decorated,
   * paired with that facade, so views receive a precomputed list rather than calling the
   * decorators themselves. The list is rebuilt from scratch on each call and sent to every live
   * view.
   */
  public void updateDayDecorators() {
    dayViewDecorators = new ArrayList<>();
    for (DayDecorator decorator : decorators) {
      DecorationFacade facade = new DecorationFacade();
      decorator.decorate(facade);
      if (facade.isDecorated()) {
        dayViewDecorators.add(new AppliedDecorator(decorator, facade));
      }
    }

    for (V pagerView : pagerViews) {
      pagerView.setDayViewDecorators(dayViewDecorators);
    }
  }

  public final void updateSelectedDates() {
    removeOutOfRangeDates();
    for (V pagerView : pagerViews) {
      pagerView.setSelectedDates(selectedDates);
    }
  }

  /**
   * Copies the settings field by field. The list fields are assigned by reference, so the copy and
   * this adapter then share the same selectedDates and decorators lists. The views, today and
   * monthCollection are not copied.
   */
  public CalendarPagerAdapter<?> copyTo(CalendarPagerAdapter<?> copy) {
    copy.titleFormatter = titleFormatter;
    copy.selectionColor = selectionColor;
    copy.dateTextAppearance = dateTextAppearance;
    copy.weekDayTextAppearance = weekDayTextAppearance;
    copy.showOtherDates = showOtherDates;
    copy.minimumDate = minimumDate;
    copy.maximumDate = maximumDate;
    copy.selectedDates = selectedDates;
    copy.weekDayFormatter = weekDayFormatter;
    copy.dayFormatter = dayFormatter;
    copy.decorators = decorators;
    copy.dayViewDecorators = dayViewDecorators;
    copy.selectionEnabled = selectionEnabled;
    return copy;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    V view = (V) object;
    pagerViews.remove(view);
    container.removeView(view);
  }

  @Override
  public int getCount() {
    return monthCollection.getCount();
  }

  @Override
  public int getItemPosition(Object object) {
    // Returns -2 for an object of another view type, for a view with no first day yet, or when the
    // subclass cannot place the view; otherwise it returns the subclass's position.
    if (!isViewOfType(object)) {
      return -2;
    }
    V view = (V) object;
    if (view.getFirstViewDay() == null) {
      return -2;
    }
    int position = getPositionForView(view);
    if (position < 0) {
      return -2;
    } else {
      return position;
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Falls back to an empty title when no formatter is set.
    return titleFormatter == null ? "" : titleFormatter.format(getItemAt(position));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    V view = createView(position);
    view.setContentDescription(calendarView.getCalendarContentDescription());
    // New pages start fully transparent.
    view.setAlpha(0f);
    view.setSelectionEnabled(selectionEnabled);
    view.setWeekDayFormatter(weekDayFormatter);
    view.setDayFormatter(dayFormatter);
    // The three optional styles are applied only when set; otherwise a new view keeps its own
    // defaults.
    if (selectionColor != null) {
      view.setSelectionColor(selectionColor);
    }
    if (dateTextAppearance != null) {
      view.setDateTextAppearance(dateTextAppearance);
    }
    if (weekDayTextAppearance != null) {
      view.setWeekDayTextAppearance(weekDayTextAppearance);
    }
    view.setShowOtherDates(showOtherDates);
    view.setMinimumDate(minimumDate);
    view.setMaximumDate(maximumDate);
    view.setSelectedDates(selectedDates);
    container.addView(view);
    pagerViews.add(view);
    // Until updateDayDecorators has run, dayViewDecorators is still null, and the view receives
    // that null.
    view.setDayViewDecorators(dayViewDecorators);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public void clearSelectedDates() {
    selectedDates.clear();
    updateSelectedDates();
  }

  public int getDateTextAppearance() {
    return dateTextAppearance == null ? 0 : dateTextAppearance;
  }

  /**
   * Maps a day to a page index and clamps it to the bounds. With 9 pages, a null day gives 9 / 2 =
   * 4, a day before minimumDate gives 0 and a day after maximumDate gives 8; any other day is
   * looked up in monthCollection.
   */
  public int getPosition(CalendarDate day) {
    if (day == null) {
      return getCount() / 2;
    }
    if (minimumDate != null && day.isBefore(minimumDate)) {
      return 0;
    }
    if (maximumDate != null && day.isAfter(maximumDate)) {
      return getCount() - 1;
    }
    return monthCollection.indexOf(day);
  }

  public CalendarDate getItemAt(int position) {
    return monthCollection.getItem(position);
  }

  public MonthRangeIndex getMonthCollection() {
    return monthCollection;
  }

  /**
   * Drops selected dates that fall outside the current bounds; a null bound leaves that side open.
   * Each removed day is also passed to calendarView.D.
   */
  public final void removeOutOfRangeDates() {
    for (int i = 0; i < selectedDates.size(); i++) {
      CalendarDate day = selectedDates.get(i);
      if ((minimumDate != null && minimumDate.isAfter(day))
          || (maximumDate != null && maximumDate.isBefore(day))) {
        selectedDates.remove(i);
        calendarView.D(day);
        // Removal shifts later items left, so the index steps back to recheck the same slot; for
        // [out, in], the loop removes index 0 and then visits the former index 1 at index 0.
        i--;
      }
    }
  }

  /**
   * Keeps selectedDates free of duplicates: adding a date that is already selected, or removing
   * one that is not, returns before any view is updated.
   */
  public void setDateSelected(CalendarDate day, boolean selected) {
    List<CalendarDate> dates = selectedDates;
    if (selected) {
      if (dates.contains(day)) return;
      selectedDates.add(day);
    } else {
      if (!dates.contains(day)) return;
      selectedDates.remove(day);
    }
    updateSelectedDates();
  }

  public void setDateTextAppearanceValue(int dateTextAppearance) {
    // Zero is ignored, which is why getDateTextAppearance can return 0 to mean that no appearance
    // has been set.
    if (dateTextAppearance == 0) {
      return;
    }
    this.dateTextAppearance = dateTextAppearance;

    for (V view : pagerViews) {
      view.setDateTextAppearance(dateTextAppearance);
    }
  }

  public void setDayFormatter(DayLabelFormatter formatter) {
    dayFormatter = formatter;
    for (V view : pagerViews) {
      view.setDayFormatter(dayFormatter);
    }
  }

  public void setDecorators(List<DayDecorator> dayViewDecorators) {
    this.decorators = dayViewDecorators;
    updateDayDecorators();
  }

  public void setDateRange(CalendarDate min, CalendarDate max) {
    this.minimumDate = min;
    this.maximumDate = max;
    for (V view : pagerViews) {
      view.setMinimumDate(min);
      view.setMaximumDate(max);
    }
    // A null bound is replaced only for building the month collection, by the same day 200 years
    // before or after today; minimumDate and maximumDate themselves stay null.
    MonthRangeIndex newMonths =
        createMonthCollection(
            min == null ? CalendarDate.from(today.getYear() - 200, today.getMonth(), today.getDay()) : min,
            max == null ? CalendarDate.from(today.getYear() + 200, today.getMonth(), today.getDay()) : max);
    monthCollection = newMonths;
    // The collection is swapped in first so that the count reported on notification is the new
    // one; the selection is then pruned to the new bounds.
    notifyDataSetChanged();
    updateSelectedDates();
  }

  public void setSelectionColor(int color) {
    selectionColor = color;
    for (V view : pagerViews) {
      view.setSelectionColor(color);
    }
  }

  public void setSelectionEnabled(boolean enabled) {
    this.selectionEnabled = enabled;
    for (V view : pagerViews) {
      view.setSelectionEnabled(selectionEnabled);
    }
  }

  public void setShowOtherDatesValue(int mode) {
    this.showOtherDates = mode;
    for (V view : pagerViews) {
      view.setShowOtherDates(mode);
    }
  }

  public void setTitleFormatter(PageTitleFormatter format) {
    titleFormatter = format;
  }

  public void setWeekDayFormatter(WeekdayLabelFormatter formatter) {
    weekDayFormatter = formatter;
    for (V view : pagerViews) {
      view.setWeekDayFormatter(weekDayFormatter);
    }
  }

  public void setWeekDayTextAppearanceValue(int weekDayTextAppearance) {
    // As with the date appearance setter, zero leaves the stored value and the views unchanged.
    if (weekDayTextAppearance != 0) {
      this.weekDayTextAppearance = weekDayTextAppearance;
      for (V view : pagerViews) {
        view.setWeekDayTextAppearance(weekDayTextAppearance);
      }
    }
  }
}
