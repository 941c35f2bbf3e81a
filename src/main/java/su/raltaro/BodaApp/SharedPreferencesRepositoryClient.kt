/*
 * Gives implementers default methods that read the stored size name from a
 * SharedPreferencesRepository and map it to a style id, with any unknown name falling back to the
 * Normal style; the mapping matches that repository's own ResIdByName methods.
 */
package su.raltaro.BodaApp

interface SharedPreferencesRepositoryClient {

    fun getTextSizeResId(sharedPreferencesRepository: SharedPreferencesRepository): Int {
        return when (sharedPreferencesRepository.getTextSizePreference()) {
            "Large" -> R.style.TextSizeLarge
            "XLarge" -> R.style.TextSizeXLarge
            "Normal" -> R.style.TextSizeNormal
            else -> R.style.TextSizeNormal
        }
    }

    fun getHeaderSizeResId(sharedPreferencesRepository: SharedPreferencesRepository): Int {
        return when (sharedPreferencesRepository.getHeaderSizePreference()) {
            "Large" -> R.style.HeaderSizeLarge
            "XLarge" -> R.style.HeaderSizeXLarge
            "Normal" -> R.style.HeaderSizeNormal
            else -> R.style.HeaderSizeNormal
        }
    }

}
