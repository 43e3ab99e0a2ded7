/* Stand-in for Sentry's contexts map (io.sentry:sentry). */
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public final class Contexts extends ConcurrentHashMap<String, Object> {
}
