/*
 * Realm-backed record of a muscle group holding a string id and a name; getMuscle turns the stored
 * name into a Muscle through Muscle.convert on every call rather than caching it.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

import io.realm.M0_2;
import io.realm.e0_2;
import io.realm.internal.q_2;

public class MuscleGroup extends e0_2 implements M0_2 {

    public static final String ID = "id";
    public static final String NAME = "name";

    private String id;
    private String name;

    /**
     * Runs a() only when the runtime object is also a q_2; a plain instance skips it.
     */
    public MuscleGroup() {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
    }

    public Muscle getMuscle() {
        return Muscle.convert(realmGet$name());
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
}
