/*
 * Immutable holder for code, name and label strings. The constructor takes code first, unlike the
 * order of the fields.
 */
package unnamed;

public class NameBundle {
    public final String name;
    public final String label;
    public final String code;

    public NameBundle(String code, String name, String label) {
        this.name = name;
        this.label = label;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

}
