package su.raltaro.BodaApp

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.runBlocking
import newsapi.NewsApiServer
import org.junit.rules.ExternalResource
import su.raltaro.BodaApp.data.DataLayer
import su.raltaro.BodaApp.epoxy.MaterialListItemEpoxyModel

/** Empties the process-wide store that earlier tests filled. */
fun clearStore() = runBlocking { DataLayer().realmClient.clearData(false) }

/** Each test starts on an empty store with the news API stand-in running; it stops afterwards. */
class NewsServerRule : ExternalResource() {
    lateinit var server: NewsApiServer

    override fun before() {
        // Stored materials win over the server, so leftovers from an earlier test would hide the
        // server's data.
        clearStore()
        server = startNewsServer()
    }

    override fun after() = server.stop()
}

/** The list of the current screen. */
val MainActivity.list: RecyclerView
    get() = listOf(R.id.newsEpoxyRecyclerView, R.id.newsDetailEpoxyRecyclerView, R.id.settingsPageEpoxyRecyclerView)
        .firstNotNullOf { findViewById<RecyclerView>(it) }

val MainActivity.bottomBar: BottomNavigationView
    get() = findViewById(R.id.bottomNavigationView)

/** Taps row [index] of the current list, as a user does. */
fun MainActivity.tapRow(index: Int) {
    // getChildAt counts attached views, so index 0 is the first row only while the list is
    // scrolled to the top.
    list.getChildAt(index).performClick()
    settleMainLooper()
}

/** Picks a tab of the bottom bar, as a user does. */
fun MainActivity.selectTab(itemId: Int) {
    // This goes through the same listener as a tap, including the reselect case when the tab is
    // already picked.
    bottomBar.selectedItemId = itemId
    settleMainLooper()
}

/** The material ids of the rows of the current list. */
fun MainActivity.rowIds() = list.models.map { (it as MaterialListItemEpoxyModel).materialId }

/**
 * Works only when the adapter is an Epoxy controller adapter; any other adapter throws
 * ClassCastException.
 */
val RecyclerView.models: List<EpoxyModel<*>>
    get() = (adapter as EpoxyControllerAdapter).copyOfModels
