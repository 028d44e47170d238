// In-memory stand-in for Realm's Kotlin extensions (io.realm.kotlin): reified where/createObject,
// and flows that emit the current object or collection, then again after each commit that
// changes it.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(primaryKeyValue: Any?): T =
    this.createObject(T::class.java, primaryKeyValue)

fun <T : RealmModel> T?.toFlow(): Flow<T?> {
    val model = this
    if (model !is RealmObject || !model.isManaged) return flowOf(model)
    return callbackFlow {
        val listener = RealmChangeListener<T> { trySend(it) }
        trySend(model)
        RealmObject.addChangeListener(model as T, listener)
        awaitClose { RealmObject.removeChangeListener(model as T, listener) }
    }
}

/**
 * Emits the live results themselves, at once and after each change, whereas Realm's default flow
 * factory emits frozen copies.
 */
fun <T> RealmResults<T>.toFlow(): Flow<RealmResults<T>> = callbackFlow {
    val listener = RealmChangeListener<RealmResults<T>> { trySend(it) }
    trySend(this@toFlow)
    addChangeListener(listener)
    awaitClose { removeChangeListener(listener) }
}

fun <T> RealmList<T>.toFlow(): Flow<RealmList<T>> {
    if (!isManaged) return flowOf(this)
    return callbackFlow {
        val listener = RealmChangeListener<RealmList<T>> { trySend(it) }
        trySend(this@toFlow)
        addChangeListener(listener)
        awaitClose { removeChangeListener(listener) }
    }
}

fun <T : RealmModel> T?.asFlow(): Flow<T?> = toFlow()

fun <T> RealmResults<T>.asFlow(): Flow<RealmResults<T>> = toFlow()

fun <T> RealmList<T>.asFlow(): Flow<RealmList<T>> = toFlow()
