package app.recipe;

import java.io.IOException;

import org.json.JSONObject;

public final class FetchRecipeOptionsCoroutine extends r3.i implements y3.e_2 {
	public final ApiClient repository;

	public FetchRecipeOptionsCoroutine(ApiClient apiClient, p3.c_2 continuation) {
		super(2, continuation);
		this.repository = apiClient;
	}

	@Override
	public final p3.c_2 create(Object value, p3.c_2 continuation) {
		return new FetchRecipeOptionsCoroutine(this.repository, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		FetchRecipeOptionsCoroutine fetchRecipeOptions = (FetchRecipeOptionsCoroutine) create((J3.B_2) scope, (p3.c_2) continuation);
		l3.y_2 unitValue = l3.y_2.a;
		return fetchRecipeOptions.invokeSuspend(unitValue);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		l3.a_2.f(result);
		// The request asks for JSON through the Accept header.
		I0.p_2 requestBuilder = new I0.p_2();
		requestBuilder.q("https://recipe.service.example/api/recipe-options");
		requestBuilder.i();
		requestBuilder.n("Accept", "application/json");
		a4.y_2 request = requestBuilder.g();
		ApiClient apiClient = this.repository;
		a4.A_2 response = apiClient.httpClient.b(request).e();
		RecipeOptions parseOptions;
		try {
			// When response.b() is false, an IOException is thrown inside the try, so the catch
			// below still closes the response.
			if (!response.b()) {
				throw new IOException("Recipe options unavailable");
			}
			a4.C_2 responseBody = response.h;
			String body = responseBody != null ? responseBody.g() : null;
			// A missing body becomes an empty string instead of passing null to JSONObject.
			parseOptions = apiClient.parseOptions(new JSONObject(body == null ? "" : body));
		}
		catch (Throwable th) {
			// Any failure, parse errors included, closes the response with the cause attached and
			// is then rethrown unchanged.
			CloseableUtils.closeFinally(response, th);
			throw sneakyThrow(th);
		}
		// This close is reached only on success; the catch owns the failure path, so the response
		// is closed exactly once.
		response.close();
		return parseOptions;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
