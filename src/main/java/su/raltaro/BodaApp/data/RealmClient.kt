/*
 * Wraps one Realm instance in suspend functions. Each function runs its query or write inside
 * executeTransactionAwait and maps stored NewsRealmModel and SubcategoryRealmModel rows to domain
 * items through NewsMapper and SubcategoryMapper. On news rows, the saveForOffline flag also
 * serves as the favorite marker: storing a news item keeps the flag already saved,
 * setNewStateForFavorite toggles it, getFavoritesNews reads flagged rows and clearData can spare
 * them. Subcategory rows carry a selected flag that is toggled and filtered the same way. The two
 * create methods seed fixed category and subcategory rows only when their table has no rows at
 * all.
 */
package su.raltaro.BodaApp.data

import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.executeTransactionAwait
import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.data.models.CategoryRealmModel
import su.raltaro.BodaApp.data.models.NewsRealmModel
import su.raltaro.BodaApp.data.models.SubcategoryRealmModel
import su.raltaro.BodaApp.domain.mappers.NewsMapper
import su.raltaro.BodaApp.domain.mappers.SubcategoryMapper
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.domain.models.SubcategoryItem

/**
 * Each method opens its own transaction on realmInstance, so a sequence of calls is not atomic as
 * a whole.
 */
class RealmClient(private val realmInstance: Realm) {

    /**
     * The existing row is looked up before the write so that overwriting a news item does not
     * reset its saveForOffline flag.
     */
    suspend fun storeNewsItem(newsItem: NewsItem) {
        realmInstance.executeTransactionAwait { realm ->
            val previousInformation =
                realm.where(NewsRealmModel::class.java).equalTo("id", newsItem.id).findFirst()
            // A new id has no previous row, so the flag starts as false. A row already stored with
            // true keeps true when the same id is stored again.
            val savedForOfflineFlag = previousInformation?.saveForOffline?: false
            realm.insertOrUpdate(NewsMapper.convertToRealmModel(newsItem, savedForOfflineFlag))
        }
    }

    /**
     * newsItem is assigned inside the transaction block and read only after
     * executeTransactionAwait returns. It stays null when no row has this id.
     */
    suspend fun getNewsItemById(newsItemId: Int): NewsItem? {
        var newsItem: NewsItem? = null
        realmInstance.executeTransactionAwait { realm ->
            realm.where(NewsRealmModel::class.java).equalTo("id", newsItemId)
                .findFirst()?.let { realmEntity ->
                newsItem = NewsMapper.buildFrom(realmEntity)
            }
        }
        return newsItem
    }

    /**
     * Previous means the largest stored id below newsId. With stored ids 3, 7 and 9, newsId 9
     * gives 7 and newsId 3 gives null.
     */
    suspend fun getPreviousNewsItem(newsId: Int): NewsItem? {
        var newsItem: NewsItem? = null
        realmInstance.executeTransactionAwait { realm ->
            realm.where(NewsRealmModel::class.java).lessThan("id", newsId)
                .sort("id", Sort.DESCENDING)
                .findFirst()?.let { realmEntity ->
                newsItem = NewsMapper.buildFrom(realmEntity)
            }
        }
        return newsItem
    }

    /**
     * With saveOfflineNews true, only news not marked saveForOffline is deleted and every other
     * stored type is kept; with false, the whole Realm is emptied, favorites included.
     */
    suspend fun clearData(saveOfflineNews: Boolean) {
        realmInstance.executeTransactionAwait { realm ->
            if (!saveOfflineNews) {
                realm.deleteAll()
            } else {
                realm.where(NewsRealmModel::class.java)
                    .equalTo("saveForOffline", false).findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * An id with no stored row is ignored without any signal. Otherwise the flag is changed on the
     * found row and the row is written back with insertOrUpdate.
     */
    suspend fun setNewStateForFavorite(newsId: Int, newState: Boolean) {
        realmInstance.executeTransactionAwait { realm ->
            realm.where(NewsRealmModel::class.java).equalTo("id", newsId).findFirst()?.let {
                it.saveForOffline = newState
                realm.insertOrUpdate(it)
            }
        }
    }

    /**
     * Only flagged rows are returned, highest id first, which is the same descending order that
     * getPreviousNewsItem walks.
     */
    suspend fun getFavoritesNews(): List<NewsItem> {
        val list = arrayListOf<NewsItem>()
        realmInstance.executeTransactionAwait { realm ->
            realm.where(NewsRealmModel::class.java)
                .equalTo("saveForOffline", true)
                .sort("id", Sort.DESCENDING)
                .findAll().forEach { item ->
                list.add(NewsMapper.buildFrom(item))
            }
        }
        return list
    }

    /**
     * Works like setNewStateForFavorite: a missing subcategory id changes nothing.
     */
    suspend fun setNewStateForSubcategory(subcategoryId: Int, newState: Boolean) {
        realmInstance.executeTransactionAwait { realm ->
            realm.where(SubcategoryRealmModel::class.java).equalTo("id", subcategoryId)
                .findFirst()?.let {
                    it.selected = newState
                    realm.insertOrUpdate(it)
            }
        }
    }

    /**
     * With the default false, every subcategory is returned in ascending id order. With true, the
     * selected filter is applied to request before sorting.
     */
    suspend fun getSubcategoriesList(onlySelected: Boolean = false): List<SubcategoryItem> {
        val list = arrayListOf<SubcategoryItem>()
        realmInstance.executeTransactionAwait { realm ->
            val request = realm.where(SubcategoryRealmModel::class.java)
            if (onlySelected) {
                request.equalTo("selected", true)
            }
            request.sort("id", Sort.ASCENDING).findAll().forEach { item ->
                list.add(SubcategoryMapper.buildFrom(item))
            }
        }
        return list
    }

    /**
     * The check and the insert run in two separate transactions. Any single existing category row
     * skips seeding, even when one of the two seeded ids is absent.
     */
    suspend fun createCategoriesIfNotExist() {
        var categoriesExists = false
        realmInstance.executeTransactionAwait { realm ->
            val categories = realm.where(CategoryRealmModel::class.java).findAll()
            categoriesExists = categories.isNotEmpty()
        }
        if (categoriesExists) return
        val mockList = arrayListOf(
            CategoryRealmModel(Constants.NEWS_CATEGORY_ID, "Новости"),
            CategoryRealmModel(Constants.ARTICLES_CATEGORY_ID, "Статьи"),
        )
        realmInstance.executeTransactionAwait { realm ->
            realm.insertOrUpdate(mockList)
        }
    }

    /**
     * Follows the same pattern as createCategoriesIfNotExist. The seeded ids run from 1 to 22 and
     * then jump to 26, so getSubcategoriesList lists 26 last.
     */
    suspend fun createSubcategoriesIfNotExist() {
        var subcategoriesExists = false
        realmInstance.executeTransactionAwait { realm ->
            val subcategories = realm.where(SubcategoryRealmModel::class.java).findAll()
            subcategoriesExists = subcategories.isNotEmpty()
        }
        if (subcategoriesExists) return
        val mockList = arrayListOf(
            SubcategoryRealmModel(1, "Общество"),
            SubcategoryRealmModel(2, "Спорт"),
            SubcategoryRealmModel(3, "Технологии"),
            SubcategoryRealmModel(4, "Наука"),
            SubcategoryRealmModel(5, "Игры"),
            SubcategoryRealmModel(6, "Музыка"),
            SubcategoryRealmModel(7, "Литература"),
            SubcategoryRealmModel(8, "Кино"),
            SubcategoryRealmModel(9, "Культура"),
            SubcategoryRealmModel(10, "Мода"),
            SubcategoryRealmModel(11, "Знаменитости"),
            SubcategoryRealmModel(12, "Психология"),
            SubcategoryRealmModel(13, "Здоровье"),
            SubcategoryRealmModel(14, "Авто"),
            SubcategoryRealmModel(15, "Дом"),
            SubcategoryRealmModel(16, "Хобби"),
            SubcategoryRealmModel(17, "Еда"),
            SubcategoryRealmModel(18, "Дизайн"),
            SubcategoryRealmModel(19, "Фотографии"),
            SubcategoryRealmModel(20, "Юмор"),
            SubcategoryRealmModel(21, "Природа"),
            SubcategoryRealmModel(22, "Путешествия"),
            SubcategoryRealmModel(26, "Красота"),
        )
        realmInstance.executeTransactionAwait { realm ->
            realm.insertOrUpdate(mockList)
        }
    }
}
