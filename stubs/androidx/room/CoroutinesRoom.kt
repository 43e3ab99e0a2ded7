// Stand-in for Room's CoroutinesRoom: runs a DAO Callable on the IO dispatcher for a suspending DAO method.
package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object CoroutinesRoom {
    /**
     * Ignores db and always uses Dispatchers.IO, unlike Room, which runs the callable on the
     * database's query or transaction executor.
     */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }

    /** A read: cancelling the caller resumes it at once and cancels the signal. */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        suspendCancellableCoroutine { continuation ->
            val job = CoroutineScope(continuation.context.minusKey(Job) + Dispatchers.IO).launch {
                continuation.resumeWith(runCatching { callable.call() })
            }
            continuation.invokeOnCancellation {
                signal.cancel()
                job.cancel()
            }
        }
}
