/*
 * Runs the internet speed test screen against the local server and checks the run's figures,
 * charts, retest, network labels and no-network view. openWithConfiguration reads a private field
 * and waits until the speed-test configuration has loaded. A tap on the speed view then starts a
 * run, and runToEnd waits until the retest icon shows. One test stops LocalServer so that every
 * transfer fails, then restarts it on the same port. The last test drives DownloadTest directly
 * with one unreachable URL.
 */
package com.evmerel.allmobileinfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import app.server.LocalServer
import com.evmerel.allmobileinfo.activities.InternetSpeedTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import speedtest.DownloadTest
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    private fun openScreen(): InternetSpeedTestActivity {
        val home = TestApp.launchHome()
        home.binding.rlSpeedTest.performClick()
        return TestApp.next(home, InternetSpeedTestActivity::class.java)
    }

    /** Opens the screen and waits for the speed-test configuration, which nothing on screen shows. */
    private fun openWithConfiguration(): InternetSpeedTestActivity {
        val screen = openScreen()
        // downloadList is private, so it is read through reflection with isAccessible; renaming
        // the field breaks this lookup.
        val downloads = screen.javaClass.getDeclaredField("downloadList").apply { isAccessible = true }
        // The configuration loads from the server and can take a while, so the wait is allowed up
        // to 30 seconds.
        TestApp.settle(timeoutMs = 30_000) { (downloads.get(screen) as List<*>).isNotEmpty() }
        return screen
    }

    private fun runToEnd(screen: InternetSpeedTestActivity) {
        TestApp.settle(timeoutMs = 60_000) { screen.binding.ivRetest.visibility == View.VISIBLE }
        // Asserting again after the wait makes a timeout fail with a clear message instead of
        // failing at a later check.
        assertEquals("run did not end", View.VISIBLE, screen.binding.ivRetest.visibility)
        assertEquals(View.GONE, screen.binding.speedView.visibility)
    }

    /**
     * Trims the text and swaps a decimal comma for a dot, so a figure shown as " 45,3" parses as
     * 45.3.
     */
    private fun figure(view: TextView) = view.text.toString().trim().replace(',', '.').toDouble()

    private fun assertMeasured(screen: InternetSpeedTestActivity) = with(screen.binding) {
        // The server moves bytes at 80 Mbps, so each figure can only come from the bytes that it moved.
        for (shown in listOf(tvDownloadData, tvUploadData)) {
            // The failure message carries the shown text, so an out-of-range figure is reported as
            // it appeared.
            assertTrue("${shown.text} Mbps", figure(shown) in 10.0..100.0)
        }
        // Both charts must have at least one child view from the run.
        assertTrue(chartDownload.childCount > 0 && chartUpload.childCount > 0)
    }

    @Test
    fun aTapOnTheCentreRunsToTheMeasuredFiguresAndRetestRunsAgain() {
        TestApp.startDevice()
        val screen = openWithConfiguration()
        screen.binding.speedView.performClick()
        // Starting a run hides the retest icon until the run ends.
        assertEquals(View.GONE, screen.binding.ivRetest.visibility)
        runToEnd(screen)
        assertMeasured(screen)

        with(screen.binding) {
            ivRetest.performClick()
            // Retest clears both charts and sets both figures back to the dash text before the new
            // run.
            assertEquals(0, chartDownload.childCount + chartUpload.childCount)
            assertEquals(screen.getString(R.string.dash_), tvDownloadData.text.toString())
            assertEquals(screen.getString(R.string.dash_), tvUploadData.text.toString())
            assertEquals(View.GONE, ivRetest.visibility)
        }
        runToEnd(screen)
        assertMeasured(screen)
    }

    @Test
    fun wifiNameAndAddressShowOnOpen() {
        TestApp.startDevice()
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wifi = ShadowWifiInfo.newInstance()
        // The SSID is given in quotes, as WifiInfo reports it; the screen must show it without
        // them.
        shadowOf(wifi).setSSID("\"HomeNet\"")
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)

        val screen = openScreen()
        TestApp.settle { screen.binding.tvConnectedNetworkName.text.isNotEmpty() }
        assertEquals("HomeNet", screen.binding.tvConnectedNetworkName.text.toString())
        assertEquals("192.168.1.23", screen.binding.tvConnectedNetworkIpAddress.text.toString())
    }

    @Test
    fun noNetworkShowsTheEmptyView() {
        TestApp.startDevice()
        // Both the default network and the active network info are switched off, so the screen
        // finds no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val screen = openScreen()
        TestApp.settle()
        with(screen.binding) {
            assertEquals(View.GONE, llMain.visibility)
            assertEquals(View.VISIBLE, llEmptyView.container.visibility)
            assertEquals(screen.getString(R.string.no_network_connection), llEmptyView.title.text.toString())
        }
    }

    @Test
    fun aRunWhoseTransfersAllFailStillEndsAtZero() {
        TestApp.startDevice()
        val screen = openWithConfiguration()
        // The port is kept so the server can be restarted where TestApp.serverUrl still points.
        val port = URL(TestApp.serverUrl).port
        LocalServer.stop()
        try {
            screen.binding.speedView.performClick()
            runToEnd(screen)
            // With the server down every transfer fails, and the run must still end with both
            // figures at 0.
            assertEquals(0.0, figure(screen.binding.tvDownloadData), 0.0)
            assertEquals(0.0, figure(screen.binding.tvUploadData), 0.0)
        } finally {
            // Restarted in finally, so later tests find the server again even if an assertion
            // fails.
            LocalServer.start(port, TestApp.adDataFile)
        }
    }

    @Test
    fun aDownloadThatFailsIsSkippedAndTheRestStillCounts() {
        TestApp.serverUrl
        // Binding port 0 takes a free port, and use closes the socket at once, so nothing listens
        // on that port.
        val closedPort = ServerSocket(0).use { it.localPort }
        val test = DownloadTest(
            listOf("http://127.0.0.1:$closedPort/", TestApp.serverUrl + "speedtest/download?size=1048576")
        )
        test.start()
        // join waits up to 30 seconds for the test to finish.
        test.join(30_000)
        assertTrue(test.isFinished())
        // A positive final speed shows that the failed URL was skipped and the second download
        // still counted.
        assertTrue("speed ${test.getFinalSpeed()}", test.getFinalSpeed() > 0)
    }
}
