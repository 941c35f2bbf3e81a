/*
 * Checks where SharedRepository takes a material from. It uses the store before the server and the
 * store alone once the server is stopped. It gives nothing when the server lacks the id or is
 * down, and it loads the next page when the store has nothing older.
 */
package su.raltaro.BodaApp

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import su.raltaro.BodaApp.data.DataLayer
import su.raltaro.BodaApp.domain.models.NewsItem

@RunWith(AppHostRunner::class)
class SharedRepositoryTest {

    @get:Rule
    val news = NewsServerRule()

    @Test
    fun materialReadOnceIsServedFromTheStoreWhenTheServerIsDown() = runBlocking {
        val title = SharedRepository().getNewsById(115)!!.title
        news.server.stop()
        assertEquals(title, SharedRepository().getNewsById(115)?.title)
    }

    @Test
    fun storedMaterialWinsOverTheServer() = runBlocking {
        // The stored item with id 115 is returned instead of the server's, as its Stored title
        // shows.
        DataLayer().realmClient.storeNewsItem(NewsItem(id = 115, title = "Stored"))
        assertEquals("Stored", SharedRepository().getNewsById(115)?.title)
    }

    @Test
    fun failedOrUnsuccessfulCallsGiveNothing() = runBlocking {
        val repository = SharedRepository()
        assertNull(repository.getNewsById(999))
        // A missing id gives null and leaves nothing in the store.
        assertNull(DataLayer().realmClient.getNewsItemById(999))
        news.server.stop()
        assertNull(repository.getNewsById(114))
        assertTrue(repository.getNewsList(0, Constants.NEWS_CATEGORY_ID, 0).isEmpty())
    }

    @Test
    fun previousNewsLoadsTheNextPageWhenTheStoreHasNothingOlder() = runBlocking {
        // With an empty store, asking for the news before 115 fetches 114; afterwards the store
        // answers for 104 with 103, so the next page was stored as well.
        assertEquals(114, SharedRepository().getPreviousNews(115, Constants.NEWS_CATEGORY_ID)?.id)
        assertEquals(103, DataLayer().realmClient.getPreviousNewsItem(104)?.id)
    }
}
