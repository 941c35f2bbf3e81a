/*
 * Shows a material in an Epoxy list and lets the user load earlier items, share them or change
 * their favorite state. onViewCreated builds the controller with the view model's font sizes,
 * feeds LiveData updates into it and starts loading from the newsId argument. The controller's
 * callbacks go to private handlers that forward to the view model. Sharing returns through
 * showSharingDialog once the text is built. The visibility tracker is attached on each view
 * creation and detached in onDestroyView.
 */
package su.raltaro.BodaApp.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import kotlinx.coroutines.launch
import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.ads.AdsLoader
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController
import su.raltaro.BodaApp.ui.viewmodels.MaterialDetailsViewModel
import su.raltaro.BodaApp.ui.viewmodels.MaterialDetailsViewModelFactory

class MaterialDetailsFragment : Fragment() {

    private lateinit var epoxyController: MaterialDetailsEpoxyController
    private lateinit var adsLoader: AdsLoader

    /**
     * This is lazy because requireActivity() only works once the fragment is attached, and the
     * first use is in onViewCreated.
     */
    private val viewModelFactory: MaterialDetailsViewModelFactory by lazy {
        val settingsPreferences = requireActivity().getSharedPreferences(
            Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val sharedPreferencesRepository = SharedPreferencesRepository(settingsPreferences)
        MaterialDetailsViewModelFactory(sharedPreferencesRepository)
    }

    /**
     * It is scoped to this fragment through ViewModelProvider, so it outlives view recreation.
     */
    private val viewModel: MaterialDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MaterialDetailsViewModel::class.java)
    }

    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    private val safeArgs: MaterialDetailsFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_material_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Font sizes are read only here, so a changed setting shows only after the view is
        // rebuilt.
        val textViewFontSize = viewModel.currentTextFontSizeResId
        val headerFontSize = viewModel.currentHeaderFontSizeResId
        adsLoader = AdsLoader()
        epoxyController =
            MaterialDetailsEpoxyController(this::onScrollToEnd,this::onSharingClick, adsLoader,
                this::onFavoriteClick, textViewFontSize, headerFontSize)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // rebuilt view does not stack a second one.
        viewModel.newsItemsLiveData.observe(viewLifecycleOwner) { newsItems ->
            epoxyController.newsListItems = newsItems
        }
        // начинаем отлов статей
        viewModel.fetchNews(safeArgs.newsId)
        // UI
        val epoxyRecyclerView =
            view.findViewById<EpoxyRecyclerView>(R.id.newsDetailEpoxyRecyclerView)
        epoxyRecyclerView.setController(epoxyController)
        epoxyVisibilityTracker.attach(epoxyRecyclerView)
    }

    /**
     * The detach runs before super.onDestroyView(), while requireView() can still return the list.
     */
    override fun onDestroyView() {
        // The tracker is attached again to the new list when the view is recreated.
        epoxyVisibilityTracker.detach(requireView().findViewById(R.id.newsDetailEpoxyRecyclerView))
        super.onDestroyView()
    }

    /**
     * The update is launched in lifecycleScope, so it is cancelled if the fragment is destroyed
     * before it finishes.
     */
    private fun onFavoriteClick(newsId: Int, newFavoriteState: Boolean) {
        lifecycleScope.launch {
            viewModel.updateFavoriteState(newsId, newFavoriteState)
        }
    }

    private fun onScrollToEnd(newsId: Int) {
        viewModel.fetchPreviousNews(newsId)
    }

    /**
     * The view model builds the share text and passes it to showSharingDialog.
     */
    private fun onSharingClick(newsId: Int) {
        viewModel.newsSharing(newsId, this::showSharingDialog)
    }

    private fun showSharingDialog(stringForShare: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, stringForShare)
        // A chooser lets the user pick the target app each time instead of a remembered default.
        startActivity(Intent.createChooser(sharingIntent, "Share"))
    }

}
