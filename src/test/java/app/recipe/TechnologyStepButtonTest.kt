package app.recipe

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.OutlinedButton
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
class TechnologyStepButtonTest {
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun stageStepButtonShowsOneBasedStep() {
        // A technology stage refers to recipe steps by zero-based index; its button opens step 3.
        val stage = TechnologyStage("нарезка", "loss", 200.0, 180.0, 20.0, null, 10.0, null, listOf(2), "calculated", "ok")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The merged content lambda runs as the button's content, through the runtime's lambda class.
        val label = composableLambdaInstance(1, true, StepButtonContent(stage.recipeStepIndices[0] as Int))
        activity.setContent { OutlinedButton(onClick = {}) { label.invoke(this, currentComposer, 0) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).toString(), "Шаг 3" in texts(activity.window.decorView))
    }
}
