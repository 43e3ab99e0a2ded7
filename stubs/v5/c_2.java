/* Stand-in for a settable future under an obfuscated name: i sets the value, k follows another future. */
package v5;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class c_2<V> extends AbstractResolvableFuture<V> {
  public boolean i(V value) {
    return set(value);
  }

  public boolean k(ListenableFuture<? extends V> future) {
    return setFuture(future);
  }
}
