/*
 * Checks the paged material lists: the first page of the news tab, newest first, and opening
 * details with the tapped id; the articles tab; loading the next page on scroll; the loading row
 * while the server is down; and the page keys of NewsDataSource, called directly inside
 * runBlocking with the articles category.
 */
package su.raltaro.BodaApp

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import su.raltaro.BodaApp.datasources.NewsDataSource
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.epoxy.LoadingEpoxyModel
import su.raltaro.BodaApp.epoxy.MaterialListItemEpoxyModel

@RunWith(AppHostRunner::class)
class MaterialsListTest {

    @get:Rule
    val news = NewsServerRule()

    @Test
    fun newsListShowsNewestNewsFirstAndOpensDetailsOnTap() {
        val activity = launchMain()
        // The first page holds ten news ids; 112, 108 and 104 are missing because they are
        // articles, which the next test lists.
        assertEquals(listOf(115, 114, 113, 111, 110, 109, 107, 106, 105, 103), activity.rowIds())
        val first = activity.list.models[0] as MaterialListItemEpoxyModel
        assertEquals("Жители собрали библиотеку во дворе", first.title)

        activity.tapRow(0)
        assertEquals(R.id.materialDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals(115, activity.navController.currentBackStackEntry?.arguments?.getInt("newsId"))
    }

    @Test
    fun articlesTabListsTheArticles() {
        val activity = launchMain()
        activity.selectTab(R.id.articlesListFragment)
        assertEquals(listOf(112, 108, 104), activity.rowIds())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = launchMain()
        // Position 9 is the last row of the ten-row first page; reaching it loads the next page,
        // which ends with 102 and 101.
        activity.list.scrollToPosition(9)
        settleMainLooper()
        assertEquals(listOf(102, 101), activity.rowIds().takeLast(2))
    }

    @Test
    fun loadingRowStaysWhileNothingHasCome() {
        // The rule has started the server, so it is stopped before launch, and with no response
        // the list keeps only the loading row.
        news.server.stop()
        val activity = launchMain()
        assertEquals(listOf(LoadingEpoxyModel::class.java), activity.list.models.map { it.javaClass })
    }

    @Test
    fun nextPageKeyIsTheLastIdAndAnEmptyPageEndsPaging() {
        // Both keys start at 0 rather than null, so the assertions at the end can only pass if the
        // callbacks ran.
        var firstKey: Int? = 0
        var nextKey: Int? = 0
        runBlocking {
            val source = NewsDataSource(this, SharedRepository(), Constants.ARTICLES_CATEGORY_ID, 0)
            source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false),
                object : PageKeyedDataSource.LoadInitialCallback<Int, NewsItem>() {
                    override fun onResult(data: List<NewsItem>, previousPageKey: Int?, nextPageKey: Int?) {
                        firstKey = nextPageKey
                    }

                    // The initial load must report through the three-key onResult; reaching this
                    // positioned variant fails the test.
                    override fun onResult(data: List<NewsItem>, position: Int, totalCount: Int,
                                          previousPageKey: Int?, nextPageKey: Int?) = throw AssertionError()
                })
            // 104 is the key the initial load returned, the last and oldest article id; the page
            // after it is empty, so the adjacent key is null and paging ends.
            source.loadAfter(PageKeyedDataSource.LoadParams(104, 10),
                object : PageKeyedDataSource.LoadCallback<Int, NewsItem>() {
                    override fun onResult(data: List<NewsItem>, adjacentPageKey: Int?) {
                        nextKey = adjacentPageKey
                    }
                })
        }
        assertEquals(104, firstKey)
        assertNull(nextKey)
    }
}
