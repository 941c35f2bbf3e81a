/*
 * Converts article body blocks between network JSON, Realm storage and domain form, copying each
 * block's type and content in list order. Only the Realm conversion adds data: each block's
 * position in the list, so the third block is stored with index 2.
 */
package su.raltaro.BodaApp.domain.mappers

import io.realm.RealmList

import su.raltaro.BodaApp.data.models.BodyBlockRealmModel
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.network.response.NewsResponseItemJSON

object BodyBlocksMapper {
    /**
     * Produces one domain block per JSON block, in the same order. An empty input gives an empty
     * list.
     */
    fun buildFrom(bodyBlocks: List<NewsResponseItemJSON.BodyBlockResponseItemJSON>): List<NewsItem.BodyBlock> {
        val domainBodyBlocks: MutableList<NewsItem.BodyBlock> = mutableListOf()

        bodyBlocks.forEach {
            domainBodyBlocks.add(NewsItem.BodyBlock(it.typeBlock, it.contentBlock))
        }

        return domainBodyBlocks
    }

    /**
     * Follows the RealmList's own order and does not sort by the stored index.
     */
    fun buildFrom(bodyBlocks: RealmList<BodyBlockRealmModel>): List<NewsItem.BodyBlock> {
        val domainBodyBlocks: MutableList<NewsItem.BodyBlock> = mutableListOf()

        bodyBlocks.forEach {
            domainBodyBlocks.add(NewsItem.BodyBlock(it.typeBlock, it.contentBlock))
        }

        return domainBodyBlocks
    }

    fun convertToRealmModel(bodyBlocks: List<NewsItem.BodyBlock>): RealmList<BodyBlockRealmModel> {
        val realmBodyBlocks: RealmList<BodyBlockRealmModel> = RealmList()

        // The index is the block's zero-based position in the domain list.
        bodyBlocks.forEachIndexed { index, bodyBlock ->
            realmBodyBlocks.add(BodyBlockRealmModel(index, bodyBlock.typeBlock, bodyBlock.contentBlock))
        }

        return realmBodyBlocks
    }
}
