/*
 * Checks two kinds of handlers under Robolectric. Refresh listeners either reload a post list or
 * toggle an offline image, depending on the shadowed active network. Window-insets listeners pad a
 * view and publish bar heights into the shared LayoutInsets and ThemeConfig objects. Every network
 * case goes through setNetwork, which must run before onRefresh because the handlers read
 * connectivity when they are called. Wi-Fi and cellular count as online, and Ethernet serves as
 * the offline case. The insets test relies on those shared objects keeping values between calls,
 * so its steps run in a fixed order.
 */
package app.ixmeto.map

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.robolectric.RuntimeEnvironment
import app.ixmeto.android.R
import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView
import com.appmysite.baselibrary.custompost.AMSPostListComposeView
import java.util.concurrent.FutureTask
import kotlin.jvm.internal.Ref
import layoutstate.LayoutInsets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import requests.PendingRequest
import theme.ThemeConfig

@RunWith(RobolectricTestRunner::class)
class RefreshAndInsetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Replaces the active network's capabilities with a fresh set holding only the given
     * transport, so transports from an earlier step never linger.
     */
    private fun setNetwork(transport: Int) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun postListReloadsOnlineElseCancelsAndShowsNoNetwork() {
        var loads = 0
        // The first lambda runs any work handed to it at once, on the calling thread; the second
        // counts reloads.
        val view = AMSPostListComposeView(context, { it.run() }, { loads++ })
        view.swipeRefreshLayout.isRefreshing = true
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        LocationHandler(view).onRefresh()
        assertFalse(view.swipeRefreshLayout.isRefreshing)
        assertEquals(1, loads)
        assertEquals(View.GONE, view.noNetworkView.visibility)

        // Ethernet is the offline case here: the in-flight future must be cancelled and no reload
        // happens.
        setNetwork(NetworkCapabilities.TRANSPORT_ETHERNET)
        val inFlight = FutureTask({}, null)
        view.pendingRequest = PendingRequest(inFlight)
        LocationHandler(view).onRefresh()
        assertTrue(inFlight.isCancelled)
        assertEquals(View.VISIBLE, view.noNetworkView.visibility)

        // A view without a swipe layout must still get the offline view shown; loads stays at 1
        // because nothing reloads while offline.
        val bare = AMSPostListComposeView(context, { it.run() }, { loads++ })
        bare.swipeRefreshLayout = null
        LocationHandler(bare).onRefresh()
        assertEquals(View.VISIBLE, bare.noNetworkView.visibility)
        assertEquals(1, loads)
    }

    @Test
    fun categoryListTogglesTheOfflineImage() {
        val view = AMSCustomCategoryListView(context)
        setNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        view.offlineImageView.visibility = View.VISIBLE
        MapInfoHandler(view).onRefresh()
        assertEquals(View.GONE, view.offlineImageView.visibility)

        setNetwork(NetworkCapabilities.TRANSPORT_ETHERNET)
        MapInfoHandler(view).onRefresh()
        assertEquals(View.VISIBLE, view.offlineImageView.visibility)
        assertEquals(R.drawable.offline_placeholder, shadowOf(view.offlineImageView.drawable).createdFromResId)
    }

    /**
     * System-bar insets of left 3, right 5 and bottom 7 plus a chosen top, so each side can be
     * told apart in the padding checks.
     */
    private fun insets(top: Int) = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(3, top, 5, 7)).build()

    @Test
    fun insetsPadTheViewAndPublishTheTitleBarHeight() {
        val view = View(context)
        val height = Ref.IntRef()
        // With top 60 the view is padded (3, 0, 5, 7): the top inset is not applied as padding but
        // published as the title bar height.
        assertSame(WindowInsetsCompat.CONSUMED, LocationHandler(height).onApplyWindowInsets(view, insets(60)))
        assertEquals(listOf(3, 0, 5, 7), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        assertEquals(listOf(60, 60, 7, 7), listOf(LayoutInsets.titleBarHeight, ThemeConfig.titleBarHeight, LayoutInsets.bottomInset, ThemeConfig.bottomInset))

        // A zero top inset does not publish zero: the ref and both title-bar fields end at 140.
        LocationHandler(height).onApplyWindowInsets(view, insets(0))
        assertEquals(140, height.element)
        assertEquals(listOf(140, 140), listOf(LayoutInsets.titleBarHeight, ThemeConfig.titleBarHeight))

        // Set beforehand so the next check shows MarkerClickHandler leaves the bottom inset
        // untouched while it publishes a zero title bar height.
        LayoutInsets.bottomInset = 1
        assertSame(WindowInsetsCompat.CONSUMED, MarkerClickHandler(height).onApplyWindowInsets(view, insets(0)))
        assertEquals(listOf(0, 0, 1), listOf(LayoutInsets.titleBarHeight, ThemeConfig.titleBarHeight, LayoutInsets.bottomInset))
    }
}
