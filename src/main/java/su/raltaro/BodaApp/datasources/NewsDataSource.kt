/*
 * Pages news for one category and subcategory into a Paging PageKeyedDataSource, fetching each
 * page from the repository inside the given coroutine scope. The first page is requested with key
 * 0, and each later key is the id of the last item on the previous page. An empty page ends
 * paging.
 */
package su.raltaro.BodaApp.datasources

import androidx.paging.PageKeyedDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import su.raltaro.BodaApp.SharedRepository
import su.raltaro.BodaApp.domain.models.NewsItem

class NewsDataSource (private val coroutineScope: CoroutineScope, private val repository: SharedRepository,
                      private val categoryId: Int, private val subcategoryId: Int) : PageKeyedDataSource<Int, NewsItem>() {

    /**
     * True only while invalidate() runs; each load reads it when its coroutine body runs.
     */
    private var loadOnlyCachedNews: Boolean = false

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NewsItem>
    ) {
        // Returns at once; the callback fires when the repository call completes.
        coroutineScope.launch {
                val items = repository.getNewsList(0, categoryId, subcategoryId, loadOnlyCachedNews)

                // Null previous and next keys tell paging there is nothing to load in either
                // direction.
                if (items.isEmpty()) {
                    callback.onResult(listOf(), null, null)
                    return@launch
                }

            // Next key is the last item's id, so a page ending with id 57 makes loadAfter request
            // key 57. The null previous key keeps paging forward-only.
            callback.onResult(items, null, items.last().id)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NewsItem>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NewsItem>) {
        coroutineScope.launch {
                val items = repository.getNewsList(params.key, categoryId, subcategoryId, loadOnlyCachedNews)

                // A null next key stops further loadAfter calls.
                if (items.isEmpty()) {
                    callback.onResult(items, null)
                    return@launch
                }

            callback.onResult(items, items.last().id)
        }
    }

    override fun invalidate() {
        loadOnlyCachedNews = true
        super.invalidate()
        loadOnlyCachedNews = false
    }
}
