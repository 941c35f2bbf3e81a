/*
 * Checks favourites end to end: the heart in the details screen marks the material as saved in the
 * store, and the saved tab then lists and opens it. The saved tab shows a single empty-state row
 * when there are no favourites and otherwise lists them newest first. Clearing the store keeps or
 * drops favourites as asked. NewsServerRule empties the store and starts the news server before
 * each test.
 */
package su.raltaro.BodaApp

import android.widget.ImageView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import su.raltaro.BodaApp.data.DataLayer
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.epoxy.SavedMaterialsListEpoxyController.EmptyFavoritesInfoEpoxyModel

@RunWith(AppHostRunner::class)
class FavouritesTest {

    @get:Rule
    val news = NewsServerRule()

    @Test
    fun heartInDetailsStoresTheFavouriteThatTheSavedTabOpens() {
        val activity = launchMain()
        activity.tapRow(0)
        val heart = activity.findViewById<ImageView>(R.id.savingForOfflineDetailedIndicatorImageView)
        heart.performClick()
        settleMainLooper()
        // Robolectric's shadow records which drawable resource the heart shows, so this proves the
        // view was updated; the next line checks the store for 115, the material opened from row
        // 0.
        assertEquals(R.drawable.saved_for_offline_icon, shadowOf(heart.drawable).createdFromResId)
        assertEquals(true, runBlocking { DataLayer().realmClient.getNewsItemById(115)?.saveForOffline })

        activity.onBackPressedDispatcher.onBackPressed()
        activity.selectTab(R.id.savedMaterialsListFragment)
        assertEquals(listOf(115), activity.rowIds())
        activity.tapRow(0)
        assertEquals(115, activity.navController.currentBackStackEntry?.arguments?.getInt("newsId"))
    }

    @Test
    fun savedTabListsFavouritesNewestFirstOrTellsThereAreNone() {
        val empty = launchMain()
        empty.selectTab(R.id.savedMaterialsListFragment)
        assertEquals(listOf(EmptyFavoritesInfoEpoxyModel::class.java), empty.list.models.map { it.javaClass })

        runBlocking {
            val repository = SharedRepository()
            // The materials are fetched first so that the store holds them before their favourite
            // flag is set; 109 stays unflagged and must not be listed.
            listOf(103, 115, 109).forEach { repository.getNewsById(it) }
            repository.updateFavoriteState(103, true)
            repository.updateFavoriteState(115, true)
        }
        val activity = launchMain()
        activity.selectTab(R.id.savedMaterialsListFragment)
        // 103 was flagged first, yet 115 leads, so the list does not follow the order in which
        // favourites were set.
        assertEquals(listOf(115, 103), activity.rowIds())
    }

    @Test
    fun clearingKeepsFavouritesOnlyWhenAskedTo() = runBlocking {
        val client = DataLayer().realmClient
        client.storeNewsItem(NewsItem(id = 1))
        client.storeNewsItem(NewsItem(id = 2))
        client.setNewStateForFavorite(2, true)
        // Storing item 2 again after flagging it must keep the flag, because clearData(true) below
        // still returns it, now with the new title.
        client.storeNewsItem(NewsItem(id = 2, title = "refreshed"))

        client.clearData(true)
        assertNull(client.getNewsItemById(1))
        assertEquals(listOf("refreshed"), client.getFavoritesNews().map { it.title })
        // clearData(false) drops favourites as well, leaving the favourites list empty.
        client.clearData(false)
        assertTrue(client.getFavoritesNews().isEmpty())
    }
}
