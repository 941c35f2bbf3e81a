/*
 * Checks the material details screen: the row order built for material 115 from its body blocks,
 * ad banners, a share button and the header of the previous material appended after it; the share
 * chooser; the splitting of a blockquote into quote and footer; and list blocks becoming one row
 * per item with distinct ids. openNewestDetails scrolls to the last row before the models are
 * read. The last two tests bind a model to an inflated view or drive the controller directly, with
 * no screen.
 */
package su.raltaro.BodaApp

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import su.raltaro.BodaApp.ads.AdsLoader
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController.NewsBlockquote
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController.NewsDetailedListItem
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController.NewsHeaderInfoEpoxyModel

@RunWith(AppHostRunner::class)
class MaterialDetailsTest {

    @get:Rule
    val news = NewsServerRule()

    /** Opens the details of the newest news from the list and scrolls to their end. */
    private fun openNewestDetails(): MainActivity {
        val activity = launchMain()
        activity.tapRow(0)
        activity.list.scrollToPosition(activity.list.models.size - 1)
        settleMainLooper()
        return activity
    }

    @Test
    fun detailsShowHeaderBannersEveryBlockTypeAndAppendThePreviousMaterial() {
        val models = openNewestDetails().list.models
        // Index 15 is the SharingButton and index 16 the header of material 114, the next one in
        // the newest-first list; the share test clicks position 15 for that reason.
        assertEquals(listOf("NewsHeaderInfoEpoxyModel", "AdsBannerView", "NewsParagraph", "NewsSubHeader",
            "NewsDetailedListItem", "NewsDetailedListItem", "ImageViewInsideText", "FigcaptionTextViewInsideText",
            "NewsBlockquote", "NewsBlockquote", "NewsSubHeader", "NewsDetailedListItem", "NewsDetailedListItem",
            "NewsParagraph", "AdsBannerView", "SharingButton", "NewsHeaderInfoEpoxyModel"),
            models.take(17).map { it.javaClass.simpleName })
        assertEquals("Жители собрали библиотеку во дворе", (models[0] as NewsHeaderInfoEpoxyModel).title)
        assertEquals(114, (models[16] as NewsHeaderInfoEpoxyModel).newsId)
        assertEquals("EndNewsDetailTrigger", models.last().javaClass.simpleName)
    }

    @Test
    fun shareButtonStartsAChooserWithTitleAndLink() {
        val activity = openNewestDetails()
        // The !! fails the test if the SharingButton row at position 15 has not been laid out.
        activity.list.findViewHolderForAdapterPosition(15)!!.itemView.performClick()
        settleMainLooper()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the title, a newline, then the material link ending in its id, 115,
        // and it travels inside the chooser's EXTRA_INTENT.
        assertEquals("Жители собрали библиотеку во дворе\nhttps://newsportal.example/materials/115",
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun blockquoteSplitsOffItsFooterWhenThereIsOne() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.news_detailed_blockquote, null)
        val quote = view.findViewById<TextView>(R.id.newsDetailQuoteTextView)
        val footer = view.findViewById<TextView>(R.id.newsDetailQuoteFooterTextView)

        NewsBlockquote("Hi<footer>Ann</footer>", R.style.TextSizeNormal).bind(view)
        // The footer text gets an em dash and a space in front, so Ann becomes "— Ann".
        assertEquals("Hi" to "\u2014 Ann", quote.text.toString() to footer.text.toString())
        NewsBlockquote("Just a quote", R.style.TextSizeNormal).bind(view)
        // Binding a quote without a footer to the same view must clear the footer left by the
        // first bind rather than keep Ann.
        assertEquals("Just a quote" to "", quote.text.toString() to footer.text.toString())
    }

    @Test
    fun everyListBlockSplitsIntoRowsOfTheirOwn() {
        // The controller gets do-nothing callbacks and normal size styles, so only its model
        // building is exercised.
        val controller = MaterialDetailsEpoxyController({}, {}, AdsLoader(), { _, _ -> },
            R.style.TextSizeNormal, R.style.HeaderSizeNormal)
        controller.newsListItems = listOf(NewsItem(id = 7, bodyBlocks = listOf(
            NewsItem.BodyBlock("list", "<ul><li>a</li><li>b</li></ul>"),
            NewsItem.BodyBlock("list", "<ul><li>c</li></ul>"),
            NewsItem.BodyBlock("list", "<ul><li>d</li>"))))
        settleMainLooper()
        val rows = controller.adapter.copyOfModels.filterIsInstance<NewsDetailedListItem>()
        assertEquals(listOf("a", "b", "c", "d"), rows.map { it.text })
        // Three blocks give four rows: a and b from the first, then c and d one each. Epoxy needs
        // each model id in a list to be unique.
        assertEquals("rows of two lists must not share an id", 4, rows.map { it.id() }.distinct().size)
    }
}
