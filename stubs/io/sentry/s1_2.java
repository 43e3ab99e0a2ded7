/* Stand-in for Sentry's scope (io.sentry:sentry, obfuscated name): level a, transaction b (a() clears it), user d, request e, fingerprint f, contexts g, breadcrumbs h, tags i, extra j, options k, attachments q. */
package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class s1_2 {
  public c3_2 a;
  public Object b;
  public Object d;
  public Object e;
  public final List<String> f = new ArrayList<>();
  public final s3_2 g = new s3_2();
  public final List<Object> h = new ArrayList<>();
  public final Map<String, String> i = new HashMap<>();
  public final Map<String, Object> j = new HashMap<>();
  public final g3_2 k;
  public final List<Object> q = new ArrayList<>();

  public s1_2(g3_2 options) {
    this.k = options;
  }

  public void a() {
    b = null;
  }
}
