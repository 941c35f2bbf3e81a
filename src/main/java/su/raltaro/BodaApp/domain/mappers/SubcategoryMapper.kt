/*
 * Copies a subcategory's id, name and selected flag, field for field, between
 * SubcategoryRealmModel and SubcategoryItem.
 */
package su.raltaro.BodaApp.domain.mappers

import su.raltaro.BodaApp.data.models.SubcategoryRealmModel
import su.raltaro.BodaApp.domain.models.SubcategoryItem

object SubcategoryMapper {
    /**
     * Reads the Realm object's fields into a new domain item and leaves the Realm object
     * unchanged.
     */
    fun buildFrom(subcategoryRealmModel: SubcategoryRealmModel): SubcategoryItem {
        return SubcategoryItem(subcategoryRealmModel.id,
            subcategoryRealmModel.name,
            subcategoryRealmModel.selected)
    }

    /**
     * Only builds a new Realm object and does not write it to the database.
     */
    fun convertToRealmModel(subcategoryItem: SubcategoryItem): SubcategoryRealmModel {
        return SubcategoryRealmModel(
            subcategoryItem.id,
            subcategoryItem.name,
            subcategoryItem.selected)
    }
}
