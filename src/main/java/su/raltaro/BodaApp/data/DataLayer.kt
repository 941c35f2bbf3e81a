/*
 * Opens a Realm with the shared configuration at construction and wraps it in a RealmClient.
 */
package su.raltaro.BodaApp.data

import io.realm.Realm

class DataLayer {
    private val realmConfig = RealmConfig.getConfiguration()
    private val realmInstance = Realm.getInstance(realmConfig)

    val realmClient = RealmClient(realmInstance)
}
