/*
 * Builds the navigation action from the articles list to the material details screen. The chosen
 * news id travels as the "newsId" argument, and it is -1 when no id is passed.
 */
package su.raltaro.BodaApp.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import su.raltaro.BodaApp.R

class ArticlesListFragmentDirections private constructor() {
  private data class ActionArticlesListFragmentToMaterialDetailsFragment(
    public val newsId: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_articlesListFragment_to_materialDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the one MaterialDetailsFragmentArgs reads back.
        result.putInt("newsId", this.newsId)
        return result
      }
  }

  public companion object {
    public fun actionArticlesListFragmentToMaterialDetailsFragment(newsId: Int = -1): NavDirections
        = ActionArticlesListFragmentToMaterialDetailsFragment(newsId)
  }
}
