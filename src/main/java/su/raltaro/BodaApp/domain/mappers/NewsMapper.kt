/*
 * Converts news articles from network JSON or Realm storage into domain NewsItem objects, and
 * domain items back into Realm models. Body block lists are handed to BodyBlocksMapper. Every
 * other field is copied unchanged.
 */
package su.raltaro.BodaApp.domain.mappers

import su.raltaro.BodaApp.data.models.NewsRealmModel
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.network.response.NewsResponseItemJSON

object NewsMapper {
    /**
     * No offline flag is passed here, because the JSON response carries none.
     */
    fun buildFrom(response: NewsResponseItemJSON): NewsItem {
        return NewsItem(response.id,
            response.title,
            response.imageUrl,
            response.imageFigcaption,
            response.descr,
            response.postLink,
            response.datePosting,
            response.category,
            response.subcategory,
            BodyBlocksMapper.buildFrom(response.bodyBlocks))
    }

    /**
     * Carries the stored saveForOffline flag over to the domain item.
     */
    fun buildFrom(newsRealmModel: NewsRealmModel): NewsItem {
        return NewsItem(newsRealmModel.id,
            newsRealmModel.title,
            newsRealmModel.imageUrl,
            newsRealmModel.imageFigcaption,
            newsRealmModel.descr,
            newsRealmModel.postLink,
            newsRealmModel.datePosting,
            newsRealmModel.category,
            newsRealmModel.subcategory,
            BodyBlocksMapper.buildFrom(newsRealmModel.bodyBlocks),
            newsRealmModel.saveForOffline)
    }

    /**
     * The offline flag comes from the caller, not from newsItem, so the same item can be stored
     * with either value.
     */
    fun convertToRealmModel(newsItem: NewsItem, savedForOffline: Boolean): NewsRealmModel {
        return NewsRealmModel(newsItem.id,
            newsItem.title,
            newsItem.imageUrl,
            newsItem.imageFigcaption,
            newsItem.descr,
            newsItem.postLink,
            newsItem.datePosting,
            newsItem.category,
            newsItem.subcategory,
            BodyBlocksMapper.convertToRealmModel(newsItem.bodyBlocks),
            savedForOffline)
    }
}
