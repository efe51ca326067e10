/*
 * Shows a catalog recipe's photo, loading it from imageUrl and cropping it to fill the modifier's
 * bounds, with the recipe title as its content description. The loading and error states are drawn
 * by SubcomposeImageLambda's content and error slots.
 */
package app.recipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/** A catalog recipe's photo from its imageUrl: a spinner while loading, the error image, then the photo. */
@Composable
fun RecipeCardImage(recipe: CatalogRecipe, modifier: Modifier) {
    val context = LocalContext.current
    // The ImageLoader is remembered per context, so recomposition reuses one loader instead of
    // building a new one on each pass.
    SubcomposeAsyncImage(
        model = recipe.imageUrl,
        contentDescription = recipe.title,
        imageLoader = remember(context) { ImageLoader(context) },
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { SubcomposeImageLambda.content.invoke(this, it, currentComposer, 0) },
        error = { SubcomposeImageLambda.error.invoke(this, it, currentComposer, 0) },
    )
}
