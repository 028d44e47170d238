/*
 * Holds a user's profile: an id, a name, short and long biography text, a profile photo value and
 * a list of Link objects. Each public getter reads through the matching realmGet$ accessor rather
 * than the field, and only the realmSet$ methods write the fields. A subclass that overrides that
 * accessor pair therefore sees every read and write. The string constants hold the exact field
 * names, for use wherever fields are referred to by name.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.ModelBase;
import io.realm.ObjectList;
import io.realm.UserProxy;
import io.realm.internal.ManagedMarker;

public class User extends ModelBase implements UserProxy {

    /**
     * Each constant's value equals the name of the field it describes, so renaming a field without
     * updating its constant breaks any lookup by that name.
     */
    public static final String ID = "id";
    public static final String LINKS = "links";
    public static final String LONG_BIO = "longBio";
    public static final String NAME = "name";
    public static final String PROFILE_PHOTO = "profilePhoto";
    public static final String SHORT_BIO = "shortBio";

    private String id;
    private ObjectList<Link> links;
    private String longBio;
    private String name;
    private String profilePhoto;
    private String shortBio;

    /**
     * Plain instances skip the ManagedMarker branch and start with every field null.
     */
    public User() {
        // Managed proxies need their object context injected on creation
        if (this instanceof ManagedMarker) {
            ((ManagedMarker) this).a();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public ObjectList<Link> getLinks() {
        return realmGet$links();
    }

    public String getLongBio() {
        return realmGet$longBio();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getProfilePhoto() {
        return realmGet$profilePhoto();
    }

    public String getShortBio() {
        return realmGet$shortBio();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public ObjectList<Link> realmGet$links() {
        return links;
    }

    @Override
    public String realmGet$longBio() {
        return longBio;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$profilePhoto() {
        return profilePhoto;
    }

    @Override
    public String realmGet$shortBio() {
        return shortBio;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$links(ObjectList<Link> links) {
        this.links = links;
    }

    @Override
    public void realmSet$longBio(String longBio) {
        this.longBio = longBio;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$profilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    @Override
    public void realmSet$shortBio(String shortBio) {
        this.shortBio = shortBio;
    }
}
