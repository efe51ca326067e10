/*
 * Holds a fixed set of composable lambdas stored as properties: text labels, placeholders and
 * tags, icons, two styled text chips, and a centered loading column. Every string is resolved with
 * stringResource when the lambda composes, so the text follows the current configuration rather
 * than being fixed when the object is built. Colors come from RecipeUi fields passed through color
 * at composition time. Two entries only delegate to showColorScheme and showCatalogTiles.
 */
package app.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import material.color

/** Shared composable lambdas for labels, icons and the loading screen. */
internal object ComposeLambdas {

    /** Each lambda is created once with the object and reused on every call. */
    val VersionText: @Composable () -> Unit = {
        Text(stringResource(R.string.app_version))
    }
    /**
     * The settings and delete icons both carry a content description, so screen readers announce
     * them.
     */
    val SettingsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, stringResource(R.string.cd_settings))
    }
    val DeleteIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, stringResource(R.string.cd_clear))
    }
    val SearchLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_theme_warm))
    }
    val SearchPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_theme_warm_hint))
    }
    /**
     * A null content description marks the search icon as decorative, so accessibility services
     * skip it.
     */
    val SearchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, contentDescription = null)
    }
    val ClearActionIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, stringResource(2131623996))
    }
    val IngredientsLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_theme_mint))
    }
    val IngredientsPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_theme_mint_hint))
    }
    /**
     * Delegates entirely to showColorScheme; any layout or state belongs to that function.
     */
    val ColorSchemeSwatches: @Composable () -> Unit = {
        showColorScheme()
    }
    /**
     * Bold white 10sp text with 1sp letter spacing and 12dp by 6dp padding; it draws no background
     * of its own, so the surface it sits on decides the contrast.
     */
    val SearchBar: @Composable () -> Unit = {
        Text(
            stringResource(R.string.settings_theme_graphite_hint),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp,
        )
    }
    /**
     * Smaller 9sp bold text tinted with RecipeUi.accentColor and padded 9dp by 5dp; the accent is
     * read each time this composes.
     */
    val EmptyStateText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.settings_theme_graphite),
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
            color = color(RecipeUi.accentColor),
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    /**
     * Delegates to showCatalogTiles without adding any modifier or wrapper.
     */
    val CatalogPlaceholderTiles: @Composable () -> Unit = {
        showCatalogTiles()
    }
    /**
     * The dialog body uses the serif family, while DialogTitle keeps the default font.
     */
    val DialogBody: @Composable () -> Unit = {
        Text(
            stringResource(R.string.saved_remove_message),
            fontFamily = FontFamily.Serif,
        )
    }
    val DialogTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.saved_remove_title))
    }
    val HistoryEmptyHint: @Composable () -> Unit = {
        Text(stringResource(R.string.saved_empty_hint))
    }
    /**
     * Decorative 48dp icon tinted with the accent color; it has no description, so nothing is
     * announced.
     */
    val HistoryEmptyIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.DateRange,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = color(RecipeUi.accentColor),
        )
    }
    /**
     * A full-width column that pads itself first by the safe drawing insets and then by 24dp, so
     * content clears system bars and cutouts before the fixed margin is added.
     */
    val GeneratingScreen: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 88dp logo takes a string resource as its content description, so it is
            // announced, unlike HistoryEmptyIcon.
            Image(
                painterResource(R.drawable.app_logo),
                stringResource(R.string.onboarding_start_cooking),
                Modifier.size(88.dp),
            )
            // The spacers give 28dp above the spinner and 18dp below it, while the column itself
            // stacks from the top.
            Spacer(modifier = Modifier.height(28.dp))
            // The spinner is indeterminate because no progress value is passed, and it is tinted
            // with RecipeUi.primaryColor.
            CircularProgressIndicator(color = color(RecipeUi.primaryColor))
            Spacer(modifier = Modifier.height(18.dp))
            // A centered bold caption under the spinner.
            Text(
                text = stringResource(R.string.onboarding_step_style),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
    val VegetarianTag: @Composable () -> Unit = {
        Text(stringResource(R.string.tag_vegetarian))
    }
    val VeganTag: @Composable () -> Unit = {
        Text(stringResource(R.string.tag_vegan))
    }
    /**
     * Unlike the other two tags, the halal tag renders in the serif family.
     */
    val HalalTag: @Composable () -> Unit = {
        Text(stringResource(R.string.tag_halal), fontFamily = FontFamily.Serif)
    }
    val FavoritesEmptyText: @Composable () -> Unit = {
        Text(stringResource(R.string.profile_favorites_empty))
    }
    val OpenSavedText: @Composable () -> Unit = {
        Text(stringResource(R.string.saved_open_save))
    }
    val RecipeSavedText: @Composable () -> Unit = {
        Text(stringResource(R.string.recipe_saved_toast))
    }
    val RemoveIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Remove, stringResource(R.string.error_user_not_found))
    }
    /**
     * The add and remove icons take their descriptions from string resources, so both are
     * announced.
     */
    val AddIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, stringResource(R.string.error_favorite_add))
    }
}
