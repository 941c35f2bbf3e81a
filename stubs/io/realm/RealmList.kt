// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. A plain mutable list used as a model field type.
package io.realm

class RealmList<E> : ArrayList<E>()
