/* Stand-in for Sentry's cache file helpers (io.sentry:sentry, obfuscated name): d stores a value as JSON, a deletes the file, under the options' cache folder. */
package io.sentry.cache;

import com.google.gson.Gson;

import io.sentry.c3_2;
import io.sentry.g3_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class b_2 {
  private b_2() {}

  public static void d(g3_2 options, Object value, String dir, String file) {
    File folder = new File(options.cacheDirPath, dir);
    folder.mkdirs();
    try (Writer writer = new FileWriter(new File(folder, file))) {
      new Gson().toJson(value, writer);
    } catch (IOException e) {
      options.getLogger().c(c3_2.ERROR, "Error storing " + file, e);
    }
  }

  public static void a(g3_2 options, String dir, String file) {
    new File(new File(options.cacheDirPath, dir), file).delete();
  }
}
