/*
 * Pairs a getter and a setter for each stored reminder field: seven weekday flags, the enabled
 * flag, hourOfDay and minute as plain ints, and the string id and type. Primitive fields cannot
 * hold null, so only id and type can carry null.
 */
package unnamed;

/**
 * Accessors of the stored Reminder fields (Realm proxy interface).
 */
public interface ReminderRealmProxyInterface {
    boolean realmGet$enabled();
    boolean realmGet$friday();
    int realmGet$hourOfDay();
    String realmGet$id();
    int realmGet$minute();
    boolean realmGet$monday();
    boolean realmGet$saturday();
    boolean realmGet$sunday();
    boolean realmGet$thursday();
    boolean realmGet$tuesday();
    String realmGet$type();
    boolean realmGet$wednesday();
    void realmSet$enabled(boolean value);
    void realmSet$friday(boolean value);
    void realmSet$hourOfDay(int value);
    void realmSet$id(String value);
    void realmSet$minute(int value);
    void realmSet$monday(boolean value);
    void realmSet$saturday(boolean value);
    void realmSet$sunday(boolean value);
    void realmSet$thursday(boolean value);
    void realmSet$tuesday(boolean value);
    void realmSet$type(String value);
    void realmSet$wednesday(boolean value);
}
