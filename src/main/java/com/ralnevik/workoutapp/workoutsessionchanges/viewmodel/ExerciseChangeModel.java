/*
 * Epoxy model for one exercise-change row. Setters fill the public fields and each one calls
 * onMutation. bind copies those fields into the views that Holder looks up once per inflated
 * layout. The row's checkbox click goes to the listener the caller supplies, and unbind detaches
 * it before the holder is reused. equals and hashCode cover every displayed field plus whether a
 * listener is set, which is what Epoxy's diffing uses to decide whether a row must be rebound.
 */
package com.ralnevik.workoutapp.workoutsessionchanges.viewmodel;

import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Session changes row: an exercise added, removed or modified in the session, with an optional
 * description of the change and the checkbox that marks it for the workout.
 */
public class ExerciseChangeModel extends EpoxyModelWithHolder<ExerciseChangeModel.Holder> {

    public String name;
    public String thumbnailUrl;
    public String standardResolutionUrl;
    public boolean custom;
    public String description;
    public boolean checked;
    public View.OnClickListener clickListener;

    /**
     * Sets the Epoxy id from a text key, so rows built with the same key are matched to each other
     * across rebuilds.
     */
    public ExerciseChangeModel setKey(CharSequence key) {
        id(key);
        return this;
    }

    public ExerciseChangeModel setName(String name) {
        // onMutation lets Epoxy flag a change made after the model has already been added to a
        // controller; every setter below calls it before writing its field.
        onMutation();
        this.name = name;
        return this;
    }

    public ExerciseChangeModel setThumbnailUrl(String thumbnailUrl) {
        onMutation();
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public ExerciseChangeModel setStandardResolutionUrl(String standardResolutionUrl) {
        onMutation();
        this.standardResolutionUrl = standardResolutionUrl;
        return this;
    }

    public ExerciseChangeModel setCustom(boolean custom) {
        onMutation();
        this.custom = custom;
        return this;
    }

    public ExerciseChangeModel setDescription(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    public ExerciseChangeModel setChecked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public ExerciseChangeModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void bind(Holder holder) {
        holder.exerciseImageView.setImageUrls(name, thumbnailUrl, standardResolutionUrl, custom);
        holder.exerciseNameTextView.setText(name);
        holder.descriptionTextView.setText(description);
        // The description line takes no space when there is nothing to show: null or empty text
        // gives GONE, and any other text, even a single space, gives VISIBLE.
        holder.descriptionTextView.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        holder.checkBox.setChecked(checked);
        // The listener is set on every bind because the holder may have shown another row before
        // this one.
        holder.checkBox.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Clearing the listener means a checkbox waiting in the recycled pool no longer reaches
        // this model's listener.
        holder.checkBox.setOnClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_exercise_change;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The base comparison covers the Epoxy id and view settings, so rows with different keys
        // never compare equal, even with identical content.
        if (!(o instanceof ExerciseChangeModel) || !super.equals(o)) return false;
        ExerciseChangeModel that = (ExerciseChangeModel) o;
        // Listeners are compared by presence only. Two builds that each pass a fresh listener
        // instance still compare equal, so a new listener alone does not make the row differ.
        return custom == that.custom && checked == that.checked
                && java.util.Objects.equals(name, that.name)
                && java.util.Objects.equals(thumbnailUrl, that.thumbnailUrl)
                && java.util.Objects.equals(standardResolutionUrl, that.standardResolutionUrl)
                && java.util.Objects.equals(description, that.description)
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, with the listener reduced to a boolean, so models that
        // are equal always hash alike.
        return 31 * super.hashCode() + java.util.Objects.hash(name, thumbnailUrl, standardResolutionUrl, custom,
                description, checked, clickListener != null);
    }

    /**
     * Holds the row's views. They stay null until bindView runs on the inflated layout, and each
     * lookup returns null if the layout lacks that id.
     */
    public static class Holder extends BaseEpoxyHolder {
        ExerciseImageView exerciseImageView;
        TextView exerciseNameTextView;
        TextView descriptionTextView;
        CheckBox checkBox;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            exerciseImageView = itemView.findViewById(R.id.exercise_image_view);
            exerciseNameTextView = itemView.findViewById(R.id.exercise_name_text_view);
            descriptionTextView = itemView.findViewById(R.id.description_text_view);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
