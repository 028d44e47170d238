/*
 * Stores a muscle group as a Realm object with a primary-key id and a name, and routes the
 * accessors through realmGet$ and realmSet$ so that overrides of those methods take effect.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

import unnamed.MuscleGroupRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class MuscleGroup extends RealmObject implements MuscleGroupRealmProxyInterface {

  public static final String ID = "id";
  public static final String NAME = "name";

  @PrimaryKey
  private String id;
  private String name;

  public MuscleGroup() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getId() {
    return realmGet$id();
  }

  /**
   * Reads the same name as getName but passes it through Muscle.convert, so the stored name also
   * serves as the key for the Muscle value.
   */
  public Muscle getMuscle() {
    return Muscle.convert(realmGet$name());
  }

  public String getName() {
    return realmGet$name();
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public void setName(String name) {
    realmSet$name(name);
  }
}
