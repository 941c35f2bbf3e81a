// Stand-in for Realm (io.realm:realm-android), which cannot be had here: its native core does not
// load on the JVM. An in-memory store holding only the members the app calls.
package io.realm

import android.content.Context

/**
 * Every instance works on the one in-memory [RealmStore] of the process, so instances opened by
 * different callers see each other's writes.
 */
class Realm private constructor() {

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(clazz)

    /** Replaces the stored object of the same class with an equal @PrimaryKey field, else adds it. */
    fun insertOrUpdate(realmObject: RealmObject) {
        // No transaction is required here; Realm throws outside one.
        RealmStore.insertOrUpdate(realmObject)
    }

    fun insertOrUpdate(objects: Collection<RealmObject>) {
        objects.forEach { RealmStore.insertOrUpdate(it) }
    }

    fun deleteAll() {
        RealmStore.deleteAll()
    }

    companion object {
        /** Nothing to set up for an in-memory store. */
        @JvmStatic
        fun init(context: Context) {
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm()
    }
}
