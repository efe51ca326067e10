/*
 * Composes the history header for a guest and for a signed-in session, and one history card, in a
 * bare ComponentActivity, then checks the unmerged semantics nodes. The first show builds the
 * header lambda from the session's authenticated flag and a clear callback counting into cleared.
 * It hands that lambda to the second show, which composes it and returns every node. texts and
 * described read Text and ContentDescription off those nodes.
 */
package app.recipe

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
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

// The history list (RecipeListContent): its header (WeightedRowContent) for the sign-in state and an
// entry's card content (RecipeContent 2).
@RunWith(RobolectricTestRunner::class)
class HistoryListTest {
    /**
     * Counts calls of the header's clear callback; each test gets a new instance, so it starts at
     * 0.
     */
    private var cleared = 0

    private fun show(session: AuthSession): List<SemanticsNode> {
        val header = composableLambdaInstance(1, true, WeightedRowContent(session.authenticated) { cleared++ })
        return show { header.invoke(Unit, currentComposer, 0) }
    }

    /**
     * Expects the ComposeView as the first child of android.R.id.content and the Compose root as
     * its first child; the casts fail on any other layout.
     */
    private fun show(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        // Unmerged, so an icon's description and a button's label stay on their own nodes.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun List<SemanticsNode>.texts() =
        flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Matches a node whose description list holds label exactly.
     */
    private fun List<SemanticsNode>.described(label: String) =
        firstOrNull { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }

    @Test
    fun localHistoryShowsLocalSubtitleAndClearButton() {
        val nodes = show(AuthSession(authenticated = false))
        // The exact list means the guest header shows no other text.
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
        // A signed-in header has no clickable node at all.
        assertTrue(nodes.none { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    @Test
    fun historyCardShowsFirstRecipeAndDateWithProducts() {
        val recipe = Recipe(
            "Плов", "Рис с морковью", 90, 60, 20, "Обычный", 2, listOf("Кастрюля"),
            listOf(RecipeIngredient("рис", "200", "г", "есть")), listOf(RecipeStep("Шаг", "Варить", 20, "")),
            Nutrition(null, 500, 10, 12, 80), emptyList(), emptyList(), emptyList(), CatalogRef("", "", ""), "ru", "any", null,
        )
        val entry = HistoryEntry(7L, "5 марта, 14:07", listOf("рис", "морковь"), RecipeResult(listOf(recipe), "", "now", null))
        val card = composableLambdaInstance(2, true, RecipeContent(2, entry))
        val nodes = show { Column { card.invoke(this, currentComposer, 0) } }
        // The card shows only the first recipe's title, then the date label and the products
        // joined by commas after a middle dot.
        assertEquals(listOf("Плов", "5 марта, 14:07 · рис, морковь"), nodes.texts())
        assertTrue(nodes.described("Открыть") != null)
    }
}
