/*
 * Holds the newsId navigation argument of the details screen and converts it to and from a Bundle
 * or SavedStateHandle under the "newsId" key. The value is -1 when the key is absent.
 */
package su.raltaro.BodaApp.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MaterialDetailsFragmentArgs(
  public val newsId: Int = -1
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("newsId", this.newsId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("newsId", this.newsId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MaterialDetailsFragmentArgs {
      // The class loader is set so that values unparcelled from the bundle resolve against this
      // app's classes.
      bundle.setClassLoader(MaterialDetailsFragmentArgs::class.java.classLoader)
      val __newsId : Int
      if (bundle.containsKey("newsId")) {
        __newsId = bundle.getInt("newsId")
      } else {
        __newsId = -1
      }
      return MaterialDetailsFragmentArgs(__newsId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MaterialDetailsFragmentArgs
        {
      val __newsId : Int?
      if (savedStateHandle.contains("newsId")) {
        // A key that is present with a null value is rejected rather than given the default, since
        // newsId is a non-null Int.
        __newsId = savedStateHandle["newsId"]
        if (__newsId == null) {
          throw IllegalArgumentException("Argument \"newsId\" of type integer does not support null values")
        }
      } else {
        __newsId = -1
      }
      return MaterialDetailsFragmentArgs(__newsId)
    }
  }
}
