/*
 * Realm object that pairs a platform's stored name with a URL.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.Platform;

import io.realm.RealmObject;

public class Link extends RealmObject {
    public static final String PLATFORM = "platform";
    public static final String URL = "url";

    private String platform;
    private String url;

    /**
     * Returns the first Platform whose value equals the stored string. If none match, including
     * when the stored string is null, it returns null.
     */
    public Platform getPlatform() {
        for (Platform p : Platform.getEntries()) {
            if (p.getValue().equals(platform)) {
                return p;
            }
        }
        return null;
    }

    public String getUrl() {
        return url;
    }
}
