/*
 * Builds the settings screen from two Epoxy models: a font-size spinner block and an about block.
 * Assigning currentFontSize triggers a model rebuild, and when the name actually changes the
 * controller first pulls fresh text and header style resource ids from the supplied callbacks. The
 * spinner block is added only when onContextNeeded returns a Context, while the about block is
 * added on every build. Spinner selections go to the listener passed in.
 */
package su.raltaro.BodaApp.epoxy

import android.content.Context
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.airbnb.epoxy.EpoxyController

import su.raltaro.BodaApp.R
import su.raltaro.BodaApp.databinding.AboutBlockBinding
import su.raltaro.BodaApp.databinding.FontSettingsBlockBinding

/**
 * controller for settings page
 */
class SettingsPageEpoxyController(
    val spinnerSelectedItemListener: AdapterView.OnItemSelectedListener,
    val onContextNeeded: () -> Context?,
    private val getTextSizeResId: () -> Int,
    private val getHeaderSizeResId: () -> Int
): EpoxyController() {

    /**
     * Defaults in use until currentFontSize first changes, since the size callbacks are not called
     * at construction.
     */
    private var textSizeResId: Int = R.style.TextSizeNormal
    private var headerSizeResId: Int = R.style.HeaderSizeNormal

    var currentFontSize: String = "Normal"
        set(value) {
            // Resource ids are refreshed only on a real change, yet requestModelBuild runs on
            // every assignment, so setting "Normal" again still rebuilds with the old ids.
            if (field != value) {
                field = value
                textSizeResId = getTextSizeResId()
                headerSizeResId = getHeaderSizeResId()
            }
            requestModelBuild()
        }

    override fun buildModels() {
        // A null Context skips the spinner block for this build.
        onContextNeeded()?.let {
            FontSettingBlock(it, spinnerSelectedItemListener, currentFontSize)
                .id("fontSettingsBlock").addTo(this)
        }
        AboutBlock(textSizeResId, headerSizeResId).id("aboutBlock").addTo(this)
    }

    /**
     * As a data class, its equals covers context, listener and size name, which Epoxy's diffing
     * uses to decide whether to rebind.
     */
    data class FontSettingBlock(
        val context: Context,
        val spinnerSelectedItemListener: AdapterView.OnItemSelectedListener,
        val currentFontSizeName: String
    ): ViewBindingKotlinModel<FontSettingsBlockBinding>(R.layout.font_settings_block) {

        override fun FontSettingsBlockBinding.bind() {
            // make and apply font size spinner
            ArrayAdapter.createFromResource(
                context,
                R.array.font_sizes_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerFontSize.adapter = adapter
            }
            // The listener is attached before setSelection, so it can also be told of this
            // programmatic selection.
            spinnerFontSize.onItemSelectedListener = spinnerSelectedItemListener
            spinnerFontSize.setSelection(getSelectionBySizeName(currentFontSizeName))
        }

        /**
         * Maps a size name to a spinner position: Normal 0, Large 1, XLarge 2, and any other name,
         * such as "Small", gives 0.
         */
        private fun getSelectionBySizeName(fontSizeName: String): Int {
            return when(fontSizeName) {
                "Normal" -> {
                    0
                }
                "Large" ->  {
                    1
                }
                "XLarge" -> {
                    2
                }
                else -> 0
            }
        }
    }

    /**
     * titleSizeResId receives the controller's header style id.
     */
    data class AboutBlock(val textSizeResId: Int, val titleSizeResId: Int)
        : ViewBindingKotlinModel<AboutBlockBinding>(R.layout.about_block) {

        private val aboutString = " Boda — это всё самое интересное и позитивное, что мы смогли найти " +
                "на просторах интернета. Каждый день наша команда старается радовать посетителей " +
                "нашего сайта актуальными новостями, красивыми фотографиями, " +
                "познавательными статьями, впечатляющими видео и интересными тестами." +
                "\n\nРеестровая запись ЭЛ № ФС 77 - 80195 от 04.02.2021г.\n" +
                "\nЗарегистрировано Федеральной службой по надзору в сфере связи," +
                " информационных технологий и массовых коммуникаций (Роскомнадзор)." +
                "\n\nРедакция:\nТел.: +7 (0000) 00-00-00\n\nE-mail: info@newsportal.example" +
                "\n\nВыходные данные:\nНаименование СМИ: boda\n\nДата регистрации: 04.02.2021" +
                "\n\nПолитика конфиденциальности:\nhttps://newsportal.example/policy\n\nВерсия: 2.0.2\n"
        override fun AboutBlockBinding.bind() {
            aboutText.text = aboutString
            // setTextAppearance(int) applies the whole style resource, not just a size.
            aboutText.setTextAppearance(textSizeResId)
            aboutTitle.setTextAppearance(titleSizeResId)
        }
    }
}
