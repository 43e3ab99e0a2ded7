/*
 * Launches MainActivity with client credentials and the live environment as intent extras. It then
 * reads the home screen's content list out of the nested ContentFragment. The first page's blocks
 * come back in position order: image, then title, then text. When the credentials are refused for
 * a token, no blocks load at all.
 */
package app.myapps.ui

import android.content.Intent
import app.ixmeto.android.MainActivity
import app.ixmeto.android.R
import databinding.FragmentContentBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.LocalApp
import start.Screen

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {
    private fun blocksFor(clientId: String, clientSecret: String): List<String?> {
        // Called for each case, so every launch starts from a freshly prepared local app.
        LocalApp.prepare()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("AmsClientID", clientId).putExtra("AmsClientSecret", clientSecret).putExtra("AMSEnvironment", "live")
        val home = Screen(intent).activity!!.supportFragmentManager.findFragmentById(R.id.container)!!
        val content = home.childFragmentManager.findFragmentById(R.id.home_content) as ContentFragment
        return (content.getBinding() as FragmentContentBinding).contentView.contentAdapter.snapshot().items.map { it.value }
    }

    @Test
    fun firstPageBlocksInPositionOrderAndNoneWhenTheTokenIsRefused() {
        assertEquals(listOf("https://bakery.example.com/front.jpg", "Welcome", "Fresh every morning."),
            blocksFor("bakery-id", "bakery-secret"))
        assertEquals(emptyList<String>(), blocksFor("bakery-id", "wrong-secret"))
    }
}
