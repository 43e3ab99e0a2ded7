/* Stand-in for an outside request batch: the listeners told when the batch has finished. */
package api;

import java.util.ArrayList;

public final class RequestBatch {
  public final ArrayList<Listener> listeners = new ArrayList<>();

  public interface Listener {
    void onBatchFinished(RequestBatch batch);
  }
}
