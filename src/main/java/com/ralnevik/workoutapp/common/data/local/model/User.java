/*
 * Stores a user profile as a Realm object with a primary-key id, a short and a long bio, a name, a
 * profile photo string and a list of Link objects. Each is exposed through a plain getter and
 * setter with no checks.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {
    /**
     * The six constants match the six field names one for one, so field-name strings can be taken
     * from here.
     */
    public static final String ID = "id";
    public static final String SHORT_BIO = "shortBio";
    public static final String LONG_BIO = "longBio";
    public static final String NAME = "name";
    public static final String PROFILE_PHOTO = "profilePhoto";
    public static final String LINKS = "links";

    @PrimaryKey
    private String id;
    private String shortBio;
    private String longBio;
    private String name;
    private String profilePhoto;
    /**
     * setLinks swaps in the given list reference as a whole; it does not merge entries into the
     * current list.
     */
    private RealmList<Link> links;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortBio() {
        return shortBio;
    }

    public void setShortBio(String shortBio) {
        this.shortBio = shortBio;
    }

    public String getLongBio() {
        return longBio;
    }

    public void setLongBio(String longBio) {
        this.longBio = longBio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public RealmList<Link> getLinks() {
        return links;
    }

    public void setLinks(RealmList<Link> links) {
        this.links = links;
    }
}
