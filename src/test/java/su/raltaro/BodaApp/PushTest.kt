package su.raltaro.BodaApp

import newsapi.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController.NewsHeaderInfoEpoxyModel

@RunWith(AppHostRunner::class)
class PushTest {

    private lateinit var server: NewsApiServer

    @Before
    fun setUp() {
        clearStore()
        server = startNewsServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun pushIdOpensThatMaterialOnce() {
        val activity = launchMain(postId = "109")
        assertEquals(R.id.materialDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals(109, (activity.list.models.first() as NewsHeaderInfoEpoxyModel).newsId)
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
