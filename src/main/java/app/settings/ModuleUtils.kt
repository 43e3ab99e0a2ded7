/*
 * Trims repeated stretches from crash stack traces and logs failed settings fetches from a Task
 * continuation. Its companion offers helpers for coroutine undelivered-element handlers, an
 * ordinal-to-code mapping and checks on the cached settings response. The trimming method keeps no
 * state between calls, since each call builds its own index map. The undelivered-element helpers
 * call handleCoroutineException, an internal coroutines API, which is why the file opts in to
 * InternalCoroutinesApi. hasCustomerSupportModules creates the shared SettingsRepository instance
 * when it is missing, so it works even as the first caller.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings

import android.content.Context
import android.util.Log
import app.ixmeto.android.network.response.settingsResponse.CustomerSupportModules
import app.ixmeto.android.network.response.settingsResponse.SubscriptionAddOns
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import coroutines.UndeliveredElementException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import li.k1_2
import o2.j_2
import repository.SettingsRepository

open class ModuleUtils : StackTraceTrimmingStrategy, Continuation<Any?, Any?> {
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last began a scan step. A hit marks a candidate
        // period equal to the distance back to that index.
        val seenIndices = HashMap<StackTraceElement, Int>()
        // Sized for the case where nothing is removed. Only the first trimmedIndex slots are
        // filled, with no gaps.
        val trimmed = arrayOfNulls<StackTraceElement>(stackTrace.size)

        // Number of consecutive copies of the current pattern
        var repetitions = 1

        //Staring line of the periodic pattern that is being trimmed
        var i = 0

        // Frame to copy at position trimmed[trimmedIndex]
        var trimmedIndex = 0

        // Check a pattern exists at every position in the array, starting either from the last
        // occurrence of a line, or after the end of the last sequence
        while (i < stackTrace.size) {
            val stackTraceLineKey: StackTraceElement = stackTrace[i]
            val lastOccurrence: Int? = seenIndices.get(stackTraceLineKey)
            var endOfPattern: Int = i
            var patternFound = false
            if (lastOccurrence != null) {
                val maybePatternStart = lastOccurrence
                // The candidate period is tested only if one full period still fits before the end
                // of the array.
                val patternSize: Int = i - maybePatternStart
                if (i + patternSize <= stackTrace.size) {
                    var sublistsAreEqual = true
                    for (patternDelta in 0 until patternSize) {
                        if (stackTrace[maybePatternStart + patternDelta] != stackTrace[i + patternDelta]) {
                            // Check failed, we'll stop here
                            sublistsAreEqual = false
                            break
                        }
                    }
                    if (sublistsAreEqual) {
                        // Pattern found

                        // The sequence is repeating starting from i, skip to the end of it
                        patternFound = true
                        endOfPattern += patternSize - 1

                        // Copy the sequence, keeping only a limited number of repetitions
                        if (repetitions < 10) {
                            System.arraycopy(
                                stackTrace,
                                i,
                                trimmed,
                                trimmedIndex,
                                patternSize
                            )
                            trimmedIndex += patternSize
                            repetitions++
                        }
                    }
                }
            }
            // Also reached when a seen frame does not begin a full repeat. Such a frame is copied
            // alone and the repetition count restarts at 1.
            if (!patternFound) { // No repeating pattern found: just copy
                trimmed[trimmedIndex++] = stackTrace[i]
                repetitions = 1
            }
            // Only the frame at the start of the step is recorded; frames inside a skipped repeat
            // keep their older indices.
            seenIndices.put(stackTraceLineKey, i)
            i = endOfPattern + 1
        }
        val finalTrace = arrayOfNulls<StackTraceElement>(trimmedIndex)
        System.arraycopy(trimmed, 0, finalTrace, 0, trimmedIndex)
        // The unfilled tail is dropped before the cast, so finalTrace holds no nulls. If nothing
        // was removed, the original array itself is returned.
        @Suppress("UNCHECKED_CAST")
        return if (finalTrace.size < stackTrace.size) finalTrace as Array<StackTraceElement> else stackTrace
    }


    override fun then(task: Task<Any?>): Any? {
        // A failed task is logged with its exception. The result is null either way, so the next
        // continuation gets no value from this step.
        if (!task.isSuccessful) {
            Log.e(
                "FirebaseCrashlytics", "Error fetching settings.",
                task.getException()
            )
        }
        return null
    }

    companion object {
        val EMPTY_INT_ARRAY = IntArray(0)
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
        val sharedState = j_2(false)


        fun callOnUndeliveredElement(
            onUndeliveredElement: Function1<Any?, Unit>,
            element: Any?,
            context: CoroutineContext
        ) {
            // With a null prior exception, any throw from the handler comes back as a new
            // UndeliveredElementException.
            val exception = callUndeliveredElementCatching(onUndeliveredElement, element, null)
            if (exception != null) {
                // The failure is passed to handleCoroutineException for this context rather than
                // thrown to the caller.
                handleCoroutineException(context, exception)
            }
        }

        fun callUndeliveredElementCatching(
            onUndeliveredElement: Function1<Any?, Unit>,
            element: Any?,
            caughtException: UndeliveredElementException?
        ): UndeliveredElementException? {
            // With no prior exception, a failure is wrapped in a new UndeliveredElementException
            // naming the element. With one, the failure is added as suppressed, unless it is
            // already that exception's cause; then a new UndeliveredElementException is returned.
            // Without a failure, caughtException is returned as is, possibly null.
            try {
                onUndeliveredElement.invoke(element)
            } catch (ex: Throwable) {
                if (caughtException != null && caughtException.cause !== ex) {
                    caughtException.addSuppressed(ex)
                } else {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for $element", ex
                    )
                }
            }
            // A caller can pass the returned value into its next call to gather several handler
            // failures into one exception.
            return caughtException
        }

        fun ordinalToCode(strategy: k1_2): Int {
            // Maps ordinal 0 to 3 and keeps 1 and 2 as they are; any other ordinal throws
            // NoWhenBranchMatchedException.
            return when (strategy.ordinal) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun hasCustomerSupportModules(context: Context): Boolean {
            // Creates and stores the shared repository on first use. The elvis fallback below
            // builds an unstored repository if instance still reads null.
            if (SettingsRepository.instance == null) {
                SettingsRepository.instance = SettingsRepository()
            }
            val instance = SettingsRepository.instance
            val settingsResponse =
                (instance ?: SettingsRepository()).getSettingsResponse(context)
            val subscriptionAddOns: SubscriptionAddOns? =
                if ((settingsResponse != null) && (settingsResponse.billing != null))
                    settingsResponse.billing.subscription_add_ons
                else
                    null
            // Returns true only when billing add-ons exist, customer_support_modules.status is 1,
            // its data list is non-empty and at least one entry has module_status 1. Entries with
            // a null module_status are ignored, and the loop visits every entry without stopping
            // early.
            if ((subscriptionAddOns != null)) {
                val customerSupportModules: CustomerSupportModules =
                    settingsResponse.billing.subscription_add_ons.customer_support_modules
                val status: Int? = customerSupportModules.status
                if (status != null && status == 1) {
                    if (customerSupportModules.data != null && customerSupportModules.data.size > 0) {
                        var result = false
                        for (data in customerSupportModules.data) {
                            data.module_status?.let { module_status ->
                                if (module_status == 1)
                                    result = true
                            }
                        }
                        return result
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isNotEmptyList(list: List<*>?): Boolean {
            // Both null and empty lists give false.
            return !(list == null || list.isEmpty())
        }

        @JvmStatic
        fun isStatusActive(status: Int?): Boolean {
            // Only exactly 1 counts as active; null and every other value do not.
            return (status != null) && (status == 1)
        }
    }
}
