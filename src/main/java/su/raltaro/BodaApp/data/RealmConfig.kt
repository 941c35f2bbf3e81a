/*
 * Builds the Realm configuration at schema REALM_VERSION. When the schema needs migration, the
 * stored data is deleted instead of migrated.
 */
package su.raltaro.BodaApp.data

import io.realm.RealmConfiguration

const val REALM_VERSION = 2L

class RealmConfig {

    companion object {
        fun getConfiguration(): RealmConfiguration {
            return RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(REALM_VERSION)
                .build()
        }
    }
}
