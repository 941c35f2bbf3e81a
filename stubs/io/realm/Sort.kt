// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
