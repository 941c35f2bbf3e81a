/*
 * One stored block of an article body, ordered by orderingNumber; it has no primary key.
 */
package su.raltaro.BodaApp.data.models

import io.realm.RealmObject

open class BodyBlockRealmModel(
    var orderingNumber: Int = 0,
    var typeBlock: String = "",
    var contentBlock: String = ""
) : RealmObject()
