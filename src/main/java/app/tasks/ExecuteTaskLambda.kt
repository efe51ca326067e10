package app.tasks

import app.collectors.Range
import kotlinx.coroutines.CoroutineScope

class ExecuteTaskLambda(val owner: TaskOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = owner.source.a()
        // Every value the flow emits goes to a Range collector tied to owner and scope.
        flow.collect(Range(owner, 2, scope))
    }
}
