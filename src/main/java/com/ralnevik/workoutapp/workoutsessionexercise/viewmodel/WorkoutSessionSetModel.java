/*
 * Shows one set of a workout session as a card row in an Epoxy list. While the set is incomplete
 * the row is an input form, and once it is complete the row is a summary header. bind attaches
 * listeners to the Holder and calls Holder.bindSet to fill the views from the set and the exercise
 * data. Edits and taps go back to the ActionListener, and the complete button runs
 * validateAndSubmit, which builds a WorkoutSessionSetInput. Holders are reused, so bind removes
 * the previous text watchers before it adds new ones. The public fields must be assigned before
 * bind runs.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData;
import com.ralnevik.workoutapp.customviews.NumberPicker;
import com.ralnevik.workoutapp.customviews.SquareImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import unnamed.WorkoutSessionSetFormatter;
import unnamed.WorkoutSessionSetInput;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Extends EpoxyModelWithHolder, so Epoxy passes a Holder instance to bind each time this model is
 * shown.
 */
public abstract class WorkoutSessionSetModel
        extends EpoxyModelWithHolder<WorkoutSessionSetModel.Holder> {

    /**
     * Callbacks raised by the row. Every handler in bind forwards to one of these, and the model
     * never changes the set data itself.
     */
    public interface ActionListener {
        void onAddDropSet();

        void onEdit();

        void onDelete();

        void onAddNotes();

        void onAddRpe();

        /**
         * Called only after validateAndSubmit's checks pass. It receives the entered weight, reps
         * and distance together with the set.
         */
        void onCompleteSet(WorkoutSessionSetInput workoutSessionSetInput);

        /**
         * Receives the weight picker's value unchanged, so it may be null.
         */
        void onWeightChanged(Float value);

        /**
         * Reps arrive cut down to a whole number, for example 8.7 becomes 8, or as null when the
         * picker has no value.
         */
        void onRepsChanged(Integer value);

        void onDistanceChanged(Float value);

        void onDurationClick();

        void onStartTimerClick();

        /**
         * Raised after focus has been cleared and the keyboard hidden, when the user taps the
         * weight or distance label.
         */
        void onBackgroundClick();
    }

    /**
     * The set shown in this row. Its isComplete flag decides which layouts are visible and which
     * menu items appear.
     */
    public WorkoutSessionSetData set;

    public ExerciseData exerciseData;

    public ActionListener listener;

    /**
     * Applied to the weight picker with setInterval on every bind, because a reused holder may
     * still carry another row's step.
     */
    public float weightIncrement;

    /**
     * Passed to applyCornerRadius as isFlat. When true, the card's and the complete button's
     * bottom corners are made square.
     */
    public boolean dropSetNext;

    /**
     * Entry point used by the complete button's handler. It only delegates to validateAndSubmit.
     */
    public static void submitSet(WorkoutSessionSetModel model, Holder holder) {
        model.validateAndSubmit(holder);
    }

    /**
     * Runs every time this model is attached to a holder, which may be a holder reused from
     * another set. For that reason every listener is replaced and every view is refilled here.
     */
    @Override
    public void bind(Holder holder) {
        // Drop the watchers of a previous bind before new ones are added
        holder.removeTextWatchers();

        // Clearing focus first ends any picker edit that is in progress. Then the keyboard is
        // hidden and the listener is told.
        OnClickListener clickListener =
                view -> {
                    View focusedView = holder.getItemView().getRootView().findFocus();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                    }
                    InputMethodManager imm =
                            (InputMethodManager) holder.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // A flags value of 0 hides the keyboard however it was opened.
                    imm.hideSoftInputFromWindow(holder.getItemView().getWindowToken(), 0);

                    listener.onBackgroundClick();
                };
        // setOnClickListener also marks a view as clickable. bindSet therefore has to run after
        // this line, so that styleUnitView can turn clickability off again when the set has no
        // measurement unit.
        holder.weightTextView.setOnClickListener(clickListener);
        holder.distanceTextView.setOnClickListener(clickListener);
        // dropSetNext is passed as isFlat, so the bottom corners depend on whether a drop set
        // follows this row.
        holder.applyCornerRadius(set, dropSetNext);

        holder.weightNumberPicker.setInterval(weightIncrement);
        // The previous watchers were removed at the top of bind and the new ones are added only
        // below. Filling the pickers here therefore does not fire onWeightChanged, onRepsChanged
        // or onDistanceChanged.
        holder.bindSet(set, exerciseData);

        TextWatcher weightTextWatcher =
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Reads the value back through the picker, so the listener gets the
                        // picker's own Float and not the raw text.
                        listener.onWeightChanged(holder.weightNumberPicker.getValue());
                    }
                };
        holder.setWeightTextWatcher(weightTextWatcher);

        // Pressing next or done on the reps keyboard does the same as tapping complete, so reps is
        // the last field before the set is submitted.
        OnEditorActionListener repsEditorActionListener =
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_DONE) {
                        holder.completeSetButton.performClick();
                    }

                    // Returning true consumes every action, including ones not handled above, so
                    // the editor's default handling never runs.
                    return true;
                };
        holder.repsNumberPicker.setOnEditorActionListener(repsEditorActionListener);

        TextWatcher repsTextWatcher =
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        Float repsValue = holder.repsNumberPicker.getValue();
                        // intValue truncates toward zero, for example 10.9 becomes 10, and an
                        // empty picker still gives null.
                        Integer finalRepsValue = repsValue != null ? repsValue.intValue() : null;
                        listener.onRepsChanged(finalRepsValue);
                    }
                };
        holder.setRepsTextWatcher(repsTextWatcher);

        OnEditorActionListener distanceEditorActionListener =
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_DONE) {
                        // Next or done on distance only ends editing and hides the keyboard.
                        // Unlike reps, it does not submit the set.
                        holder.distanceNumberPicker.getEditText().clearFocus();
                        InputMethodManager imm =
                                (InputMethodManager) holder.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(holder.getItemView().getWindowToken(), 0);
                    }

                    return true;
                };
        holder.distanceNumberPicker.setOnEditorActionListener(distanceEditorActionListener);

        TextWatcher distanceTextWatcher =
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        listener.onDistanceChanged(holder.distanceNumberPicker.getValue());
                    }
                };
        holder.setDistanceTextWatcher(distanceTextWatcher);

        // The duration is never typed in this row. A new value comes back only through set on a
        // later bind, after the listener handles the tap.
        holder.durationValueTextView.setOnClickListener(
                v -> {

                    listener.onDurationClick();
                });

        holder.startTimerImageView.setOnClickListener(
                v -> {
                    listener.onStartTimerClick();
                });

        holder.completeSetButton.setOnClickListener(
                v -> {
                    // Clearing focus means the pickers no longer hold focus, so the hasFocus
                    // checks in the next bind will let new set values overwrite them.
                    View focusedView = holder.getItemView().getRootView().findFocus();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                    }
                    // The keyboard is hidden after this call even when validation fails and only a
                    // snackbar appears.
                    submitSet(this, holder);
                    InputMethodManager imm =
                            (InputMethodManager) holder.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(holder.getItemView().getWindowToken(), 0);
                });

        holder.popupMenuButton.setOnClickListener(
                v -> {
                    // The menu is built again on each tap, so item visibility follows the set's
                    // current completion state.
                    PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                    popupMenu.inflate(R.menu.menu_workout_session_set);
                    // Edit, add notes and add RPE are shown only for complete sets. Add drop set
                    // and delete keep whatever visibility the menu resource gives them.
                    popupMenu.getMenu().findItem(R.id.edit).setVisible(set.isComplete());
                    popupMenu.getMenu().findItem(R.id.add_notes).setVisible(set.isComplete());
                    popupMenu.getMenu().findItem(R.id.add_rpe).setVisible(set.isComplete());

                    PopupMenu.OnMenuItemClickListener onMenuItemClickListener =
                            item -> {
                                switch (item.getItemId()) {
                                    case R.id.add_drop_set:
                                        listener.onAddDropSet();
                                        return true;
                                    case R.id.edit:
                                        listener.onEdit();
                                        return true;
                                    case R.id.add_notes:
                                        listener.onAddNotes();
                                        return true;
                                    case R.id.add_rpe:
                                        listener.onAddRpe();
                                        return true;
                                    case R.id.delete:
                                        listener.onDelete();
                                        return true;
                                }
                                // Any item id not listed above is reported as not handled.
                                return false;
                            };
                    popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                    popupMenu.show();
                });
    }

    /**
     * Reads all three pickers even when their layouts are hidden, so a hidden picker's current
     * value still goes into the input.
     */
    public final void validateAndSubmit(Holder holder) {
        Float weightInput = holder.weightNumberPicker.getValue();
        Float repsValue = holder.repsNumberPicker.getValue();
        Float distanceInput = holder.distanceNumberPicker.getValue();

        // This is the same condition bindVisibility uses to show the duration layout. When it is
        // true, a duration on the set is required instead of reps.
        boolean isDurationZero = exerciseData.isTimeBased() || set.getExpectedDuration() != null;

        // Check set has properly entered values
        if (!isDurationZero && repsValue == null) {
            // For example, a reps exercise with no expected duration and an empty reps picker
            // shows reps_error and returns without calling the listener.
            Snackbar.make(
                            holder.getItemView(),
                            holder.getContext().getString(R.string.reps_error),
                            Snackbar.LENGTH_LONG)
                    .show();
            return;
        } else if (isDurationZero && set.getDuration() == null) {
            Snackbar.make(
                            holder.getItemView(),
                            holder.getContext().getString(R.string.duration_error),
                            Snackbar.LENGTH_LONG)
                    .show();
            return;
        }

        // Reps are truncated to an Integer, for example 12.0 becomes 12. Weight and distance stay
        // as Float and may be null.
        Integer reps = null;
        if (repsValue != null) {
            reps = repsValue.intValue();
        }

        WorkoutSessionSetInput workoutSessionSetInput =
                new WorkoutSessionSetInput(weightInput, reps, distanceInput, set);
        listener.onCompleteSet(workoutSessionSetInput);
    }

    /**
     * Holds the row's views, which the view binding fills, and the three watchers added by the
     * latest bind.
     */
    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.card_view)
        MaterialCardView cardView;

        @BindView(R.id.incomplete_set_header_layout)
        LinearLayout incompleteSetHeaderLayout;

        @BindView(R.id.set_text_view)
        TextView setTextView;

        @BindView(R.id.set_information_text_view)
        TextView setInformationTextView;

        @BindView(R.id.completed_set_header_layout)
        RelativeLayout completedSetHeaderLayout;

        @BindView(R.id.completed_set_text_view)
        TextView completedSetTextView;

        @BindView(R.id.completed_set_title_text_view)
        TextView completedSetTitleTextView;

        @BindView(R.id.set_type_text_view)
        TextView setTypeTextView;

        @BindView(R.id.notes_text_view)
        TextView notesTextView;

        @BindView(R.id.popup_menu_button)
        ImageButton popupMenuButton;

        @BindView(R.id.input_data_layout)
        LinearLayout inputDataLayout;

        @BindView(R.id.duration_layout)
        RelativeLayout durationLayout;

        @BindView(R.id.duration_text_view)
        TextView durationTextView;

        @BindView(R.id.duration_value_text_view)
        TextView durationValueTextView;

        @BindView(R.id.start_timer_image_view)
        SquareImageView startTimerImageView;

        @BindView(R.id.duration_divider_view)
        View durationDividerView;

        @BindView(R.id.weight_layout)
        RelativeLayout weightLayout;

        @BindView(R.id.weight_text_view)
        TextView weightTextView;

        @BindView(R.id.weight_number_picker)
        NumberPicker weightNumberPicker;

        @BindView(R.id.weight_divider_view)
        View weightDividerView;

        @BindView(R.id.distance_layout)
        RelativeLayout distanceLayout;

        @BindView(R.id.distance_text_view)
        TextView distanceTextView;

        @BindView(R.id.distance_number_picker)
        NumberPicker distanceNumberPicker;

        @BindView(R.id.reps_layout)
        RelativeLayout repsLayout;

        @BindView(R.id.reps_text_view)
        TextView repsTextView;

        @BindView(R.id.reps_number_picker)
        NumberPicker repsNumberPicker;

        @BindView(R.id.complete_set_button)
        MaterialButton completeSetButton;

        /**
         * The watcher added by the latest bind, or null before the first bind. removeTextWatchers
         * detaches it.
         */
        public TextWatcher weightTextWatcher;

        public TextWatcher repsTextWatcher;

        public TextWatcher distanceTextWatcher;

        public void setWeightTextWatcher(TextWatcher textWatcher) {
            // Keep reference to TextWatcher so it can be removed on the next bind
            this.weightTextWatcher = textWatcher;
            weightNumberPicker.getEditText().addTextChangedListener(textWatcher);
        }

        public void setRepsTextWatcher(TextWatcher textWatcher) {
            // Keep reference to TextWatcher so it can be removed on the next bind
            this.repsTextWatcher = textWatcher;
            repsNumberPicker.getEditText().addTextChangedListener(textWatcher);
        }

        public void setDistanceTextWatcher(TextWatcher textWatcher) {
            // Keep reference to TextWatcher so it can be removed on the next bind
            this.distanceTextWatcher = textWatcher;
            distanceNumberPicker.getEditText().addTextChangedListener(textWatcher);
        }

        // Detaches the watchers attached by the previous bind
        public void removeTextWatchers() {
            weightNumberPicker.getEditText().removeTextChangedListener(weightTextWatcher);
            repsNumberPicker.getEditText().removeTextChangedListener(repsTextWatcher);
            distanceNumberPicker.getEditText().removeTextChangedListener(distanceTextWatcher);
        }

        /**
         * Each helper checks isComplete. An incomplete set shows the incomplete header and the
         * input form, and a complete set shows only the completed header.
         */
        public void bindSet(WorkoutSessionSetData set, ExerciseData exerciseData) {
            bindIncompleteHeader(set);
            bindInputData(set, exerciseData);
            bindCompletedHeader(set);
        }

        public final void bindIncompleteHeader(WorkoutSessionSetData set) {
            if (set.isComplete()) {
                incompleteSetHeaderLayout.setVisibility(View.GONE);
            } else {
                incompleteSetHeaderLayout.setVisibility(View.VISIBLE);
                // The header text is the set_number string filled with the set's number from
                // getSet.
                setTextView.setText(getContext().getString(R.string.set_number, set.getSet()));
                bindSetInformation(set);
            }
        }

        public final void bindInputData(WorkoutSessionSetData set, ExerciseData exerciseData) {
            if (set.isComplete()) {
                inputDataLayout.setVisibility(View.GONE);
            } else {
                inputDataLayout.setVisibility(View.VISIBLE);
                bindVisibility(set, exerciseData);
                bindWeight(set, exerciseData);
                bindReps(set.getReps());
                bindDistance(set);
                bindDuration(set.getDuration());
            }
        }

        public final void bindCompletedHeader(WorkoutSessionSetData set) {
            if (set.isComplete()) {
                completedSetHeaderLayout.setVisibility(View.VISIBLE);
                // The completed header shows the bare number, for example set 3 becomes "3".
                completedSetTextView.setText(Integer.toString(set.getSet()));
                bindCompletedTitle(set);
                bindSetType(set);
                bindNotes(set.getNotes());
            } else {
                completedSetHeaderLayout.setVisibility(View.GONE);
            }
        }

        public final void bindCompletedTitle(WorkoutSessionSetData set) {
            String title = WorkoutSessionSetFormatter.getTitle(getContext(), set);
            completedSetTitleTextView.setText(title);
        }

        public final void bindSetType(WorkoutSessionSetData set) {
            String setTypeInformation = WorkoutSessionSetFormatter.getSetType(getContext(), set);
            // An empty formatter result hides the view, so no blank line is left in the card.
            if (setTypeInformation.length() > 0) {
                setTypeTextView.setText(setTypeInformation);
                setTypeTextView.setVisibility(View.VISIBLE);
            } else {
                setTypeTextView.setVisibility(View.GONE);
            }
        }

        public final void bindSetInformation(WorkoutSessionSetData set) {
            String setInformation = WorkoutSessionSetFormatter.getInformation(getContext(), set);
            // Like bindSetType, an empty result hides the view instead of showing empty text.
            if (setInformation.length() > 0) {
                setInformationTextView.setVisibility(View.VISIBLE);
                setInformationTextView.setText(setInformation);
            } else {
                setInformationTextView.setVisibility(View.GONE);
            }
        }

        /**
         * Duration is shown for time-based exercises and for any set that has an expected
         * duration. The duration divider hides only for the TIME category and the weight divider
         * only for WEIGHT_AND_TIME. Weight, distance and reps each follow their exercise flag.
         */
        public final void bindVisibility(WorkoutSessionSetData set, ExerciseData exerciseData) {
            durationLayout.setVisibility(
                    exerciseData.isTimeBased() || set.getExpectedDuration() != null
                            ? View.VISIBLE
                            : View.GONE);
            durationDividerView.setVisibility(
                    exerciseData.getCategory() == ExerciseCategory.TIME ? View.GONE : View.VISIBLE);
            weightLayout.setVisibility(
                    exerciseData.isWeightBased() ? View.VISIBLE : View.GONE);
            weightDividerView.setVisibility(
                    exerciseData.getCategory() == ExerciseCategory.WEIGHT_AND_TIME
                            ? View.GONE
                            : View.VISIBLE);
            distanceLayout.setVisibility(
                    exerciseData.isDistanceBased() ? View.VISIBLE : View.GONE);
            repsLayout.setVisibility(
                    exerciseData.isRepsBased() ? View.VISIBLE : View.GONE);
        }

        public final void bindWeight(WorkoutSessionSetData set, ExerciseData exerciseData) {
            ExerciseCategory exerciseCategory = exerciseData.getCategory();

            // The label is one of four strings, chosen by whether a unit is present and whether
            // the category is assisted bodyweight. For example, an assisted exercise with a unit
            // uses assisted_weight_with_unit, filled with the unit's toString.
            if (set.getMeasurementUnit() != null) {
                if (exerciseCategory == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS) {
                    weightTextView.setText(
                            getContext()
                                    .getString(
                                            R.string.assisted_weight_with_unit,
                                            set.getMeasurementUnit().toString()));
                } else {
                    weightTextView.setText(
                            getContext()
                                    .getString(
                                            R.string.weight_with_unit,
                                            set.getMeasurementUnit().toString()));
                }
            } else {
                if (exerciseCategory == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS) {
                    weightTextView.setText(getContext().getString(R.string.assisted_weight));
                } else {
                    weightTextView.setText(getContext().getString(R.string.weight));
                }
            }
            // The label is styled after its text is set, so it looks tappable only when a unit
            // exists.
            styleUnitView(weightTextView, set.getMeasurementUnit());

            // A focused picker is left alone, so a rebind while the user is typing does not
            // overwrite a partial entry. The watcher still reports that entry to the listener.
            if (!weightNumberPicker.getEditText().hasFocus()) {
                if (set.getWeight() != null) {
                    weightNumberPicker.setValue(set.getWeight());
                } else {
                    weightNumberPicker.clearValue();
                }
            }
        }

        public final void bindReps(Integer reps) {
            // Same rule as the weight picker: a focused reps picker keeps what the user is typing.
            if (!repsNumberPicker.getEditText().hasFocus()) {
                if (reps != null) {
                    repsNumberPicker.setValue(reps.intValue());
                } else {
                    repsNumberPicker.clearValue();
                }
            }
        }

        public final void bindDistance(WorkoutSessionSetData set) {
            if (set.getMeasurementUnit() != null) {
                distanceTextView.setText(
                        getContext()
                                .getString(
                                        R.string.distance_with_unit,
                                        set.getMeasurementUnit().toString()));
            } else {
                distanceTextView.setText(getContext().getString(R.string.distance));
            }

            // The distance label is styled the same way as the weight label, so it looks tappable
            // only when the set has a unit.
            styleUnitView(distanceTextView, set.getMeasurementUnit());

            if (!distanceNumberPicker.getEditText().hasFocus()) {
                if (set.getDistance() != null) {
                    distanceNumberPicker.setValue(set.getDistance());
                } else {
                    distanceNumberPicker.clearValue();
                }
            }
        }

        public final void bindDuration(Long duration) {
            // A null duration shows "00:00". Otherwise DateFormatter formats the value.
            if (duration != null) {
                String durationString = DateFormatter.formatDuration(duration);
                durationValueTextView.setText(durationString);
            } else {
                durationValueTextView.setText("00:00");
            }
        }

        public final void bindNotes(String notes) {
            // Null and empty notes both hide the view.
            if (notes != null && !notes.isEmpty()) {
                notesTextView.setText(notes);
                notesTextView.setVisibility(View.VISIBLE);
            } else {
                notesTextView.setVisibility(View.GONE);
            }
        }

        /**
         * With a unit, the label looks and acts like a dropdown: a touch background, 12dp start
         * and 4dp end padding, and an end arrow tinted like the text. Without a unit, each of
         * these is reset, so a reused view does not keep the previous row's styling.
         */
        public final void styleUnitView(TextView textView, MeasurementUnit unit) {
            boolean hasUnit = unit != null;
            textView.setClickable(hasUnit);
            textView.setFocusable(hasUnit);
            if (hasUnit) {
                textView.setBackgroundResource(getSelectableBackgroundResId());
                textView.setPaddingRelative(dpToPx(12), 0, dpToPx(4), 0);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        textView, 0, 0, R.drawable.ic_arrow_drop_down, 0);
                TextViewCompat.setCompoundDrawableTintList(
                        textView, textView.getTextColors());
            } else {
                textView.setBackground(null);
                textView.setPaddingRelative(0, 0, 0, 0);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, 0, 0, 0);
            }
        }

        /**
         * Resolves the theme's selectableItemBackground, following references to reach the
         * drawable's resource id. If the theme does not define it, resourceId stays 0, and
         * setBackgroundResource(0) leaves the label without a background.
         */
        public final int getSelectableBackgroundResId() {
            int attribute = android.R.attr.selectableItemBackground;
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(attribute, typedValue, true);
            return typedValue.resourceId;
        }

        /**
         * Multiplies by the screen density and rounds. For example, 12dp at a density of 2.625 is
         * 31.5, which rounds to 32 px.
         */
        public final int dpToPx(int dp) {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            return Math.round(dp * displayMetrics.density);
        }

        /**
         * Both builders start from the current shapes, so any other shape settings are kept. The
         * card's top corners depend on the drop set, its bottom corners on isFlat, and only the
         * button's bottom corners change.
         */
        public void applyCornerRadius(WorkoutSessionSetData set, boolean isFlat) {
            ShapeAppearanceModel.Builder cardBuilder =
                    cardView.getShapeAppearanceModel().toBuilder();
            ShapeAppearanceModel.Builder buttonBuilder =
                    completeSetButton.getShapeAppearanceModel().toBuilder();

            // Sets after the first of a drop set get no corner radius here
            if (set.getDropSet() && set.getSet() != 1) {
                cardBuilder.setTopLeftCornerSize(0f).setTopRightCornerSize(0f);
            } else {
                // The first set, and any set that is not part of a drop set, gets the large top
                // radius.
                cardBuilder
                        .setTopLeftCornerSize(
                                getContext()
                                        .getResources()
                                        .getDimension(R.dimen.corner_radius_large))
                        .setTopRightCornerSize(
                                getContext()
                                        .getResources()
                                        .getDimension(R.dimen.corner_radius_large));
            }

            if (isFlat) {
                // Flat sets have no radius on these corners
                cardBuilder.setBottomLeftCornerSize(0f);
                cardBuilder.setBottomRightCornerSize(0f);
                buttonBuilder.setBottomLeftCornerSize(0f);
                buttonBuilder.setBottomRightCornerSize(0f);
            } else {
                // A row that is not flat gets the large radius on the bottom corners of both the
                // card and the button.
                cardBuilder.setBottomLeftCornerSize(
                        getContext().getResources().getDimension(R.dimen.corner_radius_large));
                cardBuilder.setBottomRightCornerSize(
                        getContext().getResources().getDimension(R.dimen.corner_radius_large));
                buttonBuilder.setBottomLeftCornerSize(
                        getContext().getResources().getDimension(R.dimen.corner_radius_large));
                buttonBuilder.setBottomRightCornerSize(
                        getContext().getResources().getDimension(R.dimen.corner_radius_large));
            }

            // A new shape is applied on every bind, which replaces whatever shape a reused holder
            // had.
            cardView.setShapeAppearanceModel(cardBuilder.build());
            completeSetButton.setShapeAppearanceModel(buttonBuilder.build());
        }
    }
}
