/*
 * Tests of the ad-consent choice under Robolectric. The first saves a choice through
 * ActionRouter's callback and reads it back from a new AdChoiceStore, so the choice must come from
 * persistent storage. The second renders UiUtils.ChoiceDialog in a real activity, then clicks its
 * buttons and its privacy link through the semantics tree. Compose roots are collected by
 * ViewRootForTest's creation hook, so nodes in the dialog's own window can be found too.
 */
package app.recipe

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.ui.callbacks.ActionRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdConsentTest {
    private val context = RuntimeEnvironment.getApplication()

    // The dialog's onChoice: ActionRouter case 6 saves the choice and closes the dialog flag.
    @Suppress("UNCHECKED_CAST")
    private fun save(store: AdChoiceStore, open: MutableState<Boolean>) = ActionRouter(store, 6, open) as (Any?) -> Unit

    // Compose views of the activity and of its dialog windows, as they are created.
    private val roots = mutableListOf<ViewRootForTest>()

    @After
    fun tearDown() {
        // The hook is a static, so clearing it stops later tests in the same process from adding
        // to this instance's list.
        ViewRootForTest.onViewCreatedCallback = null
    }

    private fun click(text: String) {
        // Idling first lets pending composition and dialog window creation finish before the
        // search.
        shadowOf(Looper.getMainLooper()).idle()
        // Passing true asks for the merged tree, so a button's label sits on the same node as its
        // OnClick. first throws if no node shows the text.
        val node: SemanticsNode = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling again lets the click's state writes, recomposition and started activity settle
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choicePersistsAcrossNewStore() {
        val store = AdChoiceStore(context)
        assertEquals(Choice.UNDECIDED, store.choice.value)
        save(store, mutableStateOf(true))(Choice.DECLINED)
        // The new store has no memory of the first one, so it can only see the choice if it was
        // persisted.
        assertEquals(Choice.DECLINED, AdChoiceStore(context).choice.value)
    }

    @Test
    fun dialogButtonsStoreAllowedAndDeclined() {
        ViewRootForTest.onViewCreatedCallback = { roots.add(it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = AdChoiceStore(activity)
        val open = mutableStateOf(true)
        activity.setContent { UiUtils.ChoiceDialog(save(store, open), {}, currentComposer, 0) }
        click("Разрешить")
        assertEquals(Choice.ALLOWED, AdChoiceStore(context).choice.value)
        // The callback also closes the dialog by clearing open.
        assertEquals(false, open.value)
        click("Не разрешать")
        assertEquals(Choice.DECLINED, AdChoiceStore(context).choice.value)
        // The privacy link in the dialog text opens the ads SDK's privacy address.
        click("Политика конфиденциальности")
        // The link must start an ACTION_VIEW activity with the privacy address as its data.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://yandex.ru/legal/confidential/", intent.dataString)
    }
}
