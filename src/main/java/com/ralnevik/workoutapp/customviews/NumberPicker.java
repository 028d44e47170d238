/*
 * Provides a numeric input field between a decrement button and an increment button, set up from
 * XML attributes. The constructor inflates the layout and reads limits, step, text size, width,
 * sign and decimal settings into fields. onFinishInflate then finds the child views and applies
 * those fields to the EditText, so the attributes must be read before it runs. A tap steps the
 * value once through onClick, while holding a button starts an RxJava timer in onTouch that keeps
 * stepping until release. The text is the only store of the value: each step parses it, applies
 * interval, checks the bound and writes it back through numberFormat.
 */
package com.ralnevik.workoutapp.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


public class NumberPicker extends LinearLayout implements View.OnTouchListener, View.OnClickListener {
    /**
     * These bounds are checked against the stepped value. A step that would pass a bound is
     * dropped, not clamped.
     */
    public float minValue;
    public float maxValue;
    public float interval;
    public float textSize;
    public boolean signed;
    public NumberFormat numberFormat;
    public int minEms;
    public int maxLength;
    /**
     * Holds the repeat timer of the current press and is replaced on each ACTION_DOWN.
     */
    public Disposable repeatDisposable;

    public ImageButton decrementButton;
    public ImageButton incrementButton;
    public EditText editText;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_number_picker, this);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // raw styleable indices of the number picker attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, 0, 0);
        minValue = a.getFloat(5, Float.MIN_VALUE);
        maxValue = a.getFloat(3, Float.MAX_VALUE);
        interval = a.getFloat(1, 1f);
        textSize = a.getDimension(7, dpToPx(18));
        minEms = a.getInt(4, 2);
        signed = a.getBoolean(0, false);
        maxLength = a.getInt(2, Integer.MAX_VALUE);

        // The English locale keeps the decimal separator a dot, which Float.parseFloat needs to
        // read the text back. Grouping is off so that 1000 is not written as 1,000, which would
        // also fail to parse.
        numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setGroupingUsed(false);
        int decimals = a.getInt(6, 0);
        // Only the minimum number of fraction digits is set; with decimals set to 1, a value of 2
        // formats as 2.0.
        numberFormat.setMinimumFractionDigits(decimals);

        a.recycle();
    }

    public final int dpToPx(float dp) {
        float densityMultiplier = getResources().getDisplayMetrics().density;
        float px = dp * densityMultiplier;
        // Adding 0.5 before the cast rounds to the nearest pixel: 18dp at density 2.625 is
        // 47.25px, which gives 47.
        int pxI = (int) (px + 0.5f);
        return pxI;
    }

    public float pxToDp(float px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // densityDpi divided by 160 is the dp scale; at 420 dpi, 47px gives about 17.9dp.
        float dp = px / (dm.densityDpi / 160f);
        return dp;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        decrementButton = findViewById(R.id.number_picker_decrement_button);
        incrementButton = findViewById(R.id.number_picker_increment_button);
        // The edit text is found by its tag, while the buttons are found by id.
        editText = findViewWithTag("number_picker_edit_text");

        editText.setMinEms(minEms);
        // setTextSize takes scaled pixels, so the pixel dimension is converted back to dp first.
        editText.setTextSize(pxToDp(textSize));
        // Replaces any filters from the layout with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setSelectAllOnFocus(true);

        if (signed) {
            // Adds the signed flag to the layout's input type so that a minus sign can be typed.
            editText.setInputType(editText.getInputType() | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        decrementButton.setOnTouchListener(this);
        decrementButton.setOnClickListener(this);
        incrementButton.setOnTouchListener(this);
        incrementButton.setOnClickListener(this);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns null for empty or unparseable text, so callers must handle a missing value.
     */
    public Float getValue() {
        try {
            return Float.parseFloat(editText.getText().toString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public void setValue(float value) {
        editText.setText(numberFormat.format(value));
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        editText.setOnEditorActionListener(l);
    }

    public void clearValue() {
        editText.getText().clear();
    }

    public final void increment() {
        String text = editText.getText().toString();

        try {
            // For example, with interval 2.5 and maxValue 10, text 4 becomes 6.5, but at 9 the
            // result 11.5 is over the bound and the text stays 9.
            float value = Float.parseFloat(text) + interval;
            if (value <= maxValue) {
                editText.setText(numberFormat.format(value));
            }
        } catch (NumberFormatException ex) {
            // Empty or unparseable text counts as zero, so the first step shows interval itself if
            // it does not exceed maxValue.
            if (interval <= maxValue) {
                editText.setText(numberFormat.format(interval));
            }
        }
    }

    public final void decrement() {
        String text = editText.getText().toString();

        try {
            float value = Float.parseFloat(text) - interval;
            if (value >= minValue) {
                editText.setText(numberFormat.format(value));
            }
        } catch (NumberFormatException ex) {
            // In the same way, the first step down from unparseable text shows minus interval if
            // that is not below minValue.
            if (-interval >= minValue) {
                editText.setText(numberFormat.format(-interval));
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // keep stepping while the button is held down
            repeatDisposable = Observable.interval(250, 100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            if (view.getId() == R.id.number_picker_increment_button) {
                                increment();
                            } else if (view.getId() == R.id.number_picker_decrement_button) {
                                decrement();
                            }
                        }
                    });
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (repeatDisposable != null) {
                repeatDisposable.dispose();
            }
        }
        
        // Returning false lets the button handle the event as well, so its own click handling
        // still runs on release.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.number_picker_increment_button) {
            increment();
        } else if (view.getId() == R.id.number_picker_decrement_button) {
            decrement();
        }
    }
}
