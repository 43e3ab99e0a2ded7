/* Stand-in for Sentry's contexts map (io.sentry:sentry, obfuscated name): c empties it. */
package io.sentry;

import java.util.concurrent.ConcurrentHashMap;

public final class s3_2 extends ConcurrentHashMap<String, Object> {
  public void c() {
    clear();
  }
}
