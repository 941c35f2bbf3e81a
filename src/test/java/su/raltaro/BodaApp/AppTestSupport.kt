package su.raltaro.BodaApp

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.runBlocking
import newsapi.NewsApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import su.raltaro.BodaApp.data.DataLayer
import java.io.File

/** The news API stand-in on the sample materials, with the app pointed at it. */
fun startNewsServer(): NewsApiServer =
    NewsApiServer(File("stubs/newsapi/materials.json")).also { System.setProperty("boda.baseUrl", it.baseUrl) }

/** Empties the process-wide store that earlier tests filled. */
fun clearStore() = runBlocking { DataLayer().realmClient.clearData(false) }

/** Starts MainActivity as the launcher does, with an optional "postId" extra. */
fun launchMain(postId: String? = null): MainActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    postId?.let { intent.putExtra("postId", it) }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settleMainLooper() }
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** The list of the current screen. */
val MainActivity.list: RecyclerView
    get() = listOf(R.id.newsEpoxyRecyclerView, R.id.newsDetailEpoxyRecyclerView, R.id.settingsPageEpoxyRecyclerView)
        .firstNotNullOf { findViewById<RecyclerView>(it) }

val MainActivity.bottomBar: BottomNavigationView
    get() = findViewById(R.id.bottomNavigationView)

/** Taps row [index] of the current list, as a user does. */
fun MainActivity.tapRow(index: Int) {
    list.getChildAt(index).performClick()
    settleMainLooper()
}

/** Picks a tab of the bottom bar, as a user does. */
fun MainActivity.selectTab(itemId: Int) {
    bottomBar.selectedItemId = itemId
    settleMainLooper()
}

val RecyclerView.models: List<EpoxyModel<*>>
    get() = (adapter as EpoxyControllerAdapter).copyOfModels
