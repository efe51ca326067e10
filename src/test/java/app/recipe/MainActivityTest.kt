/*
 * Runs the real MainActivity against RecipeServer and drives it through AppDriver by the texts it
 * shows. The tests cover adding products, generating recipes, switching tabs, browsing the
 * catalog, installing an update, changing language and opening registration. Each test starts the
 * services and a freshly set-up activity. Afterwards it destroys the activity and clears the app
 * locale, so tests do not depend on each other's order.
 */
package app.recipe

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode

/** MainActivity against the stand-in server, driven through what the screen shows. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        // Services go first so the server address and trust store are set before the activity
        // starts.
        AppDriver.startServices()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the first screen's loading finish before a test reads it.
        AppDriver.idle()
    }

    @After
    fun stop() {
        // Ends the activity and lets a last frame run, so no animation waits on a frame past the test.
        controller.pause().stop().destroy()
        AppDriver.idle(2)
        // Clears the locale the Kazakh test set, so it cannot leak into later tests.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * find scrolls the screen's list while looking, so text below the fold still counts; the
     * failure message lists what is visible.
     */
    private fun assertShown(text: String) = assertTrue("\"$text\" not in ${AppDriver.texts()}", AppDriver.find(text) != null)

    @Test
    fun addProductAndGenerateRecipes() {
        assertShown("Что приготовим сегодня?")
        AppDriver.click("Добавить продукт")
        AppDriver.type("Продукт", "рис")
        AppDriver.click("Добавить")
        assertShown("Рис")
        AppDriver.click("Подобрать рецепты")
        // A longer settle, for the generation round trip to the server.
        AppDriver.idle(60)
        assertShown("Рецепты для вас")
    }

    @Test
    fun eachTabShowsItsTitle() {
        AppDriver.click("Каталог")
        AppDriver.idle(40)
        assertShown("Каталог рецептов")
        AppDriver.click("История")
        assertShown("История")
        AppDriver.click("Настройки")
        assertShown("Язык приложения")
    }

    @Test
    fun catalogRecipeShowsStepsAndTechnology() {
        AppDriver.click("Каталог")
        AppDriver.click("Найти рецепты")
        AppDriver.idle(40)
        AppDriver.click("Омлет с помидорами")
        AppDriver.idle(40)
        assertShown("Обжарьте помидор и залейте яйцами.")
        AppDriver.click("Технология приготовления")
        assertShown("Брутто")
        assertShown("1. Очистка от скорлупы")
        // A stage's button names its step as the list numbers it, and scrolls the recipe to that step.
        AppDriver.click("Шаг 2")
        val shown = AppDriver.texts()
        // The recipe title is gone from the texts, so the list really scrolled to the step.
        assertTrue(shown.toString(), "2. Шаг 2" in shown && "Омлет с помидорами" !in shown)
        AppDriver.click("Назад к каталогу")
        AppDriver.click("Борщ")
        AppDriver.idle(40)
        AppDriver.click("Технология приготовления")
        // This recipe's technology comes back marked as outdated.
        assertShown("Технология устарела: рецепт изменился после расчёта.")
    }

    @Test
    fun updateInstallAsksToAllowInstallsThenInstalls() {
        AppDriver.click("Скачать обновление")
        AppDriver.idle(60)
        // Installs are refused first, so the button must send the user to the settings screen for
        // this package.
        shadowOf(controller.get().packageManager).setCanRequestPackageInstalls(false)
        AppDriver.click("Установить обновление")
        // nextStartedActivity takes the intent off the queue, so the later check sees the install
        // intent.
        val settings = shadowOf(controller.get().application).nextStartedActivity
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.action)
        assertEquals("package:" + controller.get().packageName, settings.dataString)
        installAllowedAndInstalls()
    }

    @Test
    fun unsupportedVersionOpensOnTheGate() {
        // Set before the check and cleared in finally so the property cannot affect other tests.
        System.setProperty("recipe.minimumSupportedVersionCode", "18")
        try {
            // ViewModelProvider returns the activity's own view model, the one the screen
            // observes.
            ViewModelProvider(controller.get())[RecipeViewModel::class.java].checkForUpdate()
            AppDriver.idle(40)
        } finally {
            System.clearProperty("recipe.minimumSupportedVersionCode")
        }
        assertShown("Нужно обновить приложение")
        assertShown("Эта версия больше не поддерживается. Установите версию 1.18, чтобы продолжить.")
        AppDriver.click("Скачать обновление")
        AppDriver.idle(60)
        installAllowedAndInstalls()
    }

    private fun installAllowedAndInstalls() {
        // As the system does when the app starts; the provider's paths cache outlives each test's data folder.
        Robolectric.buildContentProvider(FileProvider::class.java).create()
        shadowOf(controller.get().packageManager).setCanRequestPackageInstalls(true)
        AppDriver.click("Установить обновление")
        val install = shadowOf(controller.get().application).nextStartedActivity
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.action)
        // Only the scheme and authority of the file URI are checked.
        assertEquals("content://ru.swipa.recipe.update-files", "${install.data!!.scheme}://${install.data!!.authority}")
    }

    @Test
    fun settingsSwitchTheAppToKazakh() {
        AppDriver.click("Настройки")
        AppDriver.click("Русский")
        AppDriver.click("Қазақша")
        // The system recreates the activity for the new app locale.
        controller.recreate()
        AppDriver.idle()
        assertShown("Қолданба тілі")
    }

    @Test
    fun registerLinkOpensTheBrowser() {
        AppDriver.click("Войти")
        AppDriver.click("Регистрация")
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent is read from the activity, not the application, and must point at the
        // server's register page.
        assertEquals(AppDriver.baseUrl() + "/auth/register", intent.dataString)
    }
}
