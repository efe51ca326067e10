/*
 * Renders three ScreenLabelLambda instances in a Compose Column on a Robolectric activity and
 * reads back the texts they put into the semantics tree. Each one is wrapped by
 * composableLambdaInstance and called with the current composer and a changed value of 0. After
 * the main looper is idled, the semantics are read from the compose root found in the view tree.
 */
package app.recipe

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ScreenLabelLambdaTest {
    @Test
    fun labelsRenderThroughTheBridges() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each decompiled label runs as the runtime runs a composable lambda: in its restart group.
        val labels = listOf(ScreenLabelLambda("Қазақша", 0), ScreenLabelLambda(" ", 3), ScreenLabelLambda("Алма", 6))
            .mapIndexed { key, label -> composableLambdaInstance(key, true, label) }
        activity.setContent { Column { labels.forEach { it.invoke(currentComposer, 0) } } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        // The unmerged tree keeps each label on its own node, so no text is merged into a parent
        // and counted twice.
        collect(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, texts)
        // The second argument selects the format: (Қазақша, 0) gives the language prefix, the
        // blank " " with 3 falls back to Без названия, and (Алма, 6) gives the account prefix.
        assertEquals(listOf("Язык рецепта: Қазақша", "Без названия", "Аккаунт: Алма"), texts)
    }

    /**
     * Searches the view tree depth first and returns the first view that is a ViewRootForTest, the
     * place where the semantics owner lives.
     */
    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        // Both text and content description count as a label. Each node is read before its
        // children, so the list follows screen order.
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into += it }
        node.children.forEach { collect(it, into) }
    }
}
