/*
 * Shows a settings screen whose rows are built by an Epoxy controller, backed by a view model that
 * reads and stores settings in the activity's shared preferences. The view model is created lazily
 * on first use in onViewCreated, which asks it to load the current font size name before wiring up
 * the controller. The controller gets this fragment plus callbacks for the context and the current
 * text and header size resources. Each new font size name the view model emits is passed to the
 * controller, and spinner selections reach the view model by position.
 */
package su.raltaro.BodaApp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.airbnb.epoxy.EpoxyRecyclerView

import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.epoxy.SettingsPageEpoxyController
import su.raltaro.BodaApp.ui.viewmodels.SettingsFragmentViewModel
import su.raltaro.BodaApp.ui.viewmodels.SettingsViewModelFactory

class SettingsFragment : Fragment(), AdapterView.OnItemSelectedListener {

    private lateinit var epoxyController: SettingsPageEpoxyController

    /**
     * Lazy because requireActivity throws until the fragment is attached; the first read happens
     * through viewModel in onViewCreated.
     */
    private val viewModelFactory by lazy {
        val sharedPreferences =
            requireActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val repository = SharedPreferencesRepository(sharedPreferences)
        SettingsViewModelFactory(
            repository
        )
    }

    private val viewModel: SettingsFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[SettingsFragmentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access to viewModel builds the factory and repository.
        viewModel.setCurrentFontSizeName()

        with(view) {

            epoxyController = SettingsPageEpoxyController(
                this@SettingsFragment,
                this@SettingsFragment::onContextNeeded,
                this@SettingsFragment::getTextSizeResId,
                this@SettingsFragment::getHeaderSizeResId
            )

            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and stops writing to this view's controller.
            viewModel.currentFontSizeName.observe(viewLifecycleOwner) {
                epoxyController.currentFontSize = it
            }

            val epoxyRecyclerView: EpoxyRecyclerView =
                findViewById(R.id.settingsPageEpoxyRecyclerView)

            epoxyRecyclerView.setController(epoxyController)
        }
    }

    /*Epoxy callback*/
    internal fun onContextNeeded(): Context? = context

    /**
     * The position is passed on unchanged, so it must match the order of the font size choices the
     * view model knows.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.onFontSizeSelected(position)
    }

    /**
     * A cleared selection leaves the stored font size as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    /**
     * Read through the view model each time the controller calls it, so the current preference is
     * used.
     */
    internal fun getTextSizeResId(): Int = viewModel.getCurrentTextFontSizeResId()
    internal fun getHeaderSizeResId(): Int = viewModel.getCurrentHeaderFontSizeResId()
}
