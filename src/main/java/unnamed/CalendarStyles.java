/*
 * Builds the paint and item styles that a calendar uses for its day and year states, taken from
 * the theme. The constructor resolves the calendar style attribute and reads one styled attribute
 * array from it. It creates an ItemStyle for each day and year state, turns the selection color
 * into a Paint, and then recycles the array.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

public final class CalendarStyles {

    public final ItemStyle dayStyle;

    public final ItemStyle selectedDayStyle;

    public final ItemStyle invalidDayStyle;

    public final ItemStyle todayStyle;

    public final ItemStyle yearStyle;

    public final ItemStyle selectedYearStyle;

    public final ItemStyle todayYearStyle;

    public final Paint selectionPaint;

    public CalendarStyles(Context context) {
        // The resolved style feeds obtainStyledAttributes, so every value below comes from that
        // style's MaterialCalendar attributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeAttrs.resolveOrThrow(context, AttrIds.materialCalendarStyle, com.google.android.material.datepicker.e.class.getCanonicalName()), StyleableIds.MaterialCalendar);
        // 0 is the fallback id when an attribute is absent, and ItemStyle.create receives it
        // unchanged.
        this.dayStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_dayStyle, 0));
        this.selectedDayStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_daySelectedStyle, 0));
        this.invalidDayStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_dayInvalidStyle, 0));
        this.todayStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList colorForm = ResourceColors.getColorStateList(context, obtainStyledAttributes, StyleableIds.MaterialCalendar_selectionColor);
        this.selectedYearStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_yearSelectedStyle, 0));
        this.yearStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_yearStyle, 0));
        this.todayYearStyle = ItemStyle.create(context, obtainStyledAttributes.getResourceId(StyleableIds.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.selectionPaint = paint;
        // The paint takes only the state list's default color, so state-specific selection colors
        // do not reach it.
        paint.setColor(colorForm.getDefaultColor());

        // Recycled last, because every read above depends on the array and none may move after
        // this line.
        obtainStyledAttributes.recycle();
    }

}
