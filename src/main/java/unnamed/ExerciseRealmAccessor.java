/*
 * Declares a getter and setter pair, in Realm's realmGet$ and realmSet$ form, for each of the
 * eighteen stored exercise fields, so code can read and write every field through its pair.
 */
package unnamed;

import io.realm.RealmList;

public interface ExerciseRealmAccessor {
    /**
     * Accessors for the stored exercise fields.
     */
    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$category();

    public void realmSet$category(String value);

    public String realmGet$thumbnailUrl();

    public void realmSet$thumbnailUrl(String value);

    /**
     * custom and deleted are primitive booleans, so they cannot hold null.
     */
    public boolean realmGet$custom();

    public void realmSet$custom(boolean value);

    public boolean realmGet$deleted();

    public void realmSet$deleted(boolean value);

    public String realmGet$standardResolutionUrl();

    public void realmSet$standardResolutionUrl(String value);

    public String realmGet$equipment();

    public void realmSet$equipment(String value);

    /**
     * The four list fields use raw RealmList, so their element types are not checked at compile
     * time.
     */
    public RealmList realmGet$equipmentRequired();

    public void realmSet$equipmentRequired(RealmList value);

    public RealmList realmGet$primaryMuscleGroups();

    public void realmSet$primaryMuscleGroups(RealmList value);

    public RealmList realmGet$secondaryMuscleGroups();

    public void realmSet$secondaryMuscleGroups(RealmList value);

    public RealmList realmGet$emphasizedRegions();

    public void realmSet$emphasizedRegions(RealmList value);

    /**
     * experienceLevel and rating are boxed Integer, so unlike the booleans they may be null.
     */
    public Integer realmGet$experienceLevel();

    public void realmSet$experienceLevel(Integer value);

    public String realmGet$instructions();

    public void realmSet$instructions(String value);

    public String realmGet$mechanicsType();

    public void realmSet$mechanicsType(String value);

    public String realmGet$modality();

    public void realmSet$modality(String value);

    public Integer realmGet$rating();

    public void realmSet$rating(Integer value);

    public String realmGet$stretchType();

    public void realmSet$stretchType(String value);
}
