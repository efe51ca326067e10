package app.recipe

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdConsentTest {
    private val context = RuntimeEnvironment.getApplication()

    // The dialog's onChoice is ActionRouter case 6, which is not in the build yet: this is its save.
    private fun save(store: AdChoiceStore): (Any?) -> Unit = { value ->
        val choice = value as Choice
        store.choice.value = choice
        store.prefs.edit().putString("choice_v1", choice.name).apply()
    }

    @Test
    fun choicePersistsAcrossNewStore() {
        val store = AdChoiceStore(context)
        assertEquals(Choice.UNDECIDED, store.choice.value)
        save(store)(Choice.DECLINED)
        assertEquals(Choice.DECLINED, AdChoiceStore(context).choice.value)
    }

    @Test
    fun dialogButtonsStoreAllowedAndDeclined() {
        val store = AdChoiceStore(context)
        // ActionRowLambda builds the confirm button as variant 0 and the dismiss button as variant 1.
        PermissionResultLambda(save(store), 0).invoke()
        assertEquals(Choice.ALLOWED, store.choice.value)
        PermissionResultLambda(save(store), 1).invoke()
        assertEquals(Choice.DECLINED, store.choice.value)
    }
}
