/*
 * Declares adding and removing observers of ObservedValue. Registration and notification are left
 * to implementations.
 */
package unnamed;

public interface ObserverRegistry {
    public void addObserver(Observer<ObservedValue> observer);

    public void removeObserver(Observer<ObservedValue> observer);
}
