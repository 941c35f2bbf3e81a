/*
 * Checks what a start of the app sets up: the application class, a four-item bottom bar opening on
 * the news list, the subcategories and categories the application's onCreate writes to the store,
 * and bottom-bar visibility and tab reselection during navigation. This class has no
 * NewsServerRule, so the test that needs news starts its own server and stops it at the end.
 */
package su.raltaro.BodaApp

import android.view.View
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import su.raltaro.BodaApp.data.RealmConfig
import su.raltaro.BodaApp.data.models.CategoryRealmModel

@RunWith(AppHostRunner::class)
class AppStartTest {

    @Test
    fun startShowsBottomBarWithNewsList() {
        val activity = launchMain()

        assertTrue(activity.application is BodaApp)
        assertEquals(4, activity.bottomBar.menu.size())
        assertEquals(R.id.newsListFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun startSeedsSubcategoriesAndCategoriesAndASecondStartKeepsTheFlags() {
        // The store is shared by the whole process, so it is emptied first and the seeding below
        // starts from nothing.
        clearStore()
        (RuntimeEnvironment.getApplication() as BodaApp).onCreate()
        settleMainLooper()
        val repository = SharedRepository()
        val subcategories = runBlocking { repository.getSubcategoriesList() }
        // The expected ids are 1 through 22 followed by 26, 23 entries in all, so indexes 0, 1 and
        // 22 on the next line are the first, second and last of them.
        assertEquals((1..22).toList() + 26, subcategories.map { it.id })
        assertEquals(listOf("Общество", "Спорт", "Красота"), listOf(0, 1, 22).map { subcategories[it].name })
        val categories = Realm.getInstance(RealmConfig.getConfiguration()).where(CategoryRealmModel::class.java).findAll()
        assertEquals(listOf(1 to "Новости", 2 to "Статьи"), categories.map { it.id to it.name })

        // Subcategory 1 is turned off before the second onCreate, and the last assertion expects
        // it to be the only unselected one, so a repeated start must not reset existing flags.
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
        // Selecting the tab that is already selected must give a new back stack entry for the same
        // destination, which the identity check below tests.
        activity.selectTab(R.id.settingsFragment)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        assertTrue(entry !== activity.navController.currentBackStackEntry)
        server.stop()
    }
}
