package app.recipe

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class RecipeDetailContentTest {
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun compose(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    @Test
    fun stepItemNumbersStepsFromOne() {
        // The recipe detail list shows recipe.steps[index] through ItemContent(index, step).
        val step = RecipeStep("Обжарить лук", "До золотистого цвета", 5, "")
        val shown = compose { LazyColumn { item { ItemContent(2, step).invoke(this) } } }
        assertTrue(shown.toString(), "3. Обжарить лук" in shown && "До золотистого цвета" in shown)
    }

    @Test
    fun stageStepButtonShowsOneBasedStep() {
        // A technology stage refers to recipe steps by zero-based index; its button opens step 3.
        val stage = TechnologyStage("нарезка", "loss", 200.0, 180.0, 20.0, null, 10.0, null, listOf(2), "calculated", "ok")
        // The merged content lambda runs as the button's content, through the runtime's lambda class.
        val label = composableLambdaInstance(1, true, StepButtonContent(stage.recipeStepIndices[0] as Int))
        val shown = compose { OutlinedButton(onClick = {}) { label.invoke(this, currentComposer, 0) } }
        assertTrue(shown.toString(), "Шаг 3" in shown)
    }
}
