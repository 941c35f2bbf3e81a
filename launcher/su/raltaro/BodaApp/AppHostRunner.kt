package su.raltaro.BodaApp

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import newsapi.NewsApiServer
import java.io.File
import java.time.Duration
import javax.inject.Named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's runner as this app's host: like a device, it creates the content providers of the
 * manifest (Picasso's) before BodaApp.onCreate, which plain Robolectric leaves out.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(
        AndroidSandbox.TestEnvironmentSpec::class.java,
        AndroidSandbox.TestEnvironmentSpec(ProviderInstallingEnvironment::class.java)
    ).build()
)

/**
 * Bound as the test environment above; Robolectric creates it in place of the plain
 * AndroidTestEnvironment.
 */
class ProviderInstallingEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        // Without this the manifest's content providers are not created, so anything
        // BodaApp.onCreate needs from them is missing.
        setInstallContentProviders(true)
    }
}

/** Runs the main looper and waits a little, so that network replies and frames come in. */
fun settleMainLooper() {
    // 40 rounds of 50 ms looper time and 25 ms real sleep: 2 s of posted work, about 1 s of wall
    // time. The sleep lets replies from other threads arrive before the next round.
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
}

/** The news API stand-in on [materials], with the app pointed at it. */
fun startNewsServer(materials: File = File("stubs/newsapi/materials.json")): NewsApiServer =
    NewsApiServer(materials).also { System.setProperty("boda.baseUrl", it.baseUrl) }

/** Starts MainActivity as a device does, with an optional "postId" extra, and lets it settle. */
fun launchMain(postId: String? = null): MainActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    postId?.let { intent.putExtra("postId", it) }
    // setup() takes the activity through create, start and resume before the looper is settled.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settleMainLooper() }
}

/**
 * Valid only once the activity has inflated nav_host_fragment. Without it the cast throws.
 */
val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
