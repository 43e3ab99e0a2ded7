/* Stand-in for a settable future under an obfuscated name: i sets the value, k follows another future. */
package v5;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class c_2<V> extends AbstractResolvableFuture<V> implements rc.a_2<V> {
  public boolean i(V value) {
    return set(value);
  }

  public boolean k(rc.a_2<? extends V> future) {
    return setFuture(future);
  }
}
