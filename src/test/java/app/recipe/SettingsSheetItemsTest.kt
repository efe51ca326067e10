/*
 * Renders four settings-sheet items from CatalogItemLambda with kinds 1, 2, 6 and 8, checks their
 * visible texts, then clicks a restriction chip and checks the settings it produces. Compose roots
 * are collected through ViewRootForTest.onViewCreatedCallback as they are created, so the callback
 * must be set before setContent. nodes() idles the main looper first and then reads semantics from
 * every collected root. Changes come back through onChange, which reassigns the local settings
 * variable.
 */
package app.recipe

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsSheetItemsTest {
    private val roots = mutableListOf<ViewRootForTest>()

    @After
    fun tearDown() {
        // The callback is a static hook; clearing it keeps later tests from adding roots to this
        // instance's list.
        ViewRootForTest.onViewCreatedCallback = null
    }

    private fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // true asks for merged semantics, so a chip's text and its click action are on the same
        // node. The lookup for Без глютена depends on that.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    @Test
    fun itemsShowSettingsAndRestrictionChipTogglesIt() {
        ViewRootForTest.onViewCreatedCallback = { roots.add(it) }
        // Restrictions start empty, so the click's effect is exactly one added value.
        var settings = GeneratorSettings("Ужин", 2, 45, "Обычный", emptySet(), "", true, "ru", "any", "")
        // The sheet hands each item's change on as a (GeneratorSettings) -> GeneratorSettings copier.
        val onChange: (Any?) -> Any? = { copier -> settings = (copier as (Any?) -> Any?)(settings) as GeneratorSettings }
        val meal = composableLambdaInstance(1, true, CatalogItemLambda(settings, onChange, 1))
        val servings = composableLambdaInstance(2, true, CatalogItemLambda(settings, onChange, 2))
        val restrictions = composableLambdaInstance(6, true, CatalogItemLambda(settings, onChange, 6))
        val pantryBasics = composableLambdaInstance(8, true, CatalogItemLambda(settings, onChange, 8))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                meal.invoke(null, currentComposer, 0)
                servings.invoke(null, currentComposer, 0)
                restrictions.invoke(null, currentComposer, 0)
                pantryBasics.invoke(null, currentComposer, 0)
            }
        }
        val texts = nodes().flatMap { it.texts() }
        // Each text only has to appear somewhere among the nodes; neither order nor the item a
        // text belongs to is checked.
        for (text in listOf("Приём пищи", "Ужин", "Порции", "2", "Ограничения", "Без мяса",
                "Можно использовать базовые продукты: соль, масло, воду")) {
            assertTrue("$text in $texts", text in texts)
        }
        // The node must have both the text and an OnClick action, so a plain label with the same
        // text cannot match.
        nodes().first { "Без глютена" in it.texts() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // One click takes restrictions from the empty set to {Без глютена}.
        assertEquals(setOf("Без глютена"), settings.restrictions)
    }
}
