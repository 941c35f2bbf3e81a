/*
 * Builds one MaterialListItemEpoxyModel per item of a paged NewsItem list. The font styles and
 * callbacks from its constructor pass into every row. While the paged list has no models yet, it
 * shows one LoadingEpoxyModel instead.
 */
package su.raltaro.BodaApp.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import su.raltaro.BodaApp.domain.models.NewsItem

class NewsListPagingEpoxyController(
    private val onNewsItemSelected: (Int) -> Unit,
    private val onFavoriteClick: (Int, Boolean) -> Unit,
    private val textFontSizeResId: Int,
    private val headerFontSizeResId: Int
) : PagedListEpoxyController<NewsItem>() {

    /**
     * A null item, which is a page slot not yet loaded, still gets a row: id 0, empty strings and
     * false.
     */
    override fun buildItemModel(currentPosition: Int, item: NewsItem?): EpoxyModel<*> {
        return MaterialListItemEpoxyModel(
            item?.id ?: 0,
            item?.imageUrl ?: "",
            item?.title ?: "",
            item?.datePosting ?: "",
            item?.subcategory ?: "",
            item?.saveForOffline ?: false,
            onNewsItemSelected,
            onFavoriteClick,
            currentPosition,
            textFontSizeResId,
            headerFontSizeResId
        ).id(item?.id ?: 0)
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Show a loading placeholder while no items are available yet
        if (models.isEmpty()) {
            LoadingEpoxyModel()
                .id("loading")
                .addTo(this)
        } else {
            // With at least one model the normal paged rows are added, so the loading row goes
            // away.
            super.addModels(models)
        }
    }
}
