/*
 * Holds reusable composable content lambdas for Material 3 buttons, lazy-list items and cards.
 * Each one is stored once in a val of an internal object, so callers pass the same instance
 * instead of building a new lambda on every call. The RowScope lambdas fit the content slot of
 * Button, TextButton and OutlinedButton, the LazyItemScope ones fit LazyListScope.item, and the
 * ColumnScope ones fit Card content. Most of them read their text with stringResource at
 * composition, so the strings resolve against the current resources. No state is shared between
 * the lambdas, and they can be invoked in any order.
 */
package app.recipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.material.icons.filled.HowToVote
import androidx.compose.material.icons.filled.Kitchen
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable content for buttons, list items and cards.
internal object ButtonPreviews {

    /**
     * Single-label button content looked up by numeric resource id; if an id is missing from the
     * app's resources, stringResource throws while composing, not at build time.
     */
    val textButtonFirst: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131623963))
    }

    val textButtonSecond: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131623965))
    }

    val textButtonThird: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131623974))
    }

    /**
     * Emits a large serif title, a 6dp gap, then a muted supporting line. The 35sp line height on
     * 30sp text adds leading, so wrapped titles do not crowd each other.
     */
    val itemTitledText: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(2131624037),
            fontSize = 30.sp,
            fontFamily = FontFamily.Serif,
            lineHeight = 35.sp,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            stringResource(2131623999),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 22.sp,
        )
    }

    /**
     * Uses the same resource id as buttonAlt, so both lambdas show identical text.
     */
    val buttonFourth: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624034))
    }

    val outlinedButtonPlain: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624033))
    }

    val outlinedButtonAlt: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624036))
    }

    val buttonAlt: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624034))
    }

    /**
     * The icon has a null content description because the label beside it already names the
     * action, so screen readers announce only the text. The 8dp spacer is the gap used by most
     * icon buttons here.
     */
    val outlinedButtonFilterOff: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.FilterAltOff, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(2131624032))
    }

    val buttonKitchenIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Kitchen, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(2131624035),
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Unlike the other lambdas, this takes its label from localizedText with two literal strings
     * instead of a resource id.
     */
    val outlinedButtonReset: @Composable RowScope.() -> Unit = {
        Text(localizedText("Сбросить выбор", "Таңдауды қалпына келтіру"))
    }

    /**
     * The full-width modifier gives center alignment the whole row to center across. The 12dp
     * bottom padding separates this small 11sp caption from whatever follows it.
     */
    val itemCaption: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(2131624250),
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Text colors are fixed white at full and 0.82 alpha rather than taken from the theme, so they
     * stay the same in light and dark schemes.
     */
    val cardSummary: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(22.dp)) {
            // A 999dp corner radius is larger than half of any realistic badge height, so the
            // corners clamp into a full capsule. The white fill at 0.13 alpha lets the card color
            // show through.
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = Color.White.copy(alpha = 0.13f),
                content = CardContents.summaryBadge,
            )
            Spacer(Modifier.height(14.dp))
            Text(
                stringResource(2131624203),
                color = Color.White,
                fontSize = 30.sp,
                fontFamily = FontFamily.Serif,
                lineHeight = 34.sp,
            )
            Spacer(Modifier.height(10.dp))
            Text(
                stringResource(2131624202),
                color = Color.White.copy(alpha = 0.82f),
                fontSize = 14.sp,
            )
        }
    }

    /**
     * Vertical centering lines the 32dp icon up with the middle of the two-line text block,
     * whatever height that block wraps to.
     */
    val cardKitchen: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Kitchen, contentDescription = null, modifier = Modifier.size(32.dp), tint = material.color(surfaceColor))
            Spacer(Modifier.width(14.dp))
            Column {
                // The bold title and the smaller 13sp muted line form a two-level hierarchy next
                // to the icon.
                Text(stringResource(2131624191), fontWeight = FontWeight.Bold)
                Text(
                    stringResource(2131624192),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                )
            }
        }
    }

    val buttonPlain: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624284))
    }

    val textButtonFifth: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624174))
    }

    val textButtonSixth: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624173))
    }

    val buttonNoIcon: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624239), fontWeight = FontWeight.Bold)
    }

    /**
     * Uses a 7dp icon gap, slightly tighter than the 8dp used by the other icon buttons.
     */
    val outlinedButtonVote: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.HowToVote, contentDescription = null)
        Spacer(Modifier.width(7.dp))
        Text(stringResource(2131624177), fontWeight = FontWeight.Bold)
    }

    val buttonSeventh: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624272))
    }

    val textButtonEighth: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624254))
    }

    val textButtonNinth: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624170))
    }

    val renderTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624181))
    }

    val renderButtonWithIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.CloudUpload, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(2131624238))
    }

    val renderLogoutButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Logout, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(2131624274))
    }

    /**
     * A list item that holds only DividerLine, used to separate neighbouring rows.
     */
    val renderItem: @Composable LazyItemScope.() -> Unit = {
        DividerLine()
    }

    /**
     * Uses a wider 10dp icon gap and a bold label, so this action stands out from the plainer
     * buttons.
     */
    val renderRefreshButton: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.Refresh,
            contentDescription = null,
        )
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(2131624175),
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * The Box applies 20dp of horizontal inset around SubtitleText, so the heading lines up with
     * padded list content instead of touching the edges.
     */
    val renderTitledItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.padding(horizontal = 20.dp)) {
            SubtitleText(stringResource(2131624277))
        }
    }

    val renderTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624262))
    }

    /**
     * Plain single-label content, like the other button lambdas above.
     */
    val buttonEighth: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624273))
    }
}
