// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. The base class of the app's models.
package io.realm

abstract class RealmObject
