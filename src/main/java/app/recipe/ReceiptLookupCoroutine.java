package app.recipe;

public final class ReceiptLookupCoroutine extends r3.i implements y3.e_2 {
	public final ApiClient repository;
	public final SessionTokens request;

	public ReceiptLookupCoroutine(ApiClient apiClient, SessionTokens sessionTokens, p3.c_2 continuation) {
		super(2, continuation);
		this.repository = apiClient;
		this.request = sessionTokens;
	}

	@Override
	public final p3.c_2 create(Object value, p3.c_2 continuation) {
		return new ReceiptLookupCoroutine(this.repository, this.request, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Each call makes a fresh instance through create, so every run carries its own
		// continuation.
		ReceiptLookupCoroutine receiptLookupCoroutine = (ReceiptLookupCoroutine) create((J3.B_2) scope, (p3.c_2) continuation);
		l3.y_2 unitValue = l3.y_2.a;
		return receiptLookupCoroutine.invokeSuspend(unitValue);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		l3.a_2.f(result);
		ApiClient apiClient = this.repository;
		SessionTokens sessionTokens = this.request;
		// lookup runs while holding apiClient.lock, so it never overlaps other code synchronized
		// on the same lock object.
		synchronized(apiClient.lock) {
			return ApiClient.lookup(apiClient, sessionTokens);
		}
	}
}
