/*
 * Starts app-wide services when the process launches: Realm is initialised first, since the
 * database work launched on the main dispatcher needs it, then the image cache is cleared and
 * Firebase, messaging, metrics and ads are set up.
 */
package su.raltaro.BodaApp

import android.app.Application

import com.squareup.picasso.Clear
import com.squareup.picasso.Picasso

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import su.raltaro.BodaApp.ads.AdsLoader
import su.raltaro.BodaApp.data.DataLayer
import su.raltaro.BodaApp.firebase.FirebaseConfigurator
import su.raltaro.BodaApp.metrika.MetrikaController

class BodaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
        // Within this coroutine the stored data is cleared with saveOfflineNews set to true before
        // categories and subcategories are created if absent, so they run in that order.
        CoroutineScope(Dispatchers.Main).launch {
            clearDatabase(true)
            createCategoriesAndSubcategoriesIfNotExist()
        }
        // Any exception from clearing the cache is swallowed, so startup goes on.
        try {
            Clear.clearCache(Picasso.get())
        } catch (e: Exception) {

        }
        val firebaseConfigurator = FirebaseConfigurator()
        firebaseConfigurator.initializeFirebase(this)
        firebaseConfigurator.initializeFCM()
        MetrikaController.activateMetrica(applicationContext, this)
        AdsLoader().initializeAds(this)
    }

    private suspend fun createCategoriesAndSubcategoriesIfNotExist() {

        val dataLayer = DataLayer()
        dataLayer.realmClient.createSubcategoriesIfNotExist()
        dataLayer.realmClient.createCategoriesIfNotExist()
    }

    private suspend fun clearDatabase(saveOfflineNews : Boolean) {
        val dataLayer = DataLayer()
        dataLayer.realmClient.clearData(saveOfflineNews)
    }
}
