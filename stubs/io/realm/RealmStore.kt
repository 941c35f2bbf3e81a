// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. The process-wide in-memory store behind every Realm instance.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field

/**
 * Objects are kept per exact class, in insertion order. Every operation, and every transaction,
 * holds the monitor of this object, so the store can be used from several threads.
 */
internal object RealmStore {
    private val objectsByClass = mutableMapOf<Class<*>, MutableList<RealmObject>>()

    fun objectsOf(clazz: Class<*>): List<RealmObject> = synchronized(this) {
        objectsByClass[clazz].orEmpty().toList()
    }

    fun insertOrUpdate(realmObject: RealmObject) {
        synchronized(this) {
            val stored = objectsByClass.getOrPut(realmObject.javaClass) { mutableListOf() }
            val key = primaryKeyField(realmObject.javaClass)
            val index = if (key == null) -1 else stored.indexOfFirst { key.get(it) == key.get(realmObject) }
            // Keeps the caller's instance, so later changes to it show in the store; Realm copies
            // on insert.
            if (index >= 0) stored[index] = realmObject else stored.add(realmObject)
        }
    }

    fun delete(objects: Collection<RealmObject>) {
        synchronized(this) {
            objectsByClass.values.forEach { stored -> stored.removeAll { candidate -> objects.any { it === candidate } } }
        }
    }

    fun deleteAll() {
        synchronized(this) { objectsByClass.clear() }
    }

    private fun primaryKeyField(clazz: Class<*>): Field? =
        fieldsOf(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
}

/** The declared fields of the class and its superclasses, made accessible. */
private fun fieldsOf(clazz: Class<*>): Sequence<Field> =
    generateSequence<Class<*>>(clazz) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .onEach { it.isAccessible = true }

/** Reads the field called [name] from [realmObject]; an unknown name throws. */
internal fun fieldValue(realmObject: RealmObject, name: String): Any? =
    fieldsOf(realmObject.javaClass).first { it.name == name }.get(realmObject)
