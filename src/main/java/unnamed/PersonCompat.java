/*
 * Keeps a person's name, icon, uri, key and bot and important flags in public mutable fields, and
 * converts them to an android.app.Person or a Bundle. Identity is based on the key when either
 * side has one, and otherwise on the remaining fields other than the icon.
 */
package unnamed;

import android.app.Person;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

/**
 * Represents a person.
 */
public class PersonCompat {

    /**
     * Builds a platform {@link Person} from a {@link PersonCompat}.
     */
    public static class PlatformPersonFactory {

        public static Person toPlatformPerson(PersonCompat person) {
            // A null icon stays null on the builder; otherwise IconCompat.toIcon supplies the
            // platform icon. Every other field is copied as stored.
            return new Person.Builder()
                    .setName(person.getName())
                    .setIcon(person.getIcon() != null ? person.getIcon().toIcon() : null)
                    .setUri(person.getUri())
                    .setKey(person.getKey())
                    .setBot(person.isBotFlag())
                    .setImportant(person.isImportantFlag())
                    .build();
        }
    }

    /**
     * The fields are public and mutable, so assigning them after the object is placed in a hash
     * set or map changes its equals and hashCode results.
     */
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    public CharSequence getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public String getKey() {
        return key;
    }

    public boolean isBotFlag() {
        return isBot;
    }

    public boolean isImportantFlag() {
        return isImportant;
    }

    public IconCompat getIcon() {
        return icon;
    }

    /**
     * Converts a {@link PersonCompat} into a {@link android.app.Person}.
     */
    public Person toPlatformPerson() {
        // Gives the same result as the static factory method applied to this object.
        return PersonCompat.PlatformPersonFactory.toPlatformPerson(this);
    }

    /**
     * Compares by {@link #getKey} if either person has one, otherwise by {@link #getName},
     * {@link #getUri}, {@link #isBotFlag} and {@link #isImportantFlag}.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof PersonCompat)) {
            return false;
        }
        PersonCompat otherPerson = (PersonCompat) other;
        String key = getKey();
        String otherKey = otherPerson.getKey();
        // If only one side has a key, Objects.equals(key, null) is false, so a keyed person and an
        // unkeyed person never compare equal.
        if (key != null || otherKey != null) {
            return Objects.equals(key, otherKey);
        }
        // Names are compared as strings through Objects.toString, so a String and another
        // CharSequence with the same characters match. The icon is not compared.
        return Objects.equals(Objects.toString(getName()), Objects.toString(otherPerson.getName()))
                && Objects.equals(getUri(), otherPerson.getUri())
                && Objects.equals(
                Boolean.valueOf(isBotFlag()),
                Boolean.valueOf(otherPerson.isBotFlag()))
                && Objects.equals(
                Boolean.valueOf(isImportantFlag()),
                Boolean.valueOf(otherPerson.isImportantFlag()));
    }

    /**
     * Hashes {@link #getKey()} if present, otherwise the name, uri and both flags.
     */
    @Override
    public int hashCode() {
        String key = getKey();
        if (key != null) {
            // A keyed person hashes only its key, in line with equals, which compares keys alone
            // when either is present.
            return key.hashCode();
        }
        // The icon is left out of the hash, as it is left out of equals.
        return Objects.hash(getName(), getUri(), isBotFlag(), isImportantFlag());
    }

    /**
     * Returns the uri, else the name prefixed with "name:", else an empty string.
     */
    public String getDisplayName() {
        // Example: a null uri with name "x" gives "name:x"; a non-null uri wins even when a name
        // is set.
        return uri != null
                ? uri
                : name != null
                        ? "name:" + name
                        : "";
    }

    /**
     * Saves a PersonCompat into a Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(NAME_KEY, name);
        // A null icon is stored as a null bundle under the icon key.
        bundle.putBundle(ICON_KEY, icon != null ? icon.toBundle() : null);
        bundle.putString(URI_KEY, uri);
        bundle.putString(KEY_KEY, key);
        bundle.putBoolean("", isBot);
        bundle.putBoolean(IS_IMPORTANT_KEY, isImportant);
        return bundle;
    }

    /**
     * These are the keys under which toBundle stores each field, so any reader of the bundle has
     * to use the same strings.
     */
    private static final String NAME_KEY = "name";
    private static final String URI_KEY = "uri";
    private static final String KEY_KEY = "key";
    private static final String ICON_KEY = "icon";
    private static final String IS_IMPORTANT_KEY = "isImportant";

}
