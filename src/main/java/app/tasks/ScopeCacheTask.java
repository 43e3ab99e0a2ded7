package app.tasks;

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
    // Any kind other than 1 takes the breadcrumb path, so payload must then be a g_2 and
    // breadcrumbs a Collection.
    switch (kind) {
      case 1:
        var meta = (TaskRunner.Task) payload;
        // Reads the shared instance; the value is not used.
        var metaCache = TaskRunner.INSTANCE;
        meta.execute();
        break;
      default:
        var callback = (io.sentry.cache.g_2) payload;
        var items = (Collection<?>) breadcrumbs;
        // Passes .scope-cache and breadcrumbs.json as the target names.
        io.sentry.cache.b_2.d(callback.a, items, ".scope-cache", "breadcrumbs.json");
    }
  }
}
