/*
 * Keeps the chosen font-size name in LiveData for the settings screen and writes each choice to
 * preferences. The same choice is saved for both the text size and the header size.
 * setCurrentFontSizeName loads the stored value back into the LiveData.
 */
package su.raltaro.BodaApp.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.SharedPreferencesRepositoryClient

class SettingsFragmentViewModel(val sharedPreferencesRepository: SharedPreferencesRepository): ViewModel(), SharedPreferencesRepositoryClient {

    private var _currentFontSizeName: String = "Normal"
    /**
     * Created lazily, so its first value is whatever _currentFontSizeName holds at the time of
     * first access.
     */
    val currentFontSizeName: MutableLiveData<String> by lazy { MutableLiveData(_currentFontSizeName) }

    /**
     * Maps a selection position to a stored name, for example 1 becomes "Large". Any position
     * other than 0, 1 or 2 falls back to "Normal".
     */
    fun onFontSizeSelected(selectedPosition: Int) {
        val fontSizeToStr = when (selectedPosition) {
            0 -> "Normal"
            1 -> "Large"
            2 -> "XLarge"
            else -> "Normal"
        }
        saveSelectedFontSizeInPreferences(fontSizeToStr)
        _currentFontSizeName = fontSizeToStr
        currentFontSizeName.postValue(_currentFontSizeName)
    }

    private fun saveSelectedFontSizeInPreferences(sizePreference: String) {
        sharedPreferencesRepository.setTextSizePreference(sizePreference)
        sharedPreferencesRepository.setHeaderSizePreference(sizePreference)
    }

    fun setCurrentFontSizeName() {
        // Only the text preference is read, because onFontSizeSelected always saves the same name
        // to both preferences.
        _currentFontSizeName = sharedPreferencesRepository.getTextSizePreference()
        currentFontSizeName.postValue(_currentFontSizeName)
    }

    fun getCurrentTextFontSizeResId(): Int {
        return getTextSizeResId(sharedPreferencesRepository)
    }

    fun getCurrentHeaderFontSizeResId(): Int {
        return getHeaderSizeResId(sharedPreferencesRepository)
    }
}
