/*
 * Checks the font size setting: picking a spinner entry saves the text and header size names in
 * shared preferences, and the about block, list rows and details header take the matching styles.
 * Size names map to styles, with unknown names falling back to Normal, and spinner positions map
 * to names and back. preferences reads and writes the same shared preferences file the app uses.
 */
package su.raltaro.BodaApp

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import su.raltaro.BodaApp.epoxy.MaterialDetailsEpoxyController.NewsHeaderInfoEpoxyModel
import su.raltaro.BodaApp.epoxy.MaterialListItemEpoxyModel
import su.raltaro.BodaApp.epoxy.SettingsPageEpoxyController.AboutBlock
import su.raltaro.BodaApp.epoxy.SettingsPageEpoxyController.FontSettingBlock
import su.raltaro.BodaApp.ui.viewmodels.SettingsFragmentViewModel

@RunWith(AppHostRunner::class)
class SettingsTest {

    private val preferences = SharedPreferencesRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE))

    @Test
    fun pickedFontSizeIsSavedAndUsedByAboutBlockListsAndDetails() {
        val server = startNewsServer()
        val activity = launchMain()
        activity.selectTab(R.id.settingsFragment)
        // Position 2 is XLarge, as the position test below shows, and both the text and header
        // preferences take that name.
        activity.findViewById<Spinner>(R.id.spinnerFontSize).setSelection(2)
        settleMainLooper()
        assertEquals("XLarge" to "XLarge", preferences.getTextSizePreference() to preferences.getHeaderSizePreference())
        val about = activity.list.models.filterIsInstance<AboutBlock>().single()
        assertEquals(R.style.TextSizeXLarge to R.style.HeaderSizeXLarge, about.textSizeResId to about.titleSizeResId)

        activity.selectTab(R.id.newsListFragment)
        val row = activity.list.models.first() as MaterialListItemEpoxyModel
        assertEquals(R.style.HeaderSizeXLarge, row.headerFontSizeResId)
        activity.tapRow(0)
        val header = activity.list.models.first() as NewsHeaderInfoEpoxyModel
        assertEquals(R.style.TextSizeXLarge to R.style.HeaderSizeXLarge, header.textSizeResId to header.headerSizeResId)
        server.stop()
    }

    @Test
    fun sizeNamesMapToStylesAndUnknownNamesToNormal() {
        // Huge is not a known size name, so both mappings give the Normal style for it.
        val names = listOf("Normal", "Large", "XLarge", "Huge")
        assertEquals(listOf(R.style.TextSizeNormal, R.style.TextSizeLarge, R.style.TextSizeXLarge, R.style.TextSizeNormal),
            names.map(preferences::getTextSizeResIdByName))
        assertEquals(listOf(R.style.HeaderSizeNormal, R.style.HeaderSizeLarge, R.style.HeaderSizeXLarge, R.style.HeaderSizeNormal),
            names.map(preferences::getHeaderSizeResIdByName))

        preferences.setTextSizePreference("Huge")
        preferences.setHeaderSizePreference("Huge")
        // An object with no overrides uses the interface's default methods, which here read the
        // stored Huge names and fall back to the Normal styles.
        val client = object : SharedPreferencesRepositoryClient {}
        assertEquals(R.style.TextSizeNormal to R.style.HeaderSizeNormal,
            client.getTextSizeResId(preferences) to client.getHeaderSizeResId(preferences))
    }

    @Test
    fun spinnerPositionsMapToSizeNamesAndBack() {
        val viewModel = SettingsFragmentViewModel(preferences)
        assertEquals(listOf("Normal", "Large", "XLarge", "Normal"),
            listOf(0, 1, 2, 5).map { viewModel.onFontSizeSelected(it); preferences.getHeaderSizePreference() })

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.font_settings_block, null)
        // A do-nothing listener lets FontSettingBlock bind without reacting to selections.
        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = Unit
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        val spinner = view.findViewById<Spinner>(R.id.spinnerFontSize)
        // Binding with a stored name sets the spinner position: Large gives 1, XLarge gives 2, and
        // the unknown Odd gives 0, the Normal entry.
        assertEquals(listOf(1, 2, 0), listOf("Large", "XLarge", "Odd").map {
            FontSettingBlock(context, listener, it).bind(view)
            spinner.selectedItemPosition
        })
    }
}
