/*
 * Builds the navigation action from the news list to the material details screen and carries the
 * chosen news id as an Int argument.
 */
package su.raltaro.BodaApp.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import su.raltaro.BodaApp.R

class NewsListFragmentDirections private constructor() {
  private data class ActionNewsListFragmentToMaterialDetailsFragment(
    public val newsId: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_newsListFragment_to_materialDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "newsId" must match the argument the details destination reads, and -1 is sent
        // when no id is given.
        result.putInt("newsId", this.newsId)
        return result
      }
  }

  public companion object {
    public fun actionNewsListFragmentToMaterialDetailsFragment(newsId: Int = -1): NavDirections =
        ActionNewsListFragmentToMaterialDetailsFragment(newsId)
  }
}
