/*
 * Sets up Firebase and subscribes the device to a messaging topic. initializeFirebase prepares the
 * default FirebaseApp that FirebaseMessaging.getInstance relies on, and initializeFCM subscribes
 * to the topic only after the token request completes.
 */
package su.raltaro.BodaApp.firebase

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseConfigurator {

    private val TAG = "Firebase"

    fun initializeFirebase(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    fun initializeFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed token fetch skips the subscription without logging anything.
                return@addOnCompleteListener
            }
            // Subscribe to the topic only once a token has been obtained
            FirebaseMessaging.getInstance().subscribeToTopic("bodaSu")
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d("Firebase TOPIC", "SUBSCRIBE FAILED")
                }
            }
        }
    }
}
