package unnamed;

public final class TargetFragmentException extends FragmentException {
    public TargetFragmentException(Fragment f) {
        super(f, "Attempting to get target fragment from fragment " + f);
    }
}
