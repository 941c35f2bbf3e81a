/*
 * Activates the AppMetrica SDK and sends a push-opened event carrying a news id. activateMetrica
 * records whether activation succeeded, and sendPushOpenedReport silently drops reports until it
 * has.
 */
package su.raltaro.BodaApp.metrika

import android.app.Application
import android.content.Context
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

object MetrikaController {

    private const val API_KEY = "YOUR_APPMETRICA_API_KEY"
    // Built on first use inside activateMetrica, so an API key the SDK rejects fails there.
    private val config: YandexMetricaConfig by lazy {
        YandexMetricaConfig.newConfigBuilder(API_KEY).build()
    }
    private var metricaIsActivated = false

    private val PUSH_OPENED = "Открытие Пуш-уведомления Android"
    
    fun activateMetrica(appContext: Context, application: Application) {
        // Any exception from activation or auto-tracking leaves the flag false instead of
        // propagating.
        metricaIsActivated = try {
            YandexMetrica.activate(appContext, config)
            YandexMetrica.enableActivityAutoTracking(application)
            true
        } catch (ignored: Exception) {
            false
        }
    }

    fun sendPushOpenedReport(newsId: Int) {
        if (metricaIsActivated) {
            // The params JSON is built by hand. For newsId 42 it is {"Id новости": "42"}, with the
            // id quoted as text.
            val params = "{\"Id новости\": \"$newsId\"}"
            YandexMetrica.reportEvent(PUSH_OPENED, params)
        }
    }
}
