// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. Holds only the builder calls the app makes.
package io.realm

/** The in-memory store has no file, schema or migration, so the settings are not kept. */
class RealmConfiguration private constructor() {

    class Builder {
        fun deleteRealmIfMigrationNeeded(): Builder = this

        /**
         * A negative version is accepted here; Realm throws.
         */
        fun schemaVersion(schemaVersion: Long): Builder = this

        fun build(): RealmConfiguration = RealmConfiguration()
    }
}
