/*
 * Checks that an update whose checksum or size disagrees with the update info ends in an error
 * state rather than a ready APK. A view model built on the Robolectric application asks
 * RecipeServer for an update. The update info it gets back is corrupted and handed to
 * ActionRunner, and awaitState polls the view model's states while draining the main looper.
 */
package app.recipe

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import server.RecipeServer
import java.security.Security

/** The app update job's error path against the stand-in server (the job itself: MainActivityTest). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private lateinit var vm: RecipeViewModel

    @Before
    fun setUp() {
        // addProvider ignores a provider whose name is already installed, so the old one is
        // removed first.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
        vm = RecipeViewModel(RuntimeEnvironment.getApplication())
    }

    /**
     * Polls read until done accepts the value or 20 seconds pass, and returns the last value
     * either way, so the caller's assertion reports the state instead of timing out.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 20_000
        while (!done(read()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()
    }

    private fun requiredUpdate(): UpdateRequired {
        vm.checkForUpdate()
        // Throws a ClassCastException if no UpdateRequired arrives in time.
        return awaitState({ vm.updateCheckState.value }) { it is UpdateRequired } as UpdateRequired
    }

    @Test
    fun wrongChecksumOrSizeEndsInError() {
        val update = requiredUpdate().update
        for (wrong in listOf(update.copy(sha256 = "0".repeat(64)), update.copy(sizeBytes = update.sizeBytes + 1))) {
            // Reset so the wait cannot stop on the previous pass's ErrorMessage.
            vm.updateState.value = Idle
            ActionRunner(vm, UpdateRequired(wrong), mutableStateOf(""), 1).invoke()
            val state = awaitState({ vm.updateState.value }) { it is ApkReady || it is ErrorMessage }
            assertTrue("$state", state is ErrorMessage)
            // Waits for the first download job to end before the second pass starts.
            vm.downloadJob?.let { job -> awaitState({ job.isActive }) { !it } }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val server = RecipeServer.start(0)
            System.setProperty("recipe.baseUrl", server.baseUrl())
            System.setProperty("javax.net.ssl.trustStore", server.trustStorePath())
            System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword())
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
