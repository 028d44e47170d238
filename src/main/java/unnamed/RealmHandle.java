package unnamed;

/**
 * Declares a pair of calls that open and close a realm.
 */
public interface RealmHandle {

    void openRealm();

    void closeRealm();

}
