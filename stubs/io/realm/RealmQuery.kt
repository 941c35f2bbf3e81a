// Part of the stand-in for Realm (io.realm:realm-android), which cannot be had here: its native
// core does not load on the JVM. Holds only the query members the app calls.
package io.realm

/**
 * A mutable query: each condition or sort is added to this query, which is also returned.
 * Results are the stored instances themselves.
 */
class RealmQuery<E : RealmObject> internal constructor(private val clazz: Class<E>) {
    private val conditions = mutableListOf<(E) -> Boolean>()
    private var order: Comparator<E>? = null

    /**
     * Unknown field names throw only in findAll, with objects stored; Realm throws here.
     */
    fun equalTo(fieldName: String, value: Int): RealmQuery<E> = where { fieldValue(it, fieldName) == value }

    fun equalTo(fieldName: String, value: Boolean): RealmQuery<E> = where { fieldValue(it, fieldName) == value }

    fun lessThan(fieldName: String, value: Int): RealmQuery<E> = where { (fieldValue(it, fieldName) as Int) < value }

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> = apply {
        val ascending = compareBy<E> { fieldValue(it, fieldName) as Comparable<*>? }
        order = if (sortOrder == Sort.ASCENDING) ascending else ascending.reversed()
    }

    fun findAll(): RealmResults<E> {
        val matches = RealmStore.objectsOf(clazz).map(clazz::cast).filter { item -> conditions.all { it(item) } }
        return RealmResults(order?.let { matches.sortedWith(it) } ?: matches)
    }

    fun findFirst(): E? = findAll().firstOrNull()

    private fun where(condition: (E) -> Boolean) = apply { conditions += condition }
}
