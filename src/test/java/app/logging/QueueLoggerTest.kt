/*
 * Checks that QueueLogger turns each logging call into one LogRecord appended to the supplied
 * queue. Records arrive in call order and carry the logger's LogContext. Only the two
 * argument-taking calls fill the record's args, and getName reports the context's name.
 */
package app.logging

import java.util.ArrayDeque
import loggers.LogContext
import loglevels.LogLevel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class QueueLoggerTest {
    @Test
    fun everyCallQueuesOneRecordWithContextAndArguments() {
        val context = LogContext("sync")
        val queue = ArrayDeque<LogRecord>()
        val logger = QueueLogger(context, queue)

        logger.logMessage("a")
        logger.logThrowable("b", IllegalStateException())
        logger.logEvent("c")
        logger.logAtLevel("d", LogLevel.WARN)
        // Here the argument comes first and the message second; the record stores ["x"] as its
        // args.
        logger.logWithArgument("x", "e %s")
        logger.logWithArguments("f %d %s", 7, "y")

        assertEquals("sync", logger.getName())
        assertTrue(logger.isEnabled())
        assertEquals(6, queue.size)
        // The first four records come from calls without arguments, so their args stay null.
        repeat(4) {
            val record = queue.poll()!!
            assertSame(context, record.context)
            assertNull(record.args)
        }
        assertArrayEquals(arrayOf<Any?>("x"), queue.poll()!!.args)
        assertArrayEquals(arrayOf<Any?>(7, "y"), queue.poll()!!.args)
    }
}
