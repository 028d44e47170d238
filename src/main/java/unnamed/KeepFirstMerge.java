package unnamed;

public final class KeepFirstMerge extends ArityLambda implements TwoArgFunction {
    public static final KeepFirstMerge instance = new KeepFirstMerge();

    /**
     * Ignores b, so the value already present always wins a merge.
     */
    public final Boolean keepFirst(Boolean a, boolean b) {
        return a;
    }

    public KeepFirstMerge() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return keepFirst((Boolean) o, (Boolean) o1);
    }
}
