/*
 * ArrayAdapter inflates or recycles the row and sets the TextView's text from each item's
 * toString. label then overwrites that text with the subclass's convertObjectToString result, for
 * both the closed spinner and its drop-down.
 */
package com.ralnevik.workoutapp.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Spinner adapter over an array of values; each subclass says how a value is written in the
 * spinner and its drop-down.
 */
public abstract class SpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * The id of the TextView inside the row layout. ArrayAdapter and label both look it up.
     */
    private final int textViewId;

    public SpinnerAdapter(Context context, int layout, int textViewId, T[] objects) {
        super(context, layout, textViewId, objects);
        this.textViewId = textViewId;
    }

    protected abstract String convertObjectToString(Context context, T object);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        // The same id is searched in the drop-down views. ArrayAdapter uses the given layout for
        // those too, unless another drop-down resource is set.
        TextView textView = view.findViewById(textViewId);
        // getItem returns the array element at position, the same one ArrayAdapter used for its
        // default text.
        textView.setText(convertObjectToString(getContext(), getItem(position)));
        return view;
    }
}
