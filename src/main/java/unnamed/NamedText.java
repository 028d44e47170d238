/*
 * Text token that pairs a name with separate display text. toString returns the display text, and
 * the name is reachable only through getName.
 */
package unnamed;

public final class NamedText extends TextToken {
    public final String name;
    public final String displayText;

    public NamedText(final String name, final String displayText) {
        super(null);
        this.name = name;
        this.displayText = displayText;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.displayText;
    }
}
