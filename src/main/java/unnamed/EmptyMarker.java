package unnamed;

/**
 * Carries no state; only its type is used.
 * Has no members; it is used only as a type.
 */
public final class EmptyMarker {
}
