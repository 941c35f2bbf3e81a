// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. Marks the field that insertOrUpdate matches objects on.
package io.realm.annotations

// FIELD only, so that on a primary-constructor property Kotlin puts it on the backing field,
// where the store finds it by reflection.
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
