/*
 * Serves news items and subcategories by checking the local Realm store first and falling back to
 * the network API, storing whatever it fetches. getNewsList gets a page of ids from the API and
 * resolves each one through getNewsById, so each item it returns is also in the local store.
 * getPreviousNews relies on that side effect: after a local miss, it loads the page after newsId
 * and queries the store again. Favorite and subcategory state is read and changed through the
 * local store alone.
 */
package su.raltaro.BodaApp

import su.raltaro.BodaApp.data.DataLayer
import su.raltaro.BodaApp.domain.mappers.NewsMapper
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.domain.models.SubcategoryItem
import su.raltaro.BodaApp.network.NetworkLayer

class SharedRepository {

    private val dataLayer = DataLayer()
    private val networkLayer = NetworkLayer()


    /**
     * Returns the stored item if there is one. Otherwise it fetches the item from the API, maps it
     * with NewsMapper and stores it before returning. On a failed or unsuccessful response it
     * returns null and stores nothing.
     */
    suspend fun getNewsById(newsId: Int): NewsItem? {

        return dataLayer.realmClient.getNewsItemById(newsId) ?: run {
            val apiResponse = networkLayer.apiClient.getNewsById(newsId)
            if (apiResponse.failed || !apiResponse.isSuccessful) {
                return null
            }

            return NewsMapper.buildFrom(apiResponse.body).also {
                dataLayer.realmClient.storeNewsItem(it)
            }
        }
    }

    private suspend fun getNewsIdList(lastNewsId: Int, categoryId: Int, subcategoryId: Int): List<Int> {
        val apiResponse = networkLayer.apiClient.getNewsIdList(lastNewsId, categoryId, subcategoryId)

        // A network failure and an error status both give an empty list, so callers get no ids
        // rather than an error.
        if (apiResponse.failed || !apiResponse.isSuccessful) {
            return emptyList()
        }

        return apiResponse.body
    }

    suspend fun getNewsList(lastNewsId: Int, categoryId: Int, subcategoryId: Int, loadOnlyStored: Boolean = false): List<NewsItem> {
        val result = mutableListOf<NewsItem>()

        val newsIdList = getNewsIdList(lastNewsId, categoryId, subcategoryId)
        // Ids whose lookup returns null are skipped, so the result can be shorter than newsIdList.
        // Order follows the API's id order, with one lookup at a time.
        for (itemId in newsIdList) {
            getNewsById(itemId)?.let { newsItem ->
                result.add(newsItem)
            }
        }

        return result
    }

    suspend fun getPreviousNews(newsId: Int, categoryId: Int, subcategoryId: Int = 0): NewsItem? {

        return dataLayer.realmClient.getPreviousNewsItem(newsId) ?: run {
            // Not stored yet: load the following page so its items get stored, then look again
            getNewsList(newsId, categoryId, subcategoryId)

            // This can still be null if the page load stored nothing that the store treats as
            // previous.
            return dataLayer.realmClient.getPreviousNewsItem(newsId)
        }
    }

    suspend fun updateFavoriteState(newsId: Int, newState: Boolean) {
        dataLayer.realmClient.setNewStateForFavorite(newsId, newState)
    }

    suspend fun getFavoritesNews(): List<NewsItem> = dataLayer.realmClient.getFavoritesNews()

    suspend fun getSubcategoriesList(): List<SubcategoryItem> = dataLayer.realmClient.getSubcategoriesList()

    /**
     * The true flag is the only difference from getSubcategoriesList.
     */
    suspend fun getSelectedSubcategoriesList(): List<SubcategoryItem> = dataLayer.realmClient.getSubcategoriesList(true)

    suspend fun updateSubcategoryState(subcategoryId: Int, newState: Boolean) {
        dataLayer.realmClient.setNewStateForSubcategory(subcategoryId, newState)
    }
}
