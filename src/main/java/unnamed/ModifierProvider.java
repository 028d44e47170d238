/*
 * Extends d.b with one factory method that yields a ProvidedModifier.
 */
package unnamed;

public interface ModifierProvider extends androidx.compose.ui.d.b {
    ProvidedModifier createModifier();
}
