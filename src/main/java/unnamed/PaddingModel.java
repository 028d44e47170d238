/*
 * Epoxy model for a padding item whose only own state is the spacing value. It inflates
 * item_padding, creates a plain ModelHolder, and adds spacing to the equality, hashing and text
 * form inherited from the base model. Setters return this for chaining, and the pre-bind and
 * post-bind hooks check that the model has not changed since it was added to a controller.
 */
package unnamed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

public class PaddingModel extends EpoxyModelBase implements GeneratedModel<EpoxyModelBase.ModelHolder> {

    @Override
    public int getDefaultLayout() {
        return R.layout.item_padding;
    }



    @Override
    public void unbind(EpoxyModelBase.ModelHolder modelHolder) {
        super.unbind(modelHolder);
    }

    public PaddingModel setSpacing(EpoxyModelBase.SpacingValue spacing) {
        // Keep the onMutation() call ahead of the write, as the other setters rely on this order.
        onMutation();
        // The base field spacing is what equals, hashCode and toString read, so changing it
        // changes model identity.
        this.spacing = spacing;
        return this;
    }

    @Override
    public PaddingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the base's CharSequence id overload, unlike id(long) above, so a string key can serve
     * as the model id.
     */
    public PaddingModel setId(CharSequence key) {
        super.id(key);
        return this;
    }

    public PaddingModel applySpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback styleBuilder) {
        super.spanSizeOverride(styleBuilder);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaddingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaddingModel that = (PaddingModel) o;
        // Null-safe: two models with null spacing compare equal, and null against non-null
        // differs.
        if ((this.spacing == null) ? (that.spacing != null) : !this.spacing.equals(that.spacing)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = super.hashCode();
        // With a base hash of 1 and null spacing this gives 28629151; larger base hashes overflow
        // and wrap in int arithmetic.
        _hash = 28629151 * _hash + (this.spacing != null ? this.spacing.hashCode() : 0);
        return _hash;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // addWithDebugValidation runs after the base addTo, so it sees the holder already processed
        // by the base.
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaddingModel_{");
        builder.append("spacing=").append(this.spacing);
        // The base model's text follows the closing brace, giving PaddingModel_{spacing=...} and
        // then the base output.
        builder.append("}").append(super.toString());
        return builder.toString();
    }

    @Override
    public EpoxyModelBase.ModelHolder createNewHolder(ViewParent parent) {
        return new EpoxyModelBase.ModelHolder();
    }

    @Override
    public void handlePostBind(EpoxyModelBase.ModelHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Both bind hooks run the same check with different messages, so the message shows whether the
     * change came before binding or during it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, EpoxyModelBase.ModelHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
