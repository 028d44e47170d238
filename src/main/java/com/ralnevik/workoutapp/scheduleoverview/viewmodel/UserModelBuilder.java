/*
 * Concrete user model: its chained setters fill the four bound fields, and equals, hashCode and
 * toString cover the same fields so Epoxy can diff models and detect late changes. addTo stores
 * the hash, and the pre- and post-bind hooks throw if the hash has moved since. Any new bound
 * field therefore needs a setter of this shape plus entries in equals and hashCode.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Concrete model for {@link UserModel}; setters record a mutation before changing state.
 */
public class UserModelBuilder extends UserModel
        implements GeneratedModel<UserModel.Holder> {

    @Override
    public UserModel.Holder createNewHolder(ViewParent parent) {
        // Creates a fresh holder for each new item view; the parent isn't used.
        return new UserModel.Holder();
    }

    @Override
     public UserModelBuilder id(long id) {
        super.id(id);
        return this;
    }

     public UserModelBuilder setProfilePhotoUrl(String profilePhotoUrl) {
        // Lets Epoxy report an illegal change instead of silently altering a model that is already
        // bound.
        onMutation();
        this.profilePhotoUrl = profilePhotoUrl;
        return this;
    }

     public UserModelBuilder setCreatorName(String creatorName) {
        onMutation();
        this.creatorName = creatorName;
        return this;
    }

     public UserModelBuilder setShortBio(String shortBio) {
        onMutation();
        this.shortBio = shortBio;
        return this;
    }

     public UserModelBuilder setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
     public int getDefaultLayout() {
        return R.layout.item_schedule_detail_user;
    }

    @Override
    public void unbind(UserModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(UserModel.Holder holder, int position) {
        // Throws if bind itself altered a field that hashCode covers.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, UserModel.Holder holder, int position) {
        // Throws if a setter ran after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "UserModel_{" +
                "profilePhoto=" + profilePhotoUrl +
                ", name=" + creatorName +
                ", shortBio=" + shortBio +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserModelBuilder)) return false;
        if (!super.equals(o)) return false;

        UserModel that = (UserModelBuilder) o;

        if (profilePhotoUrl != null ? !profilePhotoUrl.equals(that.profilePhotoUrl) : that.profilePhotoUrl != null)
            return false;
        if (creatorName != null ? !creatorName.equals(that.creatorName) : that.creatorName != null)
            return false;
        if (shortBio != null ? !shortBio.equals(that.shortBio) : that.shortBio != null)
            return false;
        // Listeners are compared by presence only.
        if ((clickListener == null) != (that.clickListener == null)) return false;

        return true;
    }

    @Override
    public void addTo(EpoxyController collector) {
        super.addTo(collector);
        addWithDebugValidation(collector);
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only the first field uses the 28629151 multiplier; the rest use 31, and overflow wraps.
        result = 28629151 * result + (profilePhotoUrl != null ? profilePhotoUrl.hashCode() : 0);
        result = 31 * result + (creatorName != null ? creatorName.hashCode() : 0);
        result = 31 * result + (shortBio != null ? shortBio.hashCode() : 0);
        // Counts only whether a listener is set, matching equals, so a new listener instance alone
        // changes neither equality nor hash.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

     public UserModelBuilder setId(CharSequence id) {
        // Epoxy turns the char sequence into the numeric id, so the same string always yields the
        // same id.
        super.id(id);
        return this;
    }

}
