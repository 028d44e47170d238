package unnamed;

import com.ralnevik.workoutapp.R;

public class PaddingModel extends EpoxyModelBase implements EpoxyModelProvider<EpoxyModelBase.ModelHolder> {

    @Override
    public int l() {
        return R.layout.item_padding;
    }



    @Override
    public void E(EpoxyModelBase.ModelHolder modelHolder) {
        super.E(modelHolder);
    }

    public PaddingModel setSpacing(EpoxyModelBase.SpacingValue spacing) {
        // Keep the y() call ahead of the write, as the other setters rely on this order.
        y();
        // The base field l is what equals, hashCode and toString read, so changing it changes
        // model identity.
        this.l = spacing;
        return this;
    }

    @Override
    public PaddingModel s(long id) {
        super.s(id);
        return this;
    }

    public PaddingModel setId(CharSequence key) {
        super.t(key);
        return this;
    }

    public PaddingModel setStyle(com.airbnb.epoxy.e.b styleBuilder) {
        super.D(styleBuilder);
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
        // Null-safe comparison: two models that both have null spacing count as equal.
        if ((this.l == null) ? (that.l != null) : !this.l.equals(that.l)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = super.hashCode();
        // A null spacing adds 0, which keeps hashCode consistent with equals.
        _hash = 28629151 * _hash + (this.l != null ? this.l.hashCode() : 0);
        return _hash;
    }

    @Override
    public void f(com.airbnb.epoxy.d holder) {
        super.f(holder);
        // g runs after the base f, so it sees the holder already processed by the base.
        g(holder);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaddingModel_{");
        builder.append("spacing=").append(this.l);
        builder.append("}").append(super.toString());
        return builder.toString();
    }

    @Override
    public EpoxyModelBase.ModelHolder J() {
        return new EpoxyModelBase.ModelHolder();
    }

    @Override
    public void a(EpoxyModelBase.ModelHolder holder, int position) {
        // Both checks report a change during binding with the item position; the message differs
        // only by phase.
        F("The model was changed during the bind call.", position);
    }

    @Override
    public void b(ModelController controller, EpoxyModelBase.ModelHolder holder, int position) {
        F("The model was changed between being added to the controller and being bound.", position);
    }
}
