/*
 * Runs ApiClient.lookup for the stored session tokens while holding the client's lock, and returns
 * its result. invoke builds a fresh instance with create and runs its body at once; with no
 * suspension point, the calling thread blocks first on the lock and then on the lookup.
 */
package app.recipe;

public final class ReceiptLookupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final ApiClient repository;
	public final SessionTokens request;

	public ReceiptLookupCoroutine(ApiClient apiClient, SessionTokens sessionTokens, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.repository = apiClient;
		this.request = sessionTokens;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		// Both the client and the tokens carry over; the value argument is ignored.
		return new ReceiptLookupCoroutine(this.repository, this.request, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		ReceiptLookupCoroutine receiptLookupCoroutine = (ReceiptLookupCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
		return receiptLookupCoroutine.invokeSuspend(unitValue);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
		ApiClient apiClient = this.repository;
		SessionTokens sessionTokens = this.request;
		// Holding lock serializes this lookup with any other code that synchronizes on the same
		// object.
		synchronized(apiClient.lock) {
			return ApiClient.lookup(apiClient, sessionTokens);
		}
	}
}
