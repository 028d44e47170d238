/*
 * Pairs a URL with the platform it belongs to as a Realm object. The platform is stored as its
 * getValue() string and turned back into an enum by scanning Platform.getEntries().
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.Platform;

import unnamed.LinkRealmAccessor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Link extends RealmObject implements LinkRealmAccessor {

  public static final String PLATFORM = "platform";
  public static final String URL = "url";

  private String platform;
  private String url;

  public Link() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Platform getPlatform() {
    // Scans the entries in order, comparing each entry's value with the stored string. Returns
    // null when none matches, so an unrecognised stored value does not throw.
    for (Platform val : Platform.getEntries()) {
      if (val.getValue().equals(realmGet$platform())) {
        return val;
      }
    }
    return null;
  }

  public String getUrl() {
    return realmGet$url();
  }

  public void setPlatform(Platform platform) {
    // Stores getValue() rather than the enum text, because that is what getPlatform matches on;
    // null clears it.
    this.realmSet$platform(platform != null ? platform.getValue() : null);
  }

  public void setUrl(String url) {
    this.realmSet$url(url);
  }

  @Override
  public String realmGet$platform() {
    return platform;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  @Override
  public void realmSet$platform(String string) {
    platform = string;
  }

  @Override
  public void realmSet$url(String string) {
    url = string;
  }
}
