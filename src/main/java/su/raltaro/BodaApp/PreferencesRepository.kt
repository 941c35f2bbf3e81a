/*
 * Reads and writes the text and header size names and maps a size name to a style resource id.
 */
package su.raltaro.BodaApp

interface PreferencesRepository {
    fun getTextSizePreference(): String
    fun setTextSizePreference(textSize: String)
    fun getHeaderSizePreference(): String
    fun setHeaderSizePreference(headerSize: String)
    fun getTextSizeResIdByName(sizeName: String): Int
    fun getHeaderSizeResIdByName(sizeName: String): Int
}
