/*
 * Exercises handler classes whose behavior depends on what each one is built with. Given a
 * MapController they forward map events; given a MapNodeApplier they route marker and info-window
 * clicks; given a TransferCurve or RgbColorSpace they convert color values; given tasks, latches,
 * Sentry objects, cursors or intents they act as small adapters. The same class name therefore
 * plays different roles, so each case reads by its constructor argument. ShadowLog collects the
 * log lines that the task test inspects.
 */
package app.ixmeto.map

import android.content.Intent
import android.database.MatrixCursor
import android.location.Location
import android.util.JsonReader
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import crashshield.CrashShield
import eventstore.SqlEventStore
import io.sentry.Scope
import io.sentry.Span
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.gestures.SentryGestureListener
import java.io.StringReader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import mapui.ClusterNode
import mapui.MapController
import mapui.MapNodeApplier
import mapui.MarkerNode
import messaging.WakefulIntents
import nativecomponent.NativeComponent
import nativecomponent.NativeComponentProxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sync.LockTimeoutException
import tracking.TrackingComponent

@RunWith(RobolectricTestRunner::class)
class MapHandlersTest {
    @Test
    fun mapEventsReachTheControllerListeners() {
        val position = CameraPosition(LatLng(1.0, 2.0), 10f)
        val controller = MapController(GoogleMap(position))
        val seen = ArrayList<Any>()
        controller.listeners.onMapClick.value = { seen.add(it) }
        controller.listeners.onMyLocationClick.value = { seen.add(it) }
        controller.listeners.onMyLocationButtonClick.value = { true }
        controller.listeners.onMapLoaded.value = { seen.add("loaded") }
        val latLng = LatLng(3.0, 4.0)
        val location = Location("gps")

        // The camera-move handler copies the map's current camera position into the controller, so
        // rawPosition holds that very object.
        CameraMoveHandler(controller).onCameraMove()
        MapClickHandler(controller).onMapClick(latLng)
        LocationHandler(controller).onMyLocationClick(location)
        // Built with a controller, this handler runs the onMapLoaded listener, which adds
        // "loaded".
        MarkerClickHandler(controller).onMapLoaded()

        assertSame(position, controller.cameraState.rawPosition.value)
        assertEquals(listOf(latLng, location, "loaded"), seen)
        // Returns whatever the listener returns, here true.
        assertTrue(MapInfoHandler(controller).onMyLocationButtonClick())
    }

    @Test
    fun markerClickTakesTheMarkerNodeElseTheLastClusterNode() {
        val marker = Marker(LatLng(0.0, 0.0))
        val other = Marker(LatLng(1.0, 1.0))
        val seen = ArrayList<String>()
        val applier = MapNodeApplier()
        // Two cluster nodes around one marker node: the matching marker goes to its MarkerNode,
        // and any other marker falls to the last ClusterNode, never the first.
        applier.nodes.add(ClusterNode({ seen.add("cluster1"); false }, { seen.add("info1") }))
        applier.nodes.add(MarkerNode(marker, { seen.add("marker"); true }, { seen.add("markerInfo") }))
        applier.nodes.add(ClusterNode({ seen.add("cluster2"); false }, { seen.add("info2") }))

        assertTrue(MarkerClickHandler(applier).onMarkerClick(marker))
        // The second cluster listener returns false, so the click reports false.
        assertFalse(MarkerClickHandler(applier).onMarkerClick(other))
        MapInfoHandler(applier).onInfoWindowClick(marker)
        MapInfoHandler(applier).onInfoWindowClick(other)
        assertEquals(listOf("marker", "cluster2", "markerInfo", "info2"), seen)

        val empty = MapNodeApplier()
        assertFalse(MarkerClickHandler(empty).onMarkerClick(marker))
        MapInfoHandler(empty).onInfoWindowClick(marker)
        // With no nodes no listener runs and the click reports false, so seen keeps its four
        // entries.
        assertEquals(4, seen.size)
    }

    @Test
    fun transferFunctionsAroundTheirThresholds() {
        val eps = 1e-3
        // 0.5 squared is 0.25; negative input gives 0 instead of a positive square.
        assertEquals(0.25, PowerFunction(2.0).transform(0.5), eps)
        assertEquals(0.0, PowerFunction(2.0).transform(-0.5), eps)
        // 0.25 raised to 1/2.2 is about 0.533; negative input again gives 0.
        assertEquals(0.533, InversePowerFunction(2.2).transform(0.25), eps)
        assertEquals(0.0, InversePowerFunction(2.2).transform(-0.25), eps)

        val srgb = GenericHandler(0)
        // At 0.5, above 0.04045, the value is ((0.5 + 0.055) / 1.055)^2.4, about 0.214; negative
        // input keeps its sign.
        assertEquals(0.214, srgb.transform(0.5), eps)
        assertEquals(-0.214, srgb.transform(-0.5), eps)
        // Below 0.04045 the linear part applies, here 0.02 / 12.92.
        assertEquals(0.02 / 12.92, srgb.transform(0.02), 1e-9)

        // The test values fit (a·x + b)^g + e from the threshold d upward and c·x + f below it,
        // with the arguments read in the order g, a, b, c, d, e, f.
        val curve = TransferCurve(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0)
        assertEquals(0.214, LocationHandler(curve).transform(0.5), eps)
        assertEquals(0.02 / 12.92, LocationHandler(curve).transform(0.02), 1e-9)
        // LocationHandler applies the curve and MarkerClickHandler inverts it, so the round trip
        // gives 0.5 back.
        assertEquals(0.5, MarkerClickHandler(curve).transform(LocationHandler(curve).transform(0.5)), 1e-9)
        // 0.002 lies on the linear part of the inverse: 0.002 / 0.1 = 0.02.
        assertEquals(0.02, MarkerClickHandler(TransferCurve(2.4, 1.0, 0.0, 0.1, 0.04045, 0.0, 0.0)).transform(0.002), 1e-9)
        val offsets = TransferCurve(1.0, 2.0, 0.0, 1.0, 0.5, 1.0, 0.25)
        // Inverse with offsets: (5 − 1)^(1/1) − 0 is 4, divided by a = 2 gives 2.
        assertEquals(2.0, MapInfoHandler(offsets).transform(5.0), 1e-9)
        // Below the threshold the inverse is (0.3 − 0.25) / 1 = 0.05.
        assertEquals(0.05, MapInfoHandler(offsets).transform(0.3), 1e-9)

        // Encoding clamps after the function, decoding clamps before it.
        val space = RgbColorSpace({ it * 2 }, { it * 2 }, 0.0, 0.5)
        // 0.4 doubles to 0.8 and is then clamped to the 0 to 0.5 range, giving 0.5.
        assertEquals(0.5, CameraMoveHandler(space).transform(0.4), 1e-9)
        // 0.8 is clamped to 0.5 first and then doubled, giving 1.0; likewise -1.0 clamps to 0
        // before doubling.
        assertEquals(1.0, MapClickHandler(space).transform(0.8), 1e-9)
        assertEquals(0.0, MapClickHandler(space).transform(-1.0), 1e-9)
    }

    @Test
    fun taskAdapters() {
        val seen = ArrayList<Any?>()
        val done = Tasks.forResult("ok")
        // Completion handlers pass the finished task itself to their lambda.
        LocationHandler({ t: Any? -> seen.add(t) }).onComplete(done)
        MapInfoHandler({ t: Any? -> seen.add(t) }).onComplete(done)
        // Failure handlers pass false to their lambda and log the message, each under its own tag.
        MapClickHandler({ b: Any? -> seen.add(b) }).onFailure(RuntimeException("x"))
        MapInfoHandler({ b: Any? -> seen.add(b) }).onFailure(RuntimeException("y"))
        assertEquals(listOf(done, done, false, false), seen)
        assertEquals("Model download failed: x", ShadowLog.getLogsForTag("MLKit").single().msg)
        assertEquals("Model download failed: y", ShadowLog.getLogsForTag("MLKitDownload").single().msg)

        val source = TaskCompletionSource<Any>()
        // Completes source with the task's result; the later failed task leaves that result
        // unchanged.
        LocationHandler(source).then(done)
        LocationHandler(source).then(Tasks.forException<Any>(IllegalStateException()))
        assertEquals("ok", source.task.result)
        val failed = TaskCompletionSource<Any>()
        val error = IllegalStateException()
        LocationHandler(failed).then(Tasks.forException<Any>(error))
        // A failed task's exception is passed on as the very same object.
        assertSame(error, failed.task.exception)

        val untouched = TaskCompletionSource<Any>()
        try {
            // A canceled task has neither result nor exception; the handler throws
            // NullPointerException and the source stays incomplete.
            LocationHandler(untouched).then(Tasks.forCanceled<Any>())
            fail()
        } catch (expected: NullPointerException) {
        }
        assertFalse(untouched.task.isComplete)

        val latch = CountDownLatch(1)
        MapInfoHandler(latch).then(done)
        // Built with a latch, completion counts it down to 0.
        assertEquals(0, latch.count)
    }

    @Test
    fun sentryCallbacks() {
        val box = Ref.ObjectRef<String>().apply { element = "staging" }
        val options = SentryAndroidOptions()
        // Copies the string held in the box into the options' environment.
        MapInfoHandler(box).configure(options)
        assertEquals("staging", options.environment)

        val listener = SentryGestureListener().apply { activeTransaction = Span("ui.action", "tap") }
        val foreign = Scope().apply { transaction = Span("http", "get") }
        // A scope holding a transaction other than the listener's keeps it.
        LocationHandler(listener).run(foreign)
        assertEquals("http", (foreign.transaction as Span).operation)
        val own = Scope().apply { transaction = listener.activeTransaction }
        LocationHandler(listener).run(own)
        // A scope holding the listener's active transaction has it cleared.
        assertNull(own.transaction)

        val captured = AtomicReference<Scope>()
        MapClickHandler(captured).run(own)
        // Stores own.current into the reference.
        assertSame(own.current, captured.get())
    }

    @Test
    fun eventStoreHelpers() {
        val blobs = MatrixCursor(arrayOf("b")).apply {
            addRow(arrayOf<Any>(byteArrayOf(1, 2, 3)))
            addRow(arrayOf<Any>(byteArrayOf(4, 5, 6, 7, 8)))
        }
        // Concatenates the blob column over all rows in order, so 3 and 5 bytes give 8; a cursor
        // with no rows gives an empty array.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), GenericHandler(0).apply(blobs) as ByteArray)
        assertEquals(0, (GenericHandler(0).apply(MatrixCursor(arrayOf("b"))) as ByteArray).size)
        val cause = RuntimeException()
        try {
            // GenericHandler(4) wraps the given cause in a LockTimeoutException and throws it.
            GenericHandler(4).apply(cause)
            fail()
        } catch (e: LockTimeoutException) {
            assertSame(cause, e.cause)
        }

        val rows = MatrixCursor(arrayOf("id", "k", "v")).apply {
            addRow(arrayOf<Any>(1L, "a", "x"))
            addRow(arrayOf<Any>(2L, "b", "y"))
            addRow(arrayOf<Any>(1L, "c", "z"))
        }
        val grouped = HashMap<Long, Set<SqlEventStore.Metadata>>()
        // Groups rows by id into sets of Metadata and returns null; id 1 collects rows "a" and
        // "c".
        assertNull(MarkerClickHandler(grouped).apply(rows))
        assertEquals(
            mapOf(
                1L to setOf(SqlEventStore.Metadata("a", "x"), SqlEventStore.Metadata("c", "z")),
                2L to setOf(SqlEventStore.Metadata("b", "y")),
            ),
            grouped,
        )

        // Returns whatever the StoreTask produces.
        assertEquals(42, LocationHandler(eventstore.StoreTask { 42 }).getData())
        // Reads key and value from one JSON object, passing over other names such as "n".
        val entry = GenericHandler(0).readJson(JsonReader(StringReader("""{"n":1,"key":"k","value":"v"}""")))
        assertEquals(java.util.AbstractMap.SimpleImmutableEntry("k", "v"), entry)
    }

    @Test
    fun installerTrackingNativeComponentAndWakefulIntent() {
        val context = RuntimeEnvironment.getApplication()
        // Empty without an installer; "store app/1" becomes "store_app_1", with the space and
        // slash turned into underscores.
        assertEquals("", GenericHandler(0).getInstallerName(context))
        context.packageManager.setInstallerPackageName(context.packageName, "store app/1")
        assertEquals("store_app_1", GenericHandler(0).getInstallerName(context))

        GenericHandler(0).setEnabled(false)
        assertFalse(TrackingComponent.enabled)
        GenericHandler(0).setEnabled(true)
        assertTrue(TrackingComponent.enabled)
        assertFalse(CrashShield.isObjectCrashing(TrackingComponent::class.java))
        GenericHandler(0).setEnabled(true) // a second start throws inside
        // The failing second start is caught, and CrashShield then marks TrackingComponent as
        // crashing.
        assertTrue(CrashShield.isObjectCrashing(TrackingComponent::class.java))
        TrackingComponent.enabled = false
        GenericHandler(0).setEnabled(true)
        // Once marked as crashing, enabling has no effect and enabled stays false.
        assertFalse(TrackingComponent.enabled)

        val proxy = NativeComponentProxy()
        val component = object : NativeComponent {}
        MarkerClickHandler(proxy).onCrashlyticsReady { component }
        // The component returned by the factory is published to the proxy.
        assertSame(component, proxy.availableComponent.get())

        val intent = Intent().putExtra(WakefulIntents.EXTRA_WAKEFUL, true)
        MarkerClickHandler(intent).onComplete(Tasks.forResult(null))
        // Completion removes the wakeful flag from the intent.
        assertFalse(intent.hasExtra(WakefulIntents.EXTRA_WAKEFUL))
    }
}
