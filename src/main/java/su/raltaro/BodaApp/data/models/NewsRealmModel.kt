/*
 * Realm entity for a news item keyed by id, with its body held as a RealmList of blocks. The
 * default values give Realm a no-argument constructor, and saveForOffline starts false.
 */
package su.raltaro.BodaApp.data.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NewsRealmModel(
    @PrimaryKey
    var id: Int = 0,
    var title: String = "",
    var imageUrl: String = "",
    var imageFigcaption: String = "",
    var descr: String = "",
    var postLink: String = "",
    var datePosting: String = "",
    var category: String = "",
    var subcategory: String = "",
    var bodyBlocks: RealmList<BodyBlockRealmModel> = RealmList<BodyBlockRealmModel>(),
    var saveForOffline: Boolean = false
) : RealmObject()
