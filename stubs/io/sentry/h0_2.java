/* Stand-in for Sentry's options observer (io.sentry:sentry, obfuscated name): release f, proguard uuid e, sdk version b, dist c, environment d, tags a. */
package io.sentry;

import java.util.Map;

public interface h0_2 {
  void f(String release);

  void e(String proguardUuid);

  void b(String sdkVersion);

  void c(String dist);

  void d(String environment);

  void a(Map<String, String> tags);
}
