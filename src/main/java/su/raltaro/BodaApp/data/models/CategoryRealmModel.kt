/*
 * Realm entity for a category keyed by id; selected defaults to true, so new categories start
 * selected.
 */
package su.raltaro.BodaApp.data.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CategoryRealmModel (
    @PrimaryKey
    var id: Int = 0,
    var name: String = "",
    var selected: Boolean = true
) : RealmObject()
