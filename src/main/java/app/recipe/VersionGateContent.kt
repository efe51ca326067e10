package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/** Content of the forced-update gate's button (ScreenContentLambda kind 10): the download label. */
object VersionGateContent {
    private val downloadLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.update_download), fontWeight = FontWeight.Bold)
    }

    @JvmField
    val buttonContent: ComposableLambda = downloadLabel as ComposableLambda
}
