/*
 * Calls the helpers SentryIntegration exposes, each in isolation. These are string helpers, a
 * render-then-finish helper, a one-way feature flag, scope clearing, a transport-context query,
 * client and stage factories and a JSON reader. Each test builds its own inputs, and the shared
 * SdkSettings flag is reset after use.
 */
package app.sentry;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import api.SdkSettings;

import io.sentry.Scope;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Span;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rows.TransportContextReader;

@RunWith(RobolectricTestRunner.class)
public class SentryIntegrationTest {
  private final SentryIntegration integration = new SentryIntegration();

  @Test
  public void staticHelpers() {
    assertEquals("retry-3", SentryIntegration.appendNumber("retry-", 3));
    // The count decides how many array entries reach the format: with 1, only "a" is used.
    assertEquals("a", SentryIntegration.formatChecked(new Object[] {"a", "b"}, 1, "%s", "label"));
    // A count beyond the array's length fills the missing argument with null.
    assertEquals("a null", SentryIntegration.formatChecked(new Object[] {"a"}, 2, "%s %s", "label"));

    List<String> calls = new ArrayList<>();
    SentryIntegration.renderAndFinish(4, (state, renderer, flags) -> calls.add("render " + flags), new ui.RenderState(),
        group -> calls.add("finish " + group), 9);
    // When rendering throws, finish is never reached and the exception propagates, so calls keeps
    // only the first run's entries.
    try {
      SentryIntegration.renderAndFinish(0, (state, renderer, flags) -> { throw new IllegalStateException(); },
          new ui.RenderState(), group -> calls.add("finish " + group), 1);
      fail();
    } catch (IllegalStateException expected) {
    }
    assertEquals(Arrays.asList("render 4", "finish 9"), calls);
    assertThrows(NullPointerException.class, () -> SentryIntegration.throwNull("x", 1, 2, 3));
  }

  @Test
  public void stateChangeOnlySetsFlag() {
    SdkSettings.featureEnabled = false;
    integration.onStateChanged(false);
    assertFalse(SdkSettings.featureEnabled);
    // Once true, a later false leaves the flag set: the handler only ever turns it on.
    integration.onStateChanged(true);
    integration.onStateChanged(false);
    assertTrue(SdkSettings.featureEnabled);
    SdkSettings.featureEnabled = false;
  }

  @Test
  public void scopeClearNotifiesObserversWithClearedContexts() {
    SentryOptions options = new SentryOptions();
    Scope scope = new Scope(options);
    scope.level = SentryLevel.ERROR;
    scope.transaction = new Span("ui", "transaction");
    scope.user = "user";
    scope.request = "request";
    scope.fingerprint.add("fp");
    scope.contexts.put("os", "android");
    scope.breadcrumbs.add("crumb");
    scope.tags.put("tag", "v");
    scope.extra.put("extra", 1);
    scope.attachments.add("attachment");
    List<String> seen = new ArrayList<>();
    // Records, at the moment of notification, whether the observer got the scope's own contexts
    // map, its size, the breadcrumb count and whether the transaction is still set.
    options.getScopeObservers().add(contexts ->
        seen.add((contexts == scope.contexts) + " " + contexts.size() + " " + scope.breadcrumbs.size() + " " + (scope.transaction != null)));
    integration.run(scope);
    // There is exactly one notification, and at that point the contexts are already empty while
    // the breadcrumb and transaction remain. So contexts are cleared and observers told before
    // those two are cleared.
    assertEquals(Collections.singletonList("true 0 1 true"), seen);
    assertNull(scope.level);
    assertNull(scope.transaction);
    assertNull(scope.user);
    assertNull(scope.request);
    assertTrue(scope.fingerprint.isEmpty() && scope.breadcrumbs.isEmpty() && scope.tags.isEmpty() && scope.extra.isEmpty() && scope.attachments.isEmpty());
  }

  @Test
  public void transportContextsWithEventsOnce() {
    // Passing null creates an in-memory database that disappears on close.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras BLOB)");
    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
    for (int id = 1; id <= 3; id++) {
      ContentValues context = new ContentValues();
      context.put("_id", id);
      context.put("backend_name", "backend" + id);
      context.put("priority", id * 10);
      db.insert("transport_contexts", null, context);
    }
    // Context 1 gets two events, context 3 gets one and context 2 gets none.
    for (int contextId : new int[] {1, 3, 1}) {
      ContentValues event = new ContentValues();
      event.put("context_id", contextId);
      db.insert("events", null, event);
    }
    List<TransportContextReader.Row> rows = (List<TransportContextReader.Row>) integration.apply(db);
    List<String> got = new ArrayList<>();
    for (TransportContextReader.Row row : rows) {
      got.add(row.id + " " + row.backendName + " " + row.priority + " " + row.extras);
    }
    Collections.sort(got);
    // Contexts with events appear once each, however many events they have. Context 2 is left out,
    // and extras are null because none were stored. The list is sorted first since the query's
    // order is not checked.
    assertEquals(Arrays.asList("1 backend1 10 null", "3 backend3 30 null"), got);
    db.close();
  }

  @Test
  public void clientStageAndJson() throws Exception {
    assertNotNull(integration.createClient(new transport.ClientConfig()).http);

    sources.Source source = new sources.Source();
    stages.Stage stage = integration.createStage(source);
    assertSame(source, stage.source);
    assertSame(stages.StageKind.Default.INSTANCE, stage.kind);

    Object value = integration.read(new JsonReader(new StringReader("{\"a\":[1,true,null,\"s\"],\"b\":{}}")));
    // JSON numbers come back as Double, so 1 reads as 1.0, and an empty object reads as an empty
    // map.
    assertEquals(Arrays.asList(1.0, true, null, "s"), ((Map<?, ?>) value).get("a"));
    assertEquals(Collections.emptyMap(), ((Map<?, ?>) value).get("b"));
  }
}
