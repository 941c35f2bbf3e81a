/*
 * Shows a paged list of articles and sends taps either to the detail screen or to a favorite
 * toggle. A view model built for the articles category supplies the font sizes and the paged list.
 * onViewCreated reads the font sizes, builds the Epoxy controller with the two click callbacks,
 * passes it every paged list the view model emits and attaches it to the recycler. It then opens,
 * once, any post whose id was left in Flags.PUSH_ID.
 */
package su.raltaro.BodaApp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.launch
import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.Flags
import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.epoxy.NewsListPagingEpoxyController
import su.raltaro.BodaApp.ui.viewmodels.MaterialsListSharedViewModel
import su.raltaro.BodaApp.ui.viewmodels.MaterialsListSharedViewModelFactory

class ArticlesListFragment : Fragment() {

    private lateinit var epoxyController: NewsListPagingEpoxyController

    /**
     * This is lazy because requireActivity throws until the fragment is attached, and its first
     * use comes in onViewCreated.
     */
    private val viewModelFactory by lazy {
        val sharedPreferences = requireActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        MaterialsListSharedViewModelFactory(Constants.ARTICLES_CATEGORY_ID, SharedPreferencesRepository(sharedPreferences))
    }
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MaterialsListSharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_materials_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentTextFontSizeResId = viewModel.getCurrentTextFontSizeResId()
        val currentHeaderFontSizeResId = viewModel.getCurrentHeaderFontSizeResId()
        // The font sizes are read only once here, so a changed preference shows only after the
        // view is created again.
        epoxyController = NewsListPagingEpoxyController(
            onNewsItemSelected = this::onNewsSelected,
            onFavoriteClick = this::onFavoriteClick,
            currentTextFontSizeResId,
            currentHeaderFontSizeResId
        )
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the fragment itself may live on.
        viewModel.newsPagedListLiveData.observe(viewLifecycleOwner) { posts ->
            epoxyController.submitList(posts)
        }
        view.findViewById<EpoxyRecyclerView>(R.id.newsEpoxyRecyclerView).setController(epoxyController)

        checkPush()
    }

    fun onNewsSelected(newsId: Int) {
        val action = ArticlesListFragmentDirections.actionArticlesListFragmentToMaterialDetailsFragment(newsId)
        // Any navigation exception is swallowed, so a failed tap leaves the list on screen with no
        // error.
        try {
            findNavController().navigate(action)
        } catch (_: Exception) {
        }
    }

    fun onFavoriteClick(newsId: Int, newState: Boolean) {
        lifecycleScope.launch { viewModel.updateFavoriteState(newsId, newState) }
    }

    private fun checkPush() {
        if (Flags.PUSH_ID != 0) {
            val action = ArticlesListFragmentDirections.actionArticlesListFragmentToMaterialDetailsFragment(Flags.PUSH_ID)
            // The id is cleared before navigating so that coming back to this list does not open
            // the same post again.
            Flags.PUSH_ID = 0
            try {
                findNavController().navigate(action)
            } catch (_: Exception) {
            }
        }
    }

}
