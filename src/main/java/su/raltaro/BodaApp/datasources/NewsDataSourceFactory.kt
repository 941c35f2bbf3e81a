/*
 * Builds a new NewsDataSource each time paging asks for one, with the same repository, scope and
 * category filters.
 */
package su.raltaro.BodaApp.datasources

import androidx.paging.DataSource

import kotlinx.coroutines.CoroutineScope

import su.raltaro.BodaApp.SharedRepository
import su.raltaro.BodaApp.domain.models.NewsItem

class NewsDataSourceFactory (private val repository: SharedRepository,
                             private val coroutineScope: CoroutineScope,
                             private val categoryId: Int,
                             private var subcategoryId: Int) : DataSource.Factory<Int, NewsItem>() {
    /**
     * Paging calls this again after each invalidation, because an invalidated source cannot be
     * reused.
     */
    override fun create(): DataSource<Int, NewsItem> {
        return NewsDataSource(coroutineScope, repository, categoryId, subcategoryId)
    }
}
