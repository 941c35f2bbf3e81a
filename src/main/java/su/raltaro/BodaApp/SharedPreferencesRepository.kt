/*
 * Stores the text and header size names in the given SharedPreferences and maps those names to
 * style resources.
 */
package su.raltaro.BodaApp

import android.content.SharedPreferences

class SharedPreferencesRepository(private val sharedPreferences: SharedPreferences) :
    PreferencesRepository {

    override fun getTextSizePreference(): String {
        // Both getters fall back to "Normal" when the key is absent or stored as null, so they
        // never return null.
        return sharedPreferences.getString(TEXT_SIZE_KEY, DEFAULT_TEXT_SIZE) ?: DEFAULT_TEXT_SIZE
    }

    override fun setTextSizePreference(textSize: String) {
        // apply() writes asynchronously, so later reads see the value at once but it may not be on
        // disk yet.
        sharedPreferences.edit().putString(TEXT_SIZE_KEY, textSize).apply()
    }

    override fun getHeaderSizePreference(): String {
        return sharedPreferences.getString(HEADER_SIZE_KEY, DEFAULT_TEXT_SIZE)
            ?: DEFAULT_TEXT_SIZE
    }

    override fun setHeaderSizePreference(headerSize: String) {
        sharedPreferences.edit().putString(HEADER_SIZE_KEY, headerSize).apply()
    }

    /**
     * Matching is exact and case-sensitive; any other name, for example "large", maps to the
     * Normal style.
     */
    override fun getTextSizeResIdByName(sizeName: String): Int {
        return when (sizeName) {
            "Large" -> R.style.TextSizeLarge
            "XLarge" -> R.style.TextSizeXLarge
            "Normal" -> R.style.TextSizeNormal
            else -> {
                R.style.TextSizeNormal
            }
        }
    }

    override fun getHeaderSizeResIdByName(sizeName: String): Int {
        return when (sizeName) {
            "Large" -> R.style.HeaderSizeLarge
            "XLarge" -> R.style.HeaderSizeXLarge
            "Normal" -> R.style.HeaderSizeNormal
            else -> {
                R.style.HeaderSizeNormal
            }
        }
    }

    companion object {

        private const val TEXT_SIZE_KEY = "text_size"
        private const val HEADER_SIZE_KEY = "header_size"
        private const val DEFAULT_TEXT_SIZE = "Normal"
    }
}
