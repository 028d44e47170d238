/*
 * Two-value choice between letting the user pick exactly one muscle or several.
 */
package unnamed;

/**
 * How many muscles the muscle sheet (MusclesFragment) lets the user pick.
 */
public enum SelectionMode {
    SINGLE_SELECTION,
    MULTI_SELECTION
}
