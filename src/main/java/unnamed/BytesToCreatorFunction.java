/*
 * A one-argument function object: the untyped invoke casts its argument to byte[], parses a
 * HolderProto and has DualListHolder.FACTORY convert it.
 */
package unnamed;

public final class BytesToCreatorFunction extends ArityBase implements ThrowableHandler {

    public BytesToCreatorFunction() {
        super(1);
    }

    public final ProtoParcelable invoke(byte[] bytes) {
        HolderProto proto = HolderProto.parseFrom(bytes);
        DualListHolder.Factory factory = DualListHolder.FACTORY;
        return factory.fromProto(proto);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((byte[]) value);
    }
}
