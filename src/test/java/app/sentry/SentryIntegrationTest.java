package app.sentry;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import api.SdkSettings;

import io.sentry.g3_2;
import io.sentry.s1_2;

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
    assertEquals("a", SentryIntegration.formatChecked(new Object[] {"a", "b"}, 1, "%s", "label"));
    assertEquals("a null", SentryIntegration.formatChecked(new Object[] {"a"}, 2, "%s %s", "label"));

    List<String> calls = new ArrayList<>();
    SentryIntegration.renderAndFinish(4, (state, renderer, flags) -> calls.add("render " + flags), new ui.RenderState(),
        group -> calls.add("finish " + group), 9);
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
    integration.onStateChanged(true);
    integration.onStateChanged(false);
    assertTrue(SdkSettings.featureEnabled);
    SdkSettings.featureEnabled = false;
  }

  @Test
  public void scopeClearNotifiesObserversWithClearedContexts() {
    g3_2 options = new g3_2();
    s1_2 scope = new s1_2(options);
    scope.a = io.sentry.c3_2.ERROR;
    scope.b = "transaction";
    scope.d = "user";
    scope.e = "request";
    scope.f.add("fp");
    scope.g.put("os", "android");
    scope.h.add("crumb");
    scope.i.put("tag", "v");
    scope.j.put("extra", 1);
    scope.q.add("attachment");
    List<String> seen = new ArrayList<>();
    options.getScopeObservers().add(contexts ->
        seen.add((contexts == scope.g) + " " + contexts.size() + " " + scope.h.size() + " " + scope.b));
    integration.d(scope);
    assertEquals(Collections.singletonList("true 0 1 transaction"), seen);
    assertNull(scope.a);
    assertNull(scope.b);
    assertNull(scope.d);
    assertNull(scope.e);
    assertTrue(scope.f.isEmpty() && scope.h.isEmpty() && scope.i.isEmpty() && scope.j.isEmpty() && scope.q.isEmpty());
  }

  @Test
  public void transportContextsWithEventsOnce() {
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
    assertEquals(Arrays.asList(1.0, true, null, "s"), ((Map<?, ?>) value).get("a"));
    assertEquals(Collections.emptyMap(), ((Map<?, ?>) value).get("b"));
  }
}
