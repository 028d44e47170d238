/*
 * A stateless singleton standing for the active pending state, whose string form is "Active".
 */
package unnamed;

public final class ActiveState implements PendingState {
    public static final ActiveState INSTANCE = new ActiveState();
    
    @Override
    public String toString() {
        return "Active";
    }
}
