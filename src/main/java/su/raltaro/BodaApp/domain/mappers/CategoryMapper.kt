/*
 * Copies a category's id, name and selected flag, field for field, between its Realm model and its
 * domain item.
 */
package su.raltaro.BodaApp.domain.mappers

import su.raltaro.BodaApp.data.models.CategoryRealmModel
import su.raltaro.BodaApp.domain.models.CategoryItem

object CategoryMapper {
    fun buildFrom(categoryRealmModel: CategoryRealmModel): CategoryItem {
        return CategoryItem(categoryRealmModel.id,
            categoryRealmModel.name,
            categoryRealmModel.selected)
    }

    /**
     * Only builds a new Realm object and does not write it to the database.
     */
    fun convertToRealmModel(categoryItem: CategoryItem): CategoryRealmModel {
        return CategoryRealmModel(
            categoryItem.id,
            categoryItem.name,
            categoryItem.selected)
    }
}
