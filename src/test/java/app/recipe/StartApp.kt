package app.recipe

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs MainActivity under Robolectric against the stand-in server, prints
 * the texts on the screen and saves a picture to target/app-screen.png. -Dtab=CATALOG (or HISTORY,
 * ABOUT) opens that tab first.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppDriver.startServices()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.idle()
        System.getProperty("tab")?.let { name ->
            val tab = RecipeScreen.valueOf(name.uppercase())
            AppDriver.click(tab.ru)
        }
        AppDriver.texts().forEach(::println)
        val picture = File("target/app-screen.png")
        AppDriver.capture(activity, picture)
        println("Screen picture: " + picture.absolutePath)
    }
}
