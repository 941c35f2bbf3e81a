/*
 * Shows the saved news items in an Epoxy recycler view and opens a details screen when an item is
 * tapped. The view model is built lazily through a factory backed by the app's private shared
 * preferences. onViewCreated reads the font sizes, builds the controller, subscribes to the
 * favorites LiveData and then asks the view model to fetch them. Heart taps go to the view model
 * inside a coroutine, and its callback triggers a model rebuild. A pending push id in Flags is
 * consumed once, when the view is created.
 */
package su.raltaro.BodaApp.ui.fragments

import android.content.Context
import android.content.SharedPreferences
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
import su.raltaro.BodaApp.epoxy.SavedMaterialsListEpoxyController
import su.raltaro.BodaApp.ui.viewmodels.SavedMaterialsListViewModel
import su.raltaro.BodaApp.ui.viewmodels.SavedMaterialsListViewModelFactory

class SavedMaterialsListFragment : Fragment() {
    /**
     * requireActivity() throws if the fragment is not attached; the first access happens in
     * onViewCreated, when it is attached.
     */
    private val viewModelFactory: SavedMaterialsListViewModelFactory by lazy {
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences(
                Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val repository = SharedPreferencesRepository(sharedPreferences)
        SavedMaterialsListViewModelFactory(repository)
    }
    /**
     * Scoped to this fragment, so the provider returns the same instance across configuration
     * changes instead of calling the factory again.
     */
    private val viewModel: SavedMaterialsListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SavedMaterialsListViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated; calling updateCallBack before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var epoxyController: SavedMaterialsListEpoxyController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_materials_list, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentTextFontSizeResId = viewModel.getCurrentTextFontSizeResId()
        val currentHeaderFontSizeResId = viewModel.getCurrentHeaderFontSizeResId()
        epoxyController = SavedMaterialsListEpoxyController(::onNewsSelected, ::onFavoriteClick,
                currentTextFontSizeResId, currentHeaderFontSizeResId)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emitted
        // list replaces the controller's list.
        viewModel.favoriteNewsItemsLiveData.observe(viewLifecycleOwner) { list ->
            epoxyController.favoritesNewsItemsList = list
        }
        viewModel.fetchFavorites()
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.newsEpoxyRecyclerView)
        recyclerView.setController(epoxyController)
        checkPush()
    }

    // обработка нажатия на новость
    fun onNewsSelected(newsId: Int) {
        val action = SavedMaterialsListFragmentDirections
                .actionSavedMaterialsListFragmentToMaterialDetailsFragment(newsId)
        // A navigation failure, such as a second quick tap after the destination has already
        // changed, is swallowed and the tap does nothing.
        try {
            findNavController().navigate(action)
        } catch (ignored: Exception) {
        }
    }

    /**
     *  Обработка нажатия на сердечко - добавленгие в избранное или наоборот
     */
    fun onFavoriteClick(newsId: Int, newState: Boolean) {
        // The coroutine is cancelled when the fragment is destroyed, so the callback may never
        // run.
        lifecycleScope.launch {
            viewModel.updateFavoriteState(newsId, newState)
            { updateCallBack() }
        }
    }

    /**
     * Rebuilds the Epoxy models so changed heart states are redrawn.
     */
    fun updateCallBack() {
        epoxyController.requestModelBuild()
    }

    // переход к материалу из пуш-уведомления, если он был задан
    private fun checkPush() {
        // Zero means no pending push. The id is cleared before navigating, so coming back here
        // does not reopen the item, even if navigate throws.
        if (Flags.PUSH_ID != 0) {
            val action = SavedMaterialsListFragmentDirections
                    .actionSavedMaterialsListFragmentToMaterialDetailsFragment(Flags.PUSH_ID)
            Flags.PUSH_ID = 0
            try {
                findNavController().navigate(action)
            } catch (ignored: Exception) {
            }
        }
    }
}
