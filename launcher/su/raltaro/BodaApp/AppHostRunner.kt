package su.raltaro.BodaApp

import android.os.Looper
import java.time.Duration
import javax.inject.Named
import org.robolectric.RobolectricTestRunner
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

class ProviderInstallingEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }
}

/** Runs the main looper and waits a little, so that network replies and frames come in. */
fun settleMainLooper() {
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
}
