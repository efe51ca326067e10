/*
 * Reads one pinned string id under the ru and kk locales through a configuration context and
 * checks the formatted text in each.
 */
package app.recipe

import android.content.res.Configuration
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StringResourcesTest {
    private fun text(language: String, id: Int): String {
        val context = RuntimeEnvironment.getApplication()
        val config = Configuration(context.resources.configuration).apply { setLocale(Locale(language)) }
        // The format argument ru fills the placeholder, so each language shows ru after its own
        // prefix.
        return context.createConfigurationContext(config).resources.getString(id, "ru")
    }

    @Test
    fun pinnedIdReadsInBothLanguages() {
        assertEquals("Язык рецепта: ru", text("ru", 2131624026))
        assertEquals("Рецепт тілі: ru", text("kk", 2131624026))
    }
}
