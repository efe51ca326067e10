package app.recipe

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import keystore.AndroidKeyStoreProvider
import org.robolectric.Shadows.shadowOf
import server.RecipeServer
import java.io.File
import java.security.Security

/**
 * Drives the running app for the start command and the tests: the stand-in server and key store, the
 * texts on every window, clicks and typing through Compose semantics, a picture of the screen.
 */
object AppDriver {
    private var server: RecipeServer? = null

    /** Starts the stand-in server once, points the app at it and trusts its certificate. */
    fun startServices() {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
        // Each test has its own Application, but the library's view model factory keeps the first one it was given.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        if (server != null) return
        val started = RecipeServer.start(0)
        server = started
        System.setProperty("recipe.baseUrl", started.baseUrl())
        System.setProperty("javax.net.ssl.trustStore", started.trustStorePath())
        System.setProperty("javax.net.ssl.trustStorePassword", started.trustStorePassword())
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    fun baseUrl(): String = server!!.baseUrl()

    /** Runs the main looper until the app settles; the server answers on its own threads meanwhile. */
    fun idle(rounds: Int = 20) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            // Bounded: an open popup menu keeps posting layout passes, so the looper is never idle.
            var tasks = 0
            while (!looper.isIdle && tasks++ < 500) looper.runOneTask()
            Thread.sleep(50)
        }
    }

    /** The root views of every window (the activity and its dialogs), topmost last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).toList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> = windows().flatMap(::composeRoots).flatMap { root ->
        // The host draws no frames, and Compose lays out when drawn: lay out before reading.
        root.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        all
    }

    private fun textOf(node: SemanticsNode): String = buildString {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { append(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { append(it.text) }
    }

    /** Every text on the screen, in tree order. */
    fun texts(): List<String> = nodes().map(::textOf).filter { it.isNotEmpty() }

    private fun list(): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }

    /** The last node holding text; the screen's list is scrolled from its top while the text is not laid out. */
    fun find(text: String): SemanticsNode? {
        nodes().lastOrNull { textOf(it) == text }?.let { return it }
        list()?.config?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(0) ?: return null
        idle()
        repeat(10) {
            nodes().lastOrNull { textOf(it) == text }?.let { return it }
            list()?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f) ?: return null
            idle()
        }
        return null
    }

    /** Clicks the nearest clickable node holding text (the last one found when several do). */
    fun click(text: String) {
        val node = find(text) ?: error("no \"$text\" on screen: ${texts()}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        checkNotNull(target) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types value into the text field labelled label. */
    fun type(label: String, value: String) {
        val field = nodes().first { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                (textOf(node).contains(label) || node.children.any { textOf(it) == label })
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Draws the activity's window into a PNG file. */
    fun capture(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
