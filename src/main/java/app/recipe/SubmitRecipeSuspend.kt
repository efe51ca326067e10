/*
 * Sends a saved recipe for moderation and reports the outcome, success included, through
 * errorState. It stops early when the session is not authenticated or the recipe has no server id.
 * Otherwise it runs the request on the IO dispatcher. Results are written only while
 * requestCounter.matches the id read before sending, so a stale reply does not overwrite newer
 * state.
 */
package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecipeViewModel.submitRecipe(recipe: Recipe) {
    val session = authSessionState.value
    if (!session.authenticated) {
        errorState.value = localize("Сначала войдите в аккаунт ZENTO", "Алдымен ZENTO аккаунтына кіріңіз")
        return
    }
    val recipeId = recipe.catalog.id
    if (recipeId.isBlank()) {
        errorState.value = localize("Рецепт ещё не сохранён на сервере", "Рецепт серверде әлі сақталмаған")
        return
    }
    // The id is read before the network call so that a change made while the request runs can be
    // detected afterwards.
    val requestId = requestCounter.value
    // runCatching also catches CancellationException, and onFailure rethrows it so that a
    // cancelled coroutine is not shown as an error.
    runCatching {
        withContext(Dispatchers.IO) {
            (SendRecipeRequest(recipeId, null, apiClient) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
        .fold(
            onSuccess = {
            if (requestCounter.matches(requestId)) errorState.value =
                localize("Рецепт отправлен на модерацию", "Рецепт тексеруге жіберілді")
        },
            onFailure = { error ->
            if (error is CancellationException) throw error
            if (requestCounter.matches(requestId)) {
                // When handleSessionExpired(error) returns true, a re-login message replaces the
                // generic text built by errorMessage.
                val message = if (handleSessionExpired(error)) localize(
                    "Войдите в ZENTO ещё раз. Данные предыдущего аккаунта скрыты.",
                    "ZENTO аккаунтына қайта кіріңіз. Алдыңғы аккаунт деректері жасырылды."
                )
                else errorMessage(
                    error,
                    "Не удалось отправить рецепт",
                    "Рецептті жіберу мүмкін болмады"
                )
                errorState.value = message
            }
        },
    )
}
