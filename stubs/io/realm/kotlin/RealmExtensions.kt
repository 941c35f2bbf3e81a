// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. The coroutine extension the app calls.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmStore

/** Runs [transaction] as one transaction: one at a time across the process, under the store's lock. */
suspend fun Realm.executeTransactionAwait(transaction: (Realm) -> Unit) {
    // A throwing transaction keeps its earlier writes here; Realm rolls them back.
    synchronized(RealmStore) { transaction(this) }
}
