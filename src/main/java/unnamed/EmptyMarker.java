package unnamed;

/**
 * Carries no state; only its type is used.
 */
public final class EmptyMarker {
}
