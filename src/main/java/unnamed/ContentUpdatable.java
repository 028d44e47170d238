/*
 * Declares a single callback for pushing a ContentNode into an implementer.
 */
package unnamed;

public interface ContentUpdatable extends androidx.compose.ui.d.b {
    void update(ContentNode content);
}
