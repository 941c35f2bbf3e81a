// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. The list a query finds, holding only the members the app calls.
package io.realm

/**
 * A fixed snapshot here; Realm's results update live.
 */
class RealmResults<E : RealmObject> internal constructor(private val items: List<E>) : List<E> by items {

    /** Removes these objects from the store. */
    fun deleteAllFromRealm() {
        RealmStore.delete(items)
    }
}
