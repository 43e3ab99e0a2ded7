/*
 * Runs the dispatching runnables directly on the test thread and checks what each integer kind
 * does with its two arguments. DispatchRunnable, ScopeCacheTask, ActionRunnable and SwitchRunnable
 * each pick their behaviour from the first constructor argument. Effects are observed through the
 * shared log list, Robolectric's log and main looper, futures and task sources, and files under
 * the cache directory. cacheObserver points the Sentry cache at the app's cache directory and
 * sends the options' logger into the same list. That way both reported failures and persisted
 * scope files can be checked.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Pair;

import androidx.profileinstaller.ProfileInstallerInitializer;
import org.robolectric.RuntimeEnvironment;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.websocket.WebSocketConnection;

import api.RequestBatch;
import api.Response;

import app.dispatch.ActionRunnable;
import app.dispatch.SwitchRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.sentry.IOptionsObserver;
import io.sentry.SentryOptions;
import io.sentry.cache.PersistingScopeObserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeferredTasksTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<String> log = new ArrayList<>();

  private PersistingScopeObserver cacheObserver() {
    SentryOptions options = new SentryOptions();
    options.cacheDirPath = context.getCacheDir().getPath();
    // Routes the options' log output into the shared list so that failures reported by cached
    // tasks can be asserted.
    options.logger = log::add;
    return new PersistingScopeObserver(options);
  }

  private String cached(String name) throws Exception {
    File file = new File(context.getCacheDir(), ".scope-cache/" + name);
    // Returns null when the file is absent, which the deletion check relies on.
    return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
  }

  @Test
  public void dispatchRunnableKinds() {
    PolicyViolation violation = new PolicyViolation("bad");
    try {
      // Kind 0 logs the violation under FragmentStrictMode, naming the fragment, and then rethrows
      // that same violation.
      new DispatchRunnable(0, "MyFragment", violation).run();
      fail();
    } catch (PolicyViolation thrown) {
      assertSame(violation, thrown);
    }
    ShadowLog.LogItem item = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
    assertTrue(item.msg.endsWith("in MyFragment"));
    assertSame(violation, item.throwable);

    RequestBatch batch = new RequestBatch();
    ArrayList<Pair<Object, Object>> callbacks = new ArrayList<>();
    Response response = new Response();
    callbacks.add(new Pair<>((api.Request.Callback) r -> log.add("cb1:" + (r == response)), response));
    callbacks.add(new Pair<>((api.Request.Callback) r -> log.add("cb2"), response));
    batch.listeners.add(b -> log.add("l1:" + (b == batch)));
    batch.listeners.add(b -> log.add("l2"));
    // Kind 1 first calls each callback with its paired response in list order, then calls every
    // batch listener with the batch.
    new DispatchRunnable(1, callbacks, batch).run();
    assertEquals(Arrays.asList("cb1:true", "cb2", "l1:true", "l2"), log);

    TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
    // Kind 2 resolves the task source with the supplier's value, or with its exception if the
    // supplier throws.
    new DispatchRunnable(2, (work.ResultSupplier) () -> "value", ok).run();
    assertEquals("value", ok.getTask().getResult());
    Exception failure = new java.io.IOException("io");
    TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
    new DispatchRunnable(2, (work.ResultSupplier) () -> { throw failure; }, failed).run();
    assertSame(failure, failed.getTask().getException());

    log.clear();
    // Kind 3 catches the failing task and reports it once through the options' logger instead of
    // throwing.
    new DispatchRunnable(3, cacheObserver(), (Runnable) () -> { throw new IllegalStateException("boom"); }).run();
    assertEquals(1, log.size());
    assertTrue(log.get(0).contains("Serialization task failed"));
    assertTrue(log.get(0).contains("boom"));
  }

  @Test
  public void scopeCacheTaskKinds() throws Exception {
    new ScopeCacheTask(1, (lifecycle.TaskRunner.Task) () -> log.add("ran"), null).run();
    assertEquals(Arrays.asList("ran"), log);

    // Kind 0 writes the breadcrumbs as a JSON array into breadcrumbs.json under the scope cache.
    new ScopeCacheTask(0, cacheObserver(), Arrays.asList("crumb1", "crumb2")).run();
    assertEquals("[\"crumb1\",\"crumb2\"]", cached("breadcrumbs.json"));
  }

  @Test
  public void actionRunnableKinds() {
    // Kind 0 with a context leaves at least one entry under the ProfileInstaller tag.
    new ActionRunnable(context, 0).run();
    assertFalse(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());

    SentryOptions options = new SentryOptions();
    options.release = "1.0";
    options.proguardUuid = "uuid";
    options.sdkVersion = "sdk";
    options.dist = "7";
    options.setEnvironment("prod");
    options.tags.put("k", "v");
    for (String name : new String[] {"A", "B"}) {
      options.getOptionsObservers().add(new IOptionsObserver() {
        public void setRelease(String v) { log.add(name + " release " + v); }
        public void setProguardUuid(String v) { log.add(name + " uuid " + v); }
        public void setSdkVersion(String v) { log.add(name + " sdk " + v); }
        public void setDist(String v) { log.add(name + " dist " + v); }
        public void setEnvironment(String v) { log.add(name + " env " + v); }
        public void setTags(java.util.Map<String, String> v) { log.add(name + " tags " + v); }
      });
    }
    // Kind 1 pushes release, proguard UUID, SDK version, dist, environment and tags to each
    // observer, finishing one observer before starting the next.
    new ActionRunnable(options, 1).run();
    assertEquals(Arrays.asList("A release 1.0", "A uuid uuid", "A sdk sdk", "A dist 7", "A env prod", "A tags {k=v}",
        "B release 1.0", "B uuid uuid", "B sdk sdk", "B dist 7", "B env prod", "B tags {k=v}"), log);
  }

  @Test
  public void switchRunnableProfileWorkerAndCallbacks() throws Exception {
    long start = SystemClock.uptimeMillis();
    new SwitchRunnable(0, new ProfileInstallerInitializer(), context).run();
    // Kind 0 posts its work to the main looper rather than running it, with a delay of five to six
    // seconds from the start time.
    long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - start;
    assertTrue(delay >= 5000 && delay < 6000);

    ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
    unmet.areConstraintsUnmet = true;
    // With unmet constraints, the worker's future resolves to Retry at once.
    new SwitchRunnable(1, unmet, ResolvableFuture.create()).run();
    assertTrue(unmet.future.get() instanceof ListenableWorker.Result.Retry);
    ConstraintTrackingWorker met = new ConstraintTrackingWorker();
    ResolvableFuture<ListenableWorker.Result> inner = ResolvableFuture.create();
    // With constraints met, the worker's future waits for the inner future and then carries its
    // exact result.
    new SwitchRunnable(1, met, inner).run();
    assertFalse(met.future.isDone());
    ListenableWorker.Result result = new ListenableWorker.Result.Retry();
    inner.set(result);
    assertSame(result, met.future.get(1, TimeUnit.SECONDS));

    new SwitchRunnable(2, (k9.f_2) () -> log.add("f"), kotlin.Unit.INSTANCE).run();
    new SwitchRunnable(3, (k9.b0_2.b_2) () -> log.add("b"), new k9.j0_2()).run();
    assertEquals(Arrays.asList("f", "b"), log);

    // Kind 4 logs the event name, the label and an empty list under EventMatcher.
    new SwitchRunnable(4, "add_to_cart", "Buy").run();
    assertEquals("add_to_cart Buy []", ShadowLog.getLogsForTag("EventMatcher").get(0).msg);
  }

  @Test
  public void switchRunnableSetsThreadBeforeTask() {
    StrictMode.ThreadPolicy strict = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
    StrictMode.ThreadPolicy before = StrictMode.getThreadPolicy();
    try {
      // Kind 5 applies the thread priority and policy before running the task, so the task
      // observes both.
      new SwitchRunnable(5, new threads.ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, strict), (Runnable) () ->
          log.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy())).run();
      // A null policy leaves the current one in place, so this run still sees the strict policy
      // from the previous run.
      new SwitchRunnable(5, new threads.ThreadConfig(Process.THREAD_PRIORITY_LOWEST, null), (Runnable) () ->
          log.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy())).run();
    } finally {
      // Restores the policy, since the runs change it for the test thread.
      StrictMode.setThreadPolicy(before);
    }
    String expected = strict.toString();
    assertEquals(Arrays.asList(Process.THREAD_PRIORITY_BACKGROUND + " " + expected,
        Process.THREAD_PRIORITY_LOWEST + " " + expected), log);
  }

  @Test
  public void switchRunnablePusherEvents() {
    List<PusherEvent> events = new ArrayList<>();
    WebSocketConnection connection = new WebSocketConnection(events::add) {
      @Override public void updateState(ConnectionState state) { log.add("state " + state); super.updateState(state); }
      @Override public void handleError(String message, String code, Exception e) { log.add("error " + message + " " + code); }
    };
    String established = "{\"event\":\"pusher:connection_established\",\"data\":\"{\\\"socket_id\\\":\\\"1.2\\\"}\"}";
    connection.reconnectAttempts = 3;
    // Kind 6 feeds a raw message to the connection; a connection-established message moves it to
    // CONNECTED.
    new SwitchRunnable(6, connection, established).run();
    assertEquals(ConnectionState.CONNECTED, connection.state);
    connection.reconnectAttempts = 2;
    // A second connection-established message resets the reconnect count to 0.
    new SwitchRunnable(6, connection, established).run();
    assertEquals(0, connection.reconnectAttempts);
    new SwitchRunnable(6, connection, "{\"event\":\"pusher:error\",\"data\":\"{\\\"message\\\":\\\"Over\\\",\\\"code\\\":4001}\"}").run();
    new SwitchRunnable(6, connection, "{\"event\":\"pusher:error\",\"data\":\"{\\\"message\\\":\\\"No code\\\"}\"}").run();
    new SwitchRunnable(6, connection, "{\"event\":\"chat\",\"data\":\"hi\"}").run();
    // Only one state change is logged across both connection-established messages, and each error
    // is passed on with its message and code, or null when no code is given.
    assertEquals(Arrays.asList("state CONNECTED", "error Over 4001", "error No code null"), log);
    // All five messages, including the connection and error ones, also reach the event listener;
    // the last one is the chat event.
    assertEquals(5, events.size());
    assertEquals("chat", events.get(4).getEventName());
  }

  @Test
  public void switchRunnableDefaultStoresOrDeletesTransaction() throws Exception {
    PersistingScopeObserver observer = cacheObserver();
    // Kind 7 stores the transaction name as a JSON string in transaction.json.
    new SwitchRunnable(7, observer, "checkout").run();
    assertEquals("\"checkout\"", cached("transaction.json"));
    // A null transaction deletes the file.
    new SwitchRunnable(7, observer, null).run();
    assertNull(cached("transaction.json"));
  }
}
