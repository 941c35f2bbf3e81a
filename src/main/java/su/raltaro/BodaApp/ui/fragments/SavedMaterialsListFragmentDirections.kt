/*
 * Creates the NavDirections for the one action from the saved list to the details screen. The
 * action carries newsId, which defaults to -1, and puts it into a fresh Bundle each time its
 * arguments are read.
 */
package su.raltaro.BodaApp.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import su.raltaro.BodaApp.R

class SavedMaterialsListFragmentDirections private constructor() {
  private data class ActionSavedMaterialsListFragmentToMaterialDetailsFragment(
    public val newsId: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_savedMaterialsListFragment_to_materialDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name that the destination reads.
        result.putInt("newsId", this.newsId)
        return result
      }
  }

  public companion object {
    public fun actionSavedMaterialsListFragmentToMaterialDetailsFragment(newsId: Int = -1):
        NavDirections = ActionSavedMaterialsListFragmentToMaterialDetailsFragment(newsId)
  }
}
