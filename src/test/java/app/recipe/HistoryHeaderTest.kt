package app.recipe

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The history list's header (WeightedRowContent, built by RecipeListContent) for the sign-in state.
@RunWith(RobolectricTestRunner::class)
class HistoryHeaderTest {
    private var cleared = 0

    private fun show(session: AuthSession): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val header = composableLambdaInstance(1, true, WeightedRowContent(session.authenticated) { cleared++ })
        activity.setContent { header.invoke(Unit, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun List<SemanticsNode>.texts() =
        flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun List<SemanticsNode>.described(label: String) =
        firstOrNull { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }

    @Test
    fun localHistoryShowsLocalSubtitleAndClearButton() {
        val nodes = show(AuthSession(authenticated = false))
        assertEquals(listOf("История", "Последние подборки на этом устройстве"), nodes.texts())
        // The icon sits inside the TextButton, whose click clears the history.
        val button = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue(nodes.described("Очистить") != null)
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, cleared)
    }

    @Test
    fun signedInHistoryShowsSyncedSubtitleWithoutButton() {
        val nodes = show(AuthSession(authenticated = true, displayName = "Анна"))
        assertEquals(listOf("История", "Синхронизировано с аккаунтом"), nodes.texts())
        assertTrue(nodes.none { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }
}
