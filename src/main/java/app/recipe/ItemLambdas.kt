/*
 * Holds Compose slot lambdas as fields of one object, so each slot is created once and every
 * caller that passes it shares the same instance. Lazy-list items take a LazyItemScope receiver,
 * button contents a RowScope receiver, and the remaining slots take no receiver. Some slots are
 * empty lambdas, some draw a single icon, divider or spacer, and the composite ones build the home
 * cards and the empty-history block from lambdas held in ButtonPreviews and ComposeLambdas.
 */
package app.recipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import material.color

/**
 * The shared slots that ThemeTokens and DefaultTokensB hold, written from those holders: the icon,
 * divider and spacer slots draw what their names say. The texts of the plain label slots are
 * not in the sources, so those slots draw nothing.
 */
internal object ItemLambdas {
    /**
     * An empty item slot composes no content, so a lazy item built from it takes no height in the
     * list.
     */
    val firstOptionItem: @Composable LazyItemScope.() -> Unit = {}
    val outlinedButtonItem: @Composable LazyItemScope.() -> Unit = {}
    /**
     * The icons in these button slots pass a null content description, so accessibility services
     * treat them as decorative; any spoken label has to come from the enclosing button.
     */
    val playlistAddButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PlaylistAdd, contentDescription = null)
    }
    val itemSection: @Composable LazyItemScope.() -> Unit = {}
    val itemSectionB: @Composable LazyItemScope.() -> Unit = {}
    val buttonSection: @Composable LazyItemScope.() -> Unit = {}
    /**
     * An empty RowScope slot leaves the button that receives it with no visible label.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {}
    /**
     * Adds a fixed 8 dp gap between its neighbouring list items.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }
    val versionCard: @Composable LazyItemScope.() -> Unit = {}
    val iconItem: @Composable () -> Unit = {}
    val securityIconItem: @Composable () -> Unit = {
        Icon(Icons.Filled.Security, contentDescription = null)
    }
    /**
     * A lazy item holding only a horizontal divider, which separates the items above it from those
     * below.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
    val openInNewButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.OpenInNew, contentDescription = null)
    }
    val scienceIconItem: @Composable () -> Unit = {
        Icon(Icons.Filled.Science, contentDescription = null)
    }
    val deleteSweepButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.DeleteSweep, contentDescription = null)
    }
    val historyToggleButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.History, contentDescription = null)
    }
    val buttonLabel: @Composable RowScope.() -> Unit = {}
    val plainTextButton: @Composable RowScope.() -> Unit = {}
    val itemText: @Composable () -> Unit = {}
    val buttonLabel2: @Composable RowScope.() -> Unit = {}
    val textButtonSection: @Composable RowScope.() -> Unit = {}
    /** The empty history: the calendar icon over the "nothing saved yet" hint. */
    val historyEmptyItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A Column stacks its children in call order, so the icon sits above the hint, and
            // both are centred by the Column's alignment inside its 24 dp padding.
            ComposeLambdas.HistoryEmptyIcon()
            ComposeLambdas.HistoryEmptyHint()
        }
    }

    /** Home (FoodLogList): the hero card. */
    val heroCardItem: @Composable LazyItemScope.() -> Unit = {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(color(surfaceColor)), content = ButtonPreviews.cardSummary)
    }

    /** Home: the fridge card over the product rows. */
    val fridgeCardItem: @Composable LazyItemScope.() -> Unit = {
        Card(Modifier.fillMaxWidth(), content = ButtonPreviews.cardKitchen)
    }

    /** Home: the equipment heading. */
    val equipmentTitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(localizedText("Посуда и техника", "Ыдыс пен техника"), style = MaterialTheme.typography.titleLarge)
    }

    /** Home: the generation settings heading. */
    val settingsTitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(localizedText("Настройки подбора", "Іріктеу баптаулары"), style = MaterialTheme.typography.titleLarge)
    }

    /** Recipe detail: the steps heading (RecipeScreenContent2). */
    val recipeStepsHeading: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.padding(horizontal = 20.dp)) { SectionHeader(stringResource(R.string.recipe_steps_heading)) }
    }

    /** Settings sheet: its title (RecipeScreenContent2). */
    val settingsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(localizedText("Настройки подбора", "Іріктеу баптаулары"), style = MaterialTheme.typography.titleLarge)
    }
}
