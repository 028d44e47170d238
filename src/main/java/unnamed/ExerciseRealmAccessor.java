package unnamed;

public interface ExerciseRealmAccessor {
    /**
     * Accessors for the stored exercise fields: id, name, category and thumbnail URL.
     */
    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$category();

    public void realmSet$category(String value);

    public String realmGet$thumbnailUrl();

    public void realmSet$thumbnailUrl(String value);
}
