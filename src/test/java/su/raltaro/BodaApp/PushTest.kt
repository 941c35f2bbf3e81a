/*
 * Checks that a post id passed at launch opens that material's details once, with Flags.PUSH_ID
 * back at 0 afterwards and going back landing on the news list. A null or non-numeric id leaves
 * the app on the news list.
 */
package su.raltaro.BodaApp

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController.NewsHeaderInfoEpoxyModel

@RunWith(AppHostRunner::class)
class PushTest {

    @get:Rule
    val news = NewsServerRule()

    @Test
    fun pushIdOpensThatMaterialOnce() {
        val activity = launchMain(postId = "109")
        assertEquals(R.id.materialDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals(109, (activity.list.models.first() as NewsHeaderInfoEpoxyModel).newsId)
        // The flag is back at 0 once the material has opened, so it is not opened a second time.
        assertEquals(0, Flags.PUSH_ID)

        activity.onBackPressedDispatcher.onBackPressed()
        settleMainLooper()
        assertEquals(R.id.newsListFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun missingOrNonNumericPushIdOpensNothing() {
        for (postId in listOf(null, "abc")) {
            val activity = launchMain(postId)
            assertEquals(R.id.newsListFragment, activity.navController.currentDestination?.id)
            assertEquals(0, Flags.PUSH_ID)
        }
    }
}
