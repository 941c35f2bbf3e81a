/*
 * Shows a paged list of news items and lets the user open one in the details screen or change its
 * favorite state. On view creation it also jumps straight to an item held in Flags.PUSH_ID. The
 * view model comes from a lazily built factory that holds the news category id and a
 * shared-preferences repository, so neither is created before the fragment is attached.
 * onViewCreated reads font sizes from the view model and builds the Epoxy controller with the two
 * click callbacks. It then pushes each emitted paged list into the controller and finally checks
 * for a pending push.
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
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.launch
import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.Flags
import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.domain.models.NewsItem
import su.raltaro.BodaApp.epoxy.NewsListPagingEpoxyController
import su.raltaro.BodaApp.ui.viewmodels.MaterialsListSharedViewModel
import su.raltaro.BodaApp.ui.viewmodels.MaterialsListSharedViewModelFactory

class NewsListFragment : Fragment() {

    private lateinit var epoxyController: NewsListPagingEpoxyController
    /**
     * requireActivity throws if the fragment is not attached, so this lazy value must first be
     * read after attachment, which happens through viewModel in onViewCreated.
     */
    private val viewModelFactory by lazy {
        val sharedPrefs =
            requireActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val sharedPrefsRepository = SharedPreferencesRepository(sharedPrefs)
        MaterialsListSharedViewModelFactory(
            Constants.NEWS_CATEGORY_ID,
            sharedPrefsRepository
        )
    }
    private val viewModel: MaterialsListSharedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MaterialsListSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_materials_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Font sizes are read once when the controller is built, so a later change shows only
        // after the view is recreated.
        val fontSizeResId = viewModel.getCurrentTextFontSizeResId()
        val headerFontSizeResId = viewModel.getCurrentHeaderFontSizeResId()
        epoxyController =
            NewsListPagingEpoxyController(::onNewsSelected, ::onFavoriteClick, fontSizeResId, headerFontSizeResId)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, while
        // the controller may be replaced on the next onViewCreated.
        viewModel.newsPagedListLiveData.observe(viewLifecycleOwner) { pagedList ->
            epoxyController.submitList(pagedList)
        }
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.newsEpoxyRecyclerView)
        recyclerView.setController(epoxyController)

        checkPush()
    }

    private fun onNewsSelected(newsId: Int) {
        val action = NewsListFragmentDirections.actionNewsListFragmentToMaterialDetailsFragment(newsId)
        // If navigate throws, for example because the current destination has no such action, the
        // exception is swallowed and the tap has no effect.
        try {
            findNavController().navigate(action)
        } catch (e:Exception){
            // Navigation failures are ignored
        }
    }

    private fun onFavoriteClick(newsId: Int, newState: Boolean) {
        // lifecycleScope cancels the pending update if the fragment is destroyed first.
        lifecycleScope.launch {
            viewModel.updateFavoriteState(newsId, newState)
        }
    }

    private fun checkPush() {
        // Zero means no pending push item.
        if (Flags.PUSH_ID != 0){
            val action = NewsListFragmentDirections.actionNewsListFragmentToMaterialDetailsFragment(Flags.PUSH_ID)
            // The flag is cleared before navigating, so coming back to this list does not open the
            // same item again.
            Flags.PUSH_ID = 0
            try {
                findNavController().navigate(action)
            } catch (e:Exception){
                // Navigation failures are ignored
            }
        }
    }
}
