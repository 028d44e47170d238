/*
 * Declares a Realm library module that includes every Realm model class of this library.
 */
package com.ralnevik.workoutapp.common.data;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public final class CommonRealmModule {

}
