/*
 * Non-paged Epoxy controller for saved materials. Assigning favoritesNewsItemsList stores the
 * list, updates isLoading and asks for a rebuild. buildModels then adds one row per item, or one
 * empty-list info model when the list is empty.
 */
package su.raltaro.BodaApp.epoxy

import com.airbnb.epoxy.EpoxyController
import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.databinding.EmptySavedMaterialsListInfoBinding
import su.raltaro.BodaApp.domain.models.NewsItem

class SavedMaterialsListEpoxyController(
    private val onNewsItemSelected: (Int) -> Unit,
    private val onFavoriteClick: (Int, Boolean) -> Unit,
    private val textSizeResId: Int,
    private val headerSizeResId: Int
) : EpoxyController() {
    /**
     * Starts true and becomes false only once a non-empty list is assigned.
     */
    private var isLoading = true
    /**
     * An empty list asks for a rebuild twice, once through setLoading and once here; a non-empty
     * list asks only once.
     */
    var favoritesNewsItemsList: List<NewsItem> = listOf()
        set(value) {
            field = value
            setLoading(value.isEmpty())
            requestModelBuild()
        }

    private fun setLoading(value: Boolean) {
        isLoading = value
        if (isLoading)
            requestModelBuild()
    }

    /**
     * Row ids are "newsItem" plus the item id, so item 7 gets "newsItem7". Every row gets position
     * 0.
     */
    override fun buildModels() {
        if (favoritesNewsItemsList.isNotEmpty())
            favoritesNewsItemsList.forEach { newsItem ->
                MaterialListItemEpoxyModel(
                    newsItem.id,
                    newsItem.imageUrl,
                    newsItem.title,
                    newsItem.datePosting,
                    newsItem.subcategory,
                    newsItem.saveForOffline,
                    onNewsItemSelected,
                    onFavoriteClick,
                    0,
                    textSizeResId,
                    headerSizeResId
                ).id("newsItem" + newsItem.id).addTo(this)
            }
        else
            EmptyFavoritesInfoEpoxyModel()
                .id("emptyFavoritesInfo")
                .addTo(this)

    }

    /**
     * Info row shown when no materials are saved; its bind sets nothing.
     */
    class EmptyFavoritesInfoEpoxyModel :
        ViewBindingKotlinModel<EmptySavedMaterialsListInfoBinding>(R.layout.empty_saved_materials_list_info) {

        override fun EmptySavedMaterialsListInfoBinding.bind() {

        }
    }
}
