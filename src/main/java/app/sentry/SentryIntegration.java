/*
 * Bundles several unrelated callback implementations in one class: static formatting and rendering
 * helpers, a Sentry scope callback that wipes a scope's state, and factories or readers for
 * transport clients, pipeline stages, JSON values and transport contexts stored in SQLite. Each
 * interface method hands off to a library call with fixed defaults. The instance holds no fields,
 * so one object can serve every role.
 */
package app.sentry;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import api.SdkSettings;


import content.Content;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.IScopeObserver;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.protocol.Contexts;

import java.io.IOException;
import java.util.Arrays;

import json.JsonDecoder;

import lifecycle.BackgroundMonitor;

import rows.TransportContextReader;

import sources.Source;

import stages.Stage;
import stages.StageFactory;
import stages.StageKind;

import storage.EventStore;

import transport.Client;
import transport.ClientConfig;
import transport.ClientFactory;
import transport.Clients;

import ui.RenderState;
import ui.Renderer;

public final class SentryIntegration implements ClientFactory, BackgroundMonitor.Listener, EventStore.Function, JsonDecoder.ObjectReader, ScopeCallback, StageFactory {
  public SentryIntegration() {}

  /**
   * Concatenates with no separator; for example, appendNumber("id=", 42) gives "id=42".
   */
  public static String appendNumber(String prefix, long value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String formatChecked(Object[] args, int count, String format, String label) {
    String formatted = String.format(format, Arrays.copyOf(args, count));
    Intrinsics.checkNotNullExpressionValue(formatted, label);
    return formatted;
  }

  /**
   * Rendering runs before finish, so the group is closed only after the content has written into
   * the renderer.
   */
  public static void renderAndFinish(int flags, Content content, RenderState state, Renderer renderer, int group) {
    content.render(state, renderer, flags);
    renderer.finish(group);
  }

  public static void throwNull(Object value, int first, int second, int third) {
    throw null;
  }

  @Override
  public void onStateChanged(boolean enabled) {
    // Only a true value writes the flag; false leaves SdkSettings.featureEnabled as it was, so
    // this listener can switch the feature on but never off.
    if (enabled) {
      SdkSettings.featureEnabled = true;
    }
  }

  @Override
  public void run(Scope scope) {
    // Resets the scope field by field: single values are set to null and collections are emptied
    // in place.
    scope.level = null;
    scope.user = null;
    scope.request = null;
    scope.fingerprint.clear();

    Contexts contexts = scope.contexts;
    // Observers receive the contexts object after it has been emptied.
    contexts.clear();

    for (IScopeObserver observer : scope.options.getScopeObservers()) {
      observer.setContexts(contexts);
    }

    scope.breadcrumbs.clear();
    scope.tags.clear();
    scope.extra.clear();
    scope.clearTransaction();
    scope.attachments.clear();
  }

  @Override
  public Client createClient(ClientConfig httpClientConfig) {
    return Clients.create(httpClientConfig, ClientFactory.Options.Default.INSTANCE);
  }

  @Override
  public Object apply(Object database) {
    SQLiteDatabase db = (SQLiteDatabase) database;
    // The join keeps only transport contexts referenced by at least one event, and distinct drops
    // the repeats when several events share one context.
    String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
    // No query parameters are bound, hence the empty argument array; the rows are read with a new
    // TransportContextReader on each call.
    return EventStore.readCursor(db.rawQuery(sql, new String[0]), new TransportContextReader());
  }

  @Override
  public Stage createStage(Source config) {
    return new Stage(config, StageKind.Default.INSTANCE);
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    return JsonDecoder.decode(reader);
  }

  /**
   * This constructor ignores its argument and builds the same field-less instance as the
   * no-argument one.
   */
  public SentryIntegration(int unused) {}
}
