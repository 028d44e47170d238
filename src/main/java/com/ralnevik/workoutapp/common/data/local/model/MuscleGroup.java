package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

import unnamed.MuscleGroupRealmProxyInterface;
import unnamed.u06;
import unnamed.x06;

/**
 * Persistent muscle group keyed by id; the name doubles as the key for the Muscle value.
 */
public class MuscleGroup extends u06 implements MuscleGroupRealmProxyInterface {

  public static final String ID = "id";
  public static final String NAME = "name";

  private String id;
  private String name;

  public MuscleGroup() {
    if (this instanceof x06) {
      ((x06) this).b();
    }
  }

  public String getId() {
    return realmGet$id();
  }

  /**
   * Derived from the stored name on each call, so renaming the group changes the muscle it maps
   * to.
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
