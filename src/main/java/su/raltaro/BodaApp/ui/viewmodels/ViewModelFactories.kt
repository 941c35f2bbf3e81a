/*
 * Lets ViewModelProvider build view models that need constructor arguments: each factory keeps its
 * arguments and passes them to a new view model on every create call.
 */
package su.raltaro.BodaApp.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.raltaro.BodaApp.SharedPreferencesRepository

/*
 * Factories that hand each view model its constructor arguments.
 */
class MaterialsListSharedViewModelFactory(
    private val categoryId: Int,
    private val repository: SharedPreferencesRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, so this factory fits only requests for
     * MaterialsListSharedViewModel; the cast is unchecked because T is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MaterialsListSharedViewModel(categoryId, repository) as T
}

class MaterialDetailsViewModelFactory(
    private val repository: SharedPreferencesRepository
) : ViewModelProvider.Factory {

    /**
     * Each call builds a new instance; keeping one per screen is left to the ViewModelStore the
     * provider uses.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MaterialDetailsViewModel(repository) as T
}

class SettingsViewModelFactory(
    private val repository: SharedPreferencesRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SettingsFragmentViewModel(repository) as T
}

class SavedMaterialsListViewModelFactory(
    private val repository: SharedPreferencesRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SavedMaterialsListViewModel(repository) as T
}
