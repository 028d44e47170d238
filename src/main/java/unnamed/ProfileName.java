/*
 * Wraps a profile name string; nameOf reads it from an instance.
 */
package unnamed;

public final class ProfileName {
    public final String name;

    public ProfileName(String str) {
        this.name = str;
    }

    public static String nameOf(ProfileName profileName) {
        return profileName.name;
    }
}
