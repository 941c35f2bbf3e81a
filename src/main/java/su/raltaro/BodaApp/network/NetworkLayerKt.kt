@file:JvmName("NetworkLayerKt")

package su.raltaro.BodaApp.network

/**
 * Retrofit requires this to end with a slash; relative endpoint paths are appended to it.
 */
const val BASE_URL = "https://newsapp.example/app/20x/"
