/*
 * Hosts the whole Compose UI: onCreate sets the content to RecipeApp inside a Material 3 light
 * theme whose primary and tertiary colours come from RecipeUi's brand values.
 */
package app.recipe

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import material.color

/** AppCompat, as the app switches its language through AppCompatDelegate. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(lightColorScheme(primary = color(RecipeUi.primaryColor), tertiary = color(RecipeUi.accentColor))) {
                RecipeApp()
            }
        }
    }
}
