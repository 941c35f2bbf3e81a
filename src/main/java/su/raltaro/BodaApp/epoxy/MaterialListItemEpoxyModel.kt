/*
 * Epoxy list row for one news material. Bind loads the image with Picasso and fills the title,
 * date and upper-cased subcategory. It applies the text appearances passed in, and sends the
 * material id to the selection callback on tap.
 */
package su.raltaro.BodaApp.epoxy

import com.squareup.picasso.Picasso
import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.databinding.NewsListItemBinding

/**
 * Being a data class, equality covers every constructor property, including the callback lambdas
 * and the font style ids.
 */
data class MaterialListItemEpoxyModel(
    val materialId: Int,
    val imageUrl: String,
    val title: String,
    val publishingDateTime: String,
    val subcategory: String,
    var saveForOffline: Boolean,
    val onNewsItemSelected: (Int) -> Unit,
    val onFavoriteClickListener: (Int, Boolean) -> Unit,
    val currentPosition: Int,
    val textFontSizeResId: Int,
    val headerFontSizeResId: Int
) :
    ViewBindingKotlinModel<NewsListItemBinding>(R.layout.news_list_item) {

    override fun NewsListItemBinding.bind() {
        // Picasso shows the loadholder drawable until the image at imageUrl arrives.
        Picasso
            .get()
            .load(imageUrl)
            .placeholder(R.drawable.loadholder)
            .into(newsListItemImageView)
        newsItemTitleTextView.text = title
        newsItemDatePublishingTextView.text = publishingDateTime
        newsListItemSubcategoryTextView.text = subcategory.uppercase()
        // setTextAppearance takes a style resource id, so the header and text font size ids must
        // name text appearance styles.
        newsItemTitleTextView.setTextAppearance(headerFontSizeResId)
        newsItemDatePublishingTextView.setTextAppearance(textFontSizeResId)
        newsListItemSubcategoryTextView.setTextAppearance(textFontSizeResId)
        root.setOnClickListener {
            onNewsItemSelected(materialId)
        }
    }

    /**
     * Gives the saved icon for true and the not-saved icon for false.
     */
    private fun getIconSrcByFavoriteState(currentState: Boolean) =
        if (currentState) R.drawable.saved_for_offline_icon else R.drawable.not_saved_for_offline_icon
}
