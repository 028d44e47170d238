/*
 * Abstract base with no members; subclasses gain Cloneable and Marker.
 */
package unnamed;

public abstract class BaseModel implements Cloneable, Marker {
}
