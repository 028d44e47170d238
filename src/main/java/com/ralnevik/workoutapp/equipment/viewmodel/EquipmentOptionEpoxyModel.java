/*
 * Concrete Epoxy model for an equipment row. Its chained setters fill the fields that
 * EquipmentOptionModel.bind reads, and each setter calls onMutation first so a change made after
 * the model was added to a controller can be caught. equals and hashCode decide whether Epoxy
 * treats a row as changed between builds. The pre-bind and post-bind hooks check that the model's
 * state did not change after it was added or while it was being bound.
 */
package com.ralnevik.workoutapp.equipment.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EquipmentOptionEpoxyModel extends EquipmentOptionModel implements GeneratedModel<EquipmentOptionModel.Holder> {
    @Override public void handlePreBind(EpoxyViewHolder modelController, EquipmentOptionModel.Holder holder, int adapterPosition){
        // The check runs before binding and compares the model against its state at the moment it
        // was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition) ;
    }
    
    @Override public void handlePostBind(EquipmentOptionModel.Holder holder, int adapterPosition){
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition) ;
    }
    
    @Override public int getDefaultLayout(){
        // This is the row layout inflated for each equipment option, and it must contain the four
        // views the Holder binds.
        return R.layout.item_coach_assessment_equipment_option;
    }
    
    @Override public EquipmentOptionModel.Holder createNewHolder(ViewParent parent){
        return new EquipmentOptionModel.Holder() ;
    }
    
    public EquipmentOptionEpoxyModel setEquipmentName(String equipmentName){
        // onMutation runs before the field is written, so a setter called after addTo is reported
        // instead of silently changing a row already handed to the adapter.
        onMutation() ;
        this.equipmentName = equipmentName;
        return this;
    }
    
    public EquipmentOptionEpoxyModel setEquipmentImageResource(int equipmentImageResource){
        onMutation() ;
        this.equipmentImageResource = equipmentImageResource;
        return this;
    }
    
    public EquipmentOptionEpoxyModel setSelected(boolean selected){
        onMutation() ;
        this.selected = selected;
        return this;
    }
    
    public EquipmentOptionEpoxyModel setClickListener(View.OnClickListener clickListener){
        onMutation() ;
        this.clickListener = clickListener;
        return this;
    }
    
    @Override public EquipmentOptionEpoxyModel id(long id) {
        super.id(id);
        return this;
    }
    
    /**
     * The key goes to the superclass as the id and is not one of the fields compared below.
     */
    public EquipmentOptionEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }
    
    @Override public void unbind(EquipmentOptionModel.Holder holder){
        super.unbind(holder) ;
    }
    
    @Override public boolean equals(Object o){
        if (o == this) {
            return true;
        }
        if (!(o instanceof EquipmentOptionEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EquipmentOptionEpoxyModel that = (EquipmentOptionEpoxyModel) o;
        // The name is compared in a null-safe way, so two rows without a name are equal on this
        // field.
        if ((equipmentName != null ? !equipmentName.equals(that.equipmentName) : that.equipmentName != null)) {
            return false;
        }
        if (equipmentImageResource != that.equipmentImageResource) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        // The listener is compared only by whether it is present. buildModels creates a new
        // anonymous listener on every build, so comparing instances would mark every row as
        // changed each time. With this check, a row differs only in name, image, selection or the
        // presence of a listener.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode(){
        // The hash mixes the same fields as equals, using only the presence of the listener, so
        // models that are equal hash the same. For example, two rows that differ only in their
        // listener objects get the same value.
        int result = super.hashCode() * 28629151;
        result = result + (equipmentName != null ? equipmentName.hashCode() : 0);
        result = 31 * result + equipmentImageResource;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
    
    @Override public String toString(){
        StringBuilder b = new StringBuilder("EquipmentOptionModel_{");
        b.append("equipmentName=").append(equipmentName);
        b.append(", ").append("equipmentImageResource=").append(equipmentImageResource);
        b.append(", ").append("selected=").append(selected);
        b.append(", ").append("clickListener=").append(clickListener);
        b.append("}").append(super.toString());
        return b.toString() ;
    }
    
    @Override public void addTo(EpoxyController controller){
        super.addTo(controller) ;
        // Runs only after super.addTo has added the model, and is given the same controller.
        addWithDebugValidation(controller) ;
    }
}
