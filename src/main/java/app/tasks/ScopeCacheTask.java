package app.tasks;

import io.sentry.cache.CacheUtils;
import io.sentry.cache.PersistingScopeObserver;

import java.util.Collection;

import lifecycle.TaskRunner;

public final class ScopeCacheTask implements Runnable {
  public final int kind;
  public final Object payload;
  public final Object breadcrumbs;

  public ScopeCacheTask(int kind, Object payload, Object breadcrumbs) {
    this.kind = kind;
    this.payload = payload;
    this.breadcrumbs = breadcrumbs;
  }

  @Override
  public void run() {
    // Any kind other than 1 takes the breadcrumb path, so payload must then be a
    // PersistingScopeObserver and breadcrumbs a Collection.
    switch (kind) {
      case 1:
        var meta = (TaskRunner.Task) payload;
        meta.execute();
        break;
      default:
        var callback = (PersistingScopeObserver) payload;
        var items = (Collection<?>) breadcrumbs;
        // Passes .scope-cache and breadcrumbs.json as the target names.
        CacheUtils.store(callback.options, items, ".scope-cache", "breadcrumbs.json");
    }
  }
}
