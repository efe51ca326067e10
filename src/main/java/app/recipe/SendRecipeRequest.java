package app.recipe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;
import requests.RequestBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A coroutine body that submits the recipe whose id is payload to moderation through ApiClient and
 * completes with no value. A non-successful response surfaces as IOException.
 */
public final class SendRecipeRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiClient client;
    public final String payload;

    public SendRecipeRequest(String str, Continuation continuationCallback, ApiClient apiClient) {
        super(2, continuationCallback);
        this.client = apiClient;
        this.payload = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        ApiClient apiClient = this.client;
        return new SendRecipeRequest(this.payload, continuationCallback, apiClient);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs the body on a fresh instance and discards the body's return value.
        SendRecipeRequest sendRecipeRequest = (SendRecipeRequest) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendRecipeRequest.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            RequestBuilder request = new RequestBuilder(this.payload, 10);
            ApiClient apiClient = this.client;
            Response response = apiClient.execute(null, request);
            try {
                ResponseBody responseBody = response.body();
                String string = responseBody != null ? responseBody.string() : null;
                String str = string;
                // A missing or blank body becomes "{}" so that the JSONObject constructor does not
                // fail on empty text. A body that is not JSON, such as a gateway's error page, is
                // read as an empty object.
                if (str == null) {
                    str = "";
                }
                if (StringsKt.isBlank(str)) {
                    str = "{}";
                }
                JSONObject json;
                try {
                    json = new JSONObject(str);
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                // The body is parsed before the status check so that the server's "error" field
                // can become the exception message. A fixed fallback text is used when that field
                // is absent.
                if (!response.isSuccessful()) {
                    throw new IOException(json.optString("error", "Не удалось отправить рецепт"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // On the failure path the response and the throwable go to
                    // closeFinally, and the original throwable still propagates.
                    // The success path closes the response below instead.
                    kotlin.io.CloseableKt.closeFinally(response, th);
                }
            }
            response.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
