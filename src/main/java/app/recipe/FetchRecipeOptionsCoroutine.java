/*
 * Runs a blocking GET for the recipe options and returns them parsed by ApiClient.parseOptions.
 * invoke builds a fresh instance with create and runs invokeSuspend at once; there is no
 * suspension point, so the calling thread blocks for the whole request. Failures reach the caller
 * as thrown exceptions: an I/O error from execute, a non-success status, or a JSON or parse error.
 */
package app.recipe;

import java.io.IOException;

import org.json.JSONObject;

public final class FetchRecipeOptionsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final ApiClient repository;

	public FetchRecipeOptionsCoroutine(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.repository = apiClient;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		// The value argument is ignored; only the client is carried into the new instance.
		return new FetchRecipeOptionsCoroutine(this.repository, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		FetchRecipeOptionsCoroutine fetchRecipeOptions = (FetchRecipeOptionsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
		return fetchRecipeOptions.invokeSuspend(unitValue);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows any failure carried in by the resume value before a request is built.
		kotlin.ResultKt.throwOnFailure(result);
		okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
		requestBuilder.url(AuthUtils.buildApiUrl("/api/recipe-options"));
		requestBuilder.get();
		requestBuilder.header("Accept", "application/json");
		okhttp3.Request request = requestBuilder.build();
		ApiClient apiClient = this.repository;
		okhttp3.Response response;
		try {
			// When execute throws there is no response to close, which is why this catch is
			// separate from the try that guards the response.
			response = apiClient.httpClient.newCall(request).execute();
		}
		catch (IOException e) {
			throw sneakyThrow(e);
		}
		RecipeOptions parseOptions;
		try {
			// When response.isSuccessful() is false, an IOException is thrown inside the try, so the catch
			// below still closes the response.
			if (!response.isSuccessful()) {
				throw new IOException("Recipe options unavailable");
			}
			okhttp3.ResponseBody responseBody = response.body();
			String body = responseBody != null ? responseBody.string() : null;
			parseOptions = apiClient.parseOptions(new JSONObject(body == null ? "" : body));
		}
		catch (Throwable th) {
			// closeFinally closes the response and adds any failure from close as suppressed onto
			// th, so the original error is the one rethrown.
			kotlin.io.CloseableKt.closeFinally(response, th);
			throw sneakyThrow(th);
		}
		// On success the response is closed only after its body has been read and parsed.
		response.close();
		return parseOptions;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw sneakyThrow(e), so the
		// compiler treats those paths as ending; the method itself never returns.
		throw (T) thrown;
	}
}
