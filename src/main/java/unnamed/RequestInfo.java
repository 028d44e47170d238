package unnamed;

/**
 * Immutable request descriptor whose four fields all go through checkNotNull at construction.
 * toKeyString joins group, key and variant with '#' in that order: group "a", key "b" and variant
 * "c" give "a#b#c". The type is not part of that string.
 */
public final class RequestInfo {

    public final String key;
    public final String group;
    public final String variant;
    public final RequestType type;

    public RequestInfo(String key, String group, String variant, RequestType type) {
        this.key = Checks.checkNotNull(key);
        this.group = Checks.checkNotNull(group);
        this.variant = Checks.checkNotNull(variant);
        this.type = Checks.checkNotNull(type);
    }

    public String getVariant() {
        return this.variant;
    }

    public String getGroup() {
        return this.group;
    }

    public String toKeyString() {
        return String.format("%s#%s#%s", group, key, variant);
    }

    public String getKey() {
        return this.key;
    }

    public RequestType getType() {
        return this.type;
    }
}
