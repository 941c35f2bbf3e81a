package su.raltaro.BodaApp

import android.os.Looper
import android.view.View
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import su.raltaro.BodaApp.data.RealmConfig
import su.raltaro.BodaApp.data.models.CategoryRealmModel

@RunWith(AppHostRunner::class)
class AppStartTest {

    @Test
    fun startShowsBottomBarWithNewsList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.application is BodaApp)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(4, bar.menu.size())
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.newsListFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun startSeedsSubcategoriesAndCategoriesAndASecondStartKeepsTheFlags() {
        clearStore()
        (RuntimeEnvironment.getApplication() as BodaApp).onCreate()
        settleMainLooper()
        val repository = SharedRepository()
        val subcategories = runBlocking { repository.getSubcategoriesList() }
        assertEquals((1..22).toList() + 26, subcategories.map { it.id })
        assertEquals(listOf("Общество", "Спорт", "Красота"), listOf(0, 1, 22).map { subcategories[it].name })
        val categories = Realm.getInstance(RealmConfig.getConfiguration()).where(CategoryRealmModel::class.java).findAll()
        assertEquals(listOf(1 to "Новости", 2 to "Статьи"), categories.map { it.id to it.name })

        runBlocking { repository.updateSubcategoryState(1, false) }
        (RuntimeEnvironment.getApplication() as BodaApp).onCreate()
        settleMainLooper()
        assertEquals(listOf(1), runBlocking { repository.getSubcategoriesList() }.filterNot { it.selected }.map { it.id })
    }

    @Test
    fun detailsHideTheBottomBarAndReselectingATabNavigatesToItsRoot() {
        val server = startNewsServer()
        val activity = launchMain()
        activity.tapRow(0)
        assertEquals(View.GONE, activity.bottomBar.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        settleMainLooper()
        assertEquals(View.VISIBLE, activity.bottomBar.visibility)

        activity.selectTab(R.id.settingsFragment)
        val entry = activity.navController.currentBackStackEntry
        activity.selectTab(R.id.settingsFragment)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        assertTrue(entry !== activity.navController.currentBackStackEntry)
        server.stop()
    }
}
