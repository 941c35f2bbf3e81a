/*
 * Turns a list of NewsItem objects into the Epoxy model list for a detailed news screen, showing a
 * single loading model until a non-empty list arrives. For each item it emits a header, a top ad
 * banner, one or more models per body block chosen by the block's type string, a bottom banner and
 * a sharing button, then one end trigger after all items. Banner loading, favorite toggles,
 * sharing and the end-of-content signal are handed back to the constructor's callbacks and
 * AdsLoader. Every model id carries the item id, so blocks from several news items can sit in the
 * same list.
 */
package su.raltaro.BodaApp.epoxy

import androidx.annotation.StyleRes

import com.airbnb.epoxy.EpoxyController
import com.squareup.picasso.Picasso
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdView

import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.ads.AdsLoader
import su.raltaro.BodaApp.databinding.NewsDetailedAdsBannerBinding
import su.raltaro.BodaApp.databinding.NewsDetailedBlockquoteBinding
import su.raltaro.BodaApp.databinding.NewsDetailedEndTriggerBinding
import su.raltaro.BodaApp.databinding.NewsDetailedFigcaptionInsideTextBinding
import su.raltaro.BodaApp.databinding.NewsDetailedHeaderBinding
import su.raltaro.BodaApp.databinding.NewsDetailedImageInsideTextBinding
import su.raltaro.BodaApp.databinding.NewsDetailedMarkedListItemBinding
import su.raltaro.BodaApp.databinding.NewsDetailedParagraphBinding
import su.raltaro.BodaApp.databinding.NewsDetailedSubheaderBinding
import su.raltaro.BodaApp.databinding.NewsSharingButtonBinding
import su.raltaro.BodaApp.domain.models.NewsItem

/**
 * Callbacks only run from inside bound views or click handlers; the two style resource ids are
 * copied into every text model at build time.
 */
class MaterialDetailsEpoxyController(
    private val onScrollToEnd: (newsId: Int) -> Unit,
    private val onSharingButtonClickListener: (newsId: Int) -> Unit,
    private val adsLoader: AdsLoader,
    private val onFavoriteClick: (newsId: Int, toAdd: Boolean) -> Unit,
    @StyleRes private val textSizeResId: Int,
    @StyleRes private val headerSizeResId: Int
) : EpoxyController() {

    /**
     * saveForOffline is a var so a click can flip the shown state without rebuilding the models.
     * Because it is a data-class property, flipping it also changes this model's equals and
     * hashCode.
     */
    data class NewsHeaderInfoEpoxyModel (
        val title: String,
        val imageUrl: String,
        val description: String,
        val figcaption: String,
        var saveForOffline: Boolean,
        val onFavoriteClickListener: (newsId: Int, toAdd: Boolean) -> Unit,
        val newsId: Int,
        val publishingDateTime: String,
        @StyleRes val textSizeResId: Int,
        @StyleRes val headerSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedHeaderBinding>(R.layout.news_detailed_header) {

        override fun NewsDetailedHeaderBinding.bind() {
            newsDetailTitleTextView.text = title
            newsDetailTitleTextView.setTextAppearance(headerSizeResId)

            newsDetailDescrTextView.text = description
            newsDetailDescrTextView.setTextAppearance(textSizeResId)

            newsDetailHeaderFigcaptionTextView.text = figcaption

            newsDetailPublishingTimeTextView.text =  publishingDateTime

            Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.loadholder)
                .into(newsDetailItemImageView)

            // The icon is set from the stored flag at bind time, so a rebind shows whatever state
            // the model currently holds.
            savingForOfflineDetailedIndicatorImageView.setImageResource(
                getIconSrcByFavoriteState(saveForOffline)
            )

            // The callback gets the requested new state, and only then are the local flag and icon
            // flipped. Example: saveForOffline is false, so the click calls
            // onFavoriteClickListener(newsId, true), sets the flag to true and shows
            // saved_for_offline_icon.
            savingForOfflineDetailedIndicatorImageView.setOnClickListener {
                onFavoriteClickListener.invoke(newsId, !saveForOffline)

                saveForOffline = !saveForOffline

                savingForOfflineDetailedIndicatorImageView.setImageResource(
                    getIconSrcByFavoriteState(saveForOffline)
                )

            }
        }

        private fun getIconSrcByFavoriteState(currentState: Boolean): Int {
            return when(currentState) {
                true -> R.drawable.saved_for_offline_icon
                false -> R.drawable.not_saved_for_offline_icon
            }
        }
    }

    data class NewsSubHeader (
        val text: String,
        @StyleRes val headerSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedSubheaderBinding>(R.layout.news_detailed_subheader) {

        /**
         * The subheader uses the header style id, not the body text style.
         */
        override fun NewsDetailedSubheaderBinding.bind() {
            newsDetailSubheaderTextView.text = text
            newsDetailSubheaderTextView.setTextAppearance(headerSizeResId)
        }
    }

    data class NewsParagraph(
        val text: String,
        @StyleRes val textSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedParagraphBinding>(R.layout.news_detailed_paragraph) {

        override fun NewsDetailedParagraphBinding.bind() {
            newsDetailParagraphTextView.text = text
            newsDetailParagraphTextView.setTextAppearance(textSizeResId)
        }
    }

    data class NewsDetailedListItem(
        val text: String,
        @StyleRes val textSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedMarkedListItemBinding>(R.layout.news_detailed_marked_list_item) {

        override fun NewsDetailedMarkedListItemBinding.bind() {
            markedListItemTextView.text = text
            markedListItemTextView.setTextAppearance(textSizeResId)
        }
    }

    class ImageViewInsideText(private val imageUrl: String)
        : ViewBindingKotlinModel<NewsDetailedImageInsideTextBinding>(R.layout.news_detailed_image_inside_text) {

        override fun NewsDetailedImageInsideTextBinding.bind() {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.loadholder)
                .into(newsDetailItemImageInsideMaterilView)

        }
    }

    class FigcaptionTextViewInsideText(private val figcaption: String)
        : ViewBindingKotlinModel<NewsDetailedFigcaptionInsideTextBinding>(R.layout.news_detailed_figcaption_inside_text) {

        override fun NewsDetailedFigcaptionInsideTextBinding.bind() {
            newsDetailFigcaptionInsideTextTextView.text = figcaption
        }
    }

    data class NewsBlockquote(
        val htmlText: String,
        @StyleRes val textSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedBlockquoteBinding>(R.layout.news_detailed_blockquote) {
        override fun NewsDetailedBlockquoteBinding.bind() {
            try {
                val quote = htmlText.substring(0, htmlText.indexOf("<footer>"))
                val footer = htmlText.substring(htmlText.indexOf("<footer>") + 8, htmlText.indexOf("</footer>"))
                val footerText = "\u2014 $footer"

                newsDetailQuoteTextView.text = quote
                newsDetailQuoteTextView.setTextAppearance(textSizeResId)

                newsDetailQuoteFooterTextView.text = footerText
                newsDetailQuoteFooterTextView.setTextAppearance(textSizeResId)
            } catch (e: Exception) {
                newsDetailQuoteTextView.text = htmlText

                newsDetailQuoteFooterTextView.setTextAppearance(textSizeResId)
                newsDetailQuoteFooterTextView.text = ""
            }
        }
    }

    /**
     * Loading is done on every bind through loadOnBind, with the layout's bannerContainer as the
     * target view.
     */
    class AdsBannerView(
        private val bannerId: String,
        private val bannerSize: AdSize,
        private val loadOnBind: (bannerView: BannerAdView, liveBannerId: String, bannerSize: AdSize) -> Unit
    ) : ViewBindingKotlinModel<NewsDetailedAdsBannerBinding>(R.layout.news_detailed_ads_banner) {
        override fun NewsDetailedAdsBannerBinding.bind() {
            loadOnBind.invoke(bannerContainer, bannerId, bannerSize)
        }
    }

    /**
     * Fires onBind each time the view is bound, which happens when the list scrolls it into view.
     */
    class EndNewsDetailTrigger(private val newsId: Int, private val onBind: (newsId: Int) -> Unit)
        : ViewBindingKotlinModel<NewsDetailedEndTriggerBinding>(R.layout.news_detailed_end_trigger) {
        override fun NewsDetailedEndTriggerBinding.bind() {
            onBind.invoke(newsId)
        }
    }

    /**
     * The click listener is set on the root view of the binding.
     */
    class SharingButton(
        private val newsId: Int,
        private val onClickListener: (newsId: Int) -> Unit
    )
        : ViewBindingKotlinModel<NewsSharingButtonBinding>(R.layout.news_sharing_button) {
        override fun NewsSharingButtonBinding.bind() {
            root.setOnClickListener { onClickListener.invoke(newsId) }
        }
    }

    /**
     * A non-empty list first clears isLoading, which does not rebuild by itself, then requests one
     * rebuild. An empty list is stored but causes no rebuild.
     */
    var newsListItems: List<NewsItem> = listOf()
        set(value) {
            field = value

            if (value.isNotEmpty()) {
                isLoading = false
                requestModelBuild()
            }
        }

    /**
     * Only setting true requests a rebuild. Setting false leaves the loading model on screen until
     * something else triggers a build.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value

            if (value) requestModelBuild()
        }

    override fun buildModels() {
        // While loading, only the loading model is shown and the news items are ignored.
        if (isLoading) {
            LoadingEpoxyModel().id("loading").addTo(this)
            return
        }

        // Each item's models keep a fixed order: header, top banner, body blocks, bottom banner,
        // sharing button.
        newsListItems.forEach { item ->
            NewsHeaderInfoEpoxyModel(
                title = item.title,
                imageUrl = item.imageUrl,
                description = item.descr,
                figcaption = item.imageFigcaption,
                saveForOffline = item.saveForOffline,
                onFavoriteClickListener = onFavoriteClick,
                newsId = item.id,
                publishingDateTime = item.datePosting,
                textSizeResId = textSizeResId,
                headerSizeResId = headerSizeResId
            ).id("newsHeader${item.id}").addTo(this)

            // ::loadBannerOnBind is a bound reference, so banner setup goes through this
            // controller's adsLoader.
            AdsBannerView(adsLoader.topBannerId, adsLoader.topAdSize, ::loadBannerOnBind)
                .id("topBanner${item.id}").addTo(this)

            // index is the block's position in bodyBlocks. A block whose type matches no branch
            // adds no model and leaves a gap in the indexes used for ids, but the remaining ids
            // stay unique.
            item.bodyBlocks.forEachIndexed { index, bodyBlock ->
                when(bodyBlock.typeBlock) {
                    "header" -> {
                        NewsSubHeader(bodyBlock.contentBlock, headerSizeResId)
                            .id("subheadeer${index}_${item.id}").addTo(this)
                    }

                    "text" -> {
                        NewsParagraph(bodyBlock.contentBlock, textSizeResId)
                            .id("paragraph${index}_${item.id}").addTo(this)
                    }

                    "image" -> {
                       // The image block's content is used directly as the URL for Picasso.
                       ImageViewInsideText(bodyBlock.contentBlock)
                           .id("imageInsideText${index}_${item.id}").addTo(this)
                    }

                    "figcaption" -> {
                        FigcaptionTextViewInsideText(bodyBlock.contentBlock)
                            .id("figcaptionInsideText${index}_${item.id}").addTo(this)
                    }

                    "list" -> {
                        // A list block becomes one model per list element. These ids use the
                        // block index and the element index.
                        splitHtmlListIntoElements(bodyBlock.contentBlock).forEachIndexed { itemIndex, listItem ->

                            NewsDetailedListItem(listItem, textSizeResId)
                                .id("listItem${index}_${item.id}_${itemIndex}").addTo(this)
                        }
                    }

                    "quote" -> {
                        // The whole block content is passed through; the quote model splits off
                        // the footer when it binds.
                        NewsBlockquote(bodyBlock.contentBlock, textSizeResId)
                            .id("blockquote${index}_${item.id}").addTo(this)
                    }
                }

            }
            // The bottom banner uses its own id and size from adsLoader but the same loading path
            // as the top banner.
            AdsBannerView(adsLoader.bottomBannerId, adsLoader.bottomAdSize, ::loadBannerOnBind)
                .id("bottomBanner${item.id}").addTo(this)

            SharingButton(item.id, onSharingButtonClickListener)
                .id("sharingButton${item.id}").addTo(this)


        }

        // last() throws NoSuchElementException on an empty list, so reaching this point needs a
        // non-empty newsListItems. That holds when isLoading was cleared by the newsListItems
        // setter. The fixed id keeps one trigger at the end, carrying the last item's id.
        EndNewsDetailTrigger(newsListItems.last().id, onScrollToEnd)
            .id("endDetailPageTrigger").addTo(this)
    }

    /**
     * Adapts the banner model's callback signature to AdsLoader.setUpBanner.
     */
    private fun loadBannerOnBind(bannerView: BannerAdView, bannerId: String, bannerSize: AdSize) {
        adsLoader.setUpBanner(bannerView, bannerId, bannerSize)
    }

    /**
     * Example: "<ul><li>A</li><li>B</li></ul>" is cut to "<ul><li>A</li><li>B</li>" and split into
     * "<ul><li>A", "<li>B" and "". The skips are 8 and 4, which yields "A" and "B", and the empty
     * last piece is dropped.
     */
    private fun splitHtmlListIntoElements(htmlText: String): List<String> {
        val listItems = mutableListOf<String>()
        // Everything from "</ul>" on is dropped; content without it is kept whole.
        val cleanedText = htmlText.substringBefore("</ul>")
        // Splitting on the closing tag leaves an empty last piece whenever the text ends with that
        // tag.
        val splitElements = cleanedText.split("</li>")


        splitElements.forEach {element ->
            // Number of leading characters to skip: 4 for each "<ul>" / "<li>" tag present
            val shift = if (element.contains("<ul>")) {
                if (element.contains("<li>")) 8 else 4
            } else {
                if (element.contains("<li>")) 4 else 0
            }

            // Only empty pieces are dropped; a piece made only of whitespace between tags is kept
            // as its own list item.
            if (element.isNotEmpty()) listItems.add(element.substring(shift, element.length))
        }

        return listItems
    }
}
