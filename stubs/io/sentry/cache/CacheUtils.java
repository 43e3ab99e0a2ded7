/* Stand-in for Sentry's cache file helpers (io.sentry:sentry): store writes a value as JSON, delete removes the file, under the options' cache folder. */
package io.sentry.cache;

import com.google.gson.Gson;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class CacheUtils {
  private CacheUtils() {}

  /**
   * Writes with Gson even lacking a cache folder; Sentry skips then and uses its serializer.
   */
  public static void store(SentryOptions options, Object value, String dir, String file) {
    File folder = new File(options.cacheDirPath, dir);
    folder.mkdirs();
    try (Writer writer = new FileWriter(new File(folder, file))) {
      new Gson().toJson(value, writer);
    } catch (IOException e) {
      options.getLogger().log(SentryLevel.ERROR, "Error storing " + file, e);
    }
  }

  public static void delete(SentryOptions options, String dir, String file) {
    new File(new File(options.cacheDirPath, dir), file).delete();
  }
}
