/* Stand-in for Guava's ListenableFuture under an obfuscated name. */
package rc;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<V> extends ListenableFuture<V> {}
