/*
 * Checks that the home screen shows device figures derived from values planted in Robolectric's
 * shadows, refreshes the RAM figure only while home is alive, and sends each tile to its screen.
 * Before any test launches home, setUp fixes the device name, 8 GiB of memory with 2 GiB free, a
 * battery at level 15, and a primary volume of 64 GiB with 16 GiB free. setMemory replaces the
 * MemoryInfo that ActivityManager returns, which lets a test change RAM while home is running.
 */
package com.evmerel.allmobileinfo

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import app.ads.AppConstants
import com.evmerel.allmobileinfo.activities.BatteryInfoActivity
import com.evmerel.allmobileinfo.activities.DeviceInfoDashboardActivity
import com.evmerel.allmobileinfo.activities.DeviceTestDashboardActivity
import com.evmerel.allmobileinfo.activities.ExitActivity
import com.evmerel.allmobileinfo.activities.InternetSpeedTestActivity
import com.evmerel.allmobileinfo.activities.OsInfoActivity
import com.evmerel.allmobileinfo.activities.SettingActivity
import com.evmerel.allmobileinfo.activities.StorageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Bytes in one gibibyte; the screen labels amounts in these units as GB.
     */
    private val gib = 1024L * 1024 * 1024

    @Before
    fun setUp() {
        TestApp.startDevice()
        Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "Test phone")
        setMemory(total = 8 * gib, available = 2 * gib)
        // A sticky broadcast stays available to any receiver registered later for
        // ACTION_BATTERY_CHANGED, so home can read these extras when it launches.
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        )
        val storageManager = context.getSystemService(StorageManager::class.java)
        // Home's storage figures come from the primary volume registered here and from the free
        // and total bytes given to StorageStatsManager for the default UUID.
        shadowOf(storageManager).addStorageVolume(
            StorageVolumeBuilder("primary", File("/storage/emulated/0"), "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).build()
        )
        shadowOf(context.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 16 * gib, 64 * gib)
    }

    private fun setMemory(total: Long, available: Long) {
        val memoryInfo = ActivityManager.MemoryInfo()
        memoryInfo.totalMem = total
        memoryInfo.availMem = available
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memoryInfo)
    }

    @Test
    fun launcherOpensHomeWithTheDeviceFigures() {
        val home = TestApp.launchHome()
        // The RAM text fills in after launch, so the test waits for it before reading any figure.
        TestApp.settle { home.binding.tvUsedRam.text.isNotEmpty() }
        with(home.binding) {
            assertEquals("Test phone", tvDeviceName.text.toString())
            assertEquals("Android 15", tvDeviceVersion.text.toString())
            assertEquals(R.drawable.ic_android_fifteen, shadowOf(ivVersion.drawable).createdFromResId)
            // Used RAM is total minus available: 8 − 2 = 6 GB, shown against 8 GB, and 6/8 gives
            // 75%.
            assertEquals("6.00 GB / 8.00 GB", tvUsedRam.text.toString())
            assertEquals("75%", tvRamPercentage.text.toString())
            assertEquals("15%", tvBatteryPercentage.text.toString())
            assertEquals("31.0 °C", tvBatteryTemperature.text.toString())
            assertEquals(15, pbBattery.progress)
            // Used storage is 64 − 16 = 48 GB, and 48/64 gives the progress value of 75.
            assertEquals("48.0 GB used", tvUsedStorage.text.toString())
            assertEquals("of 64 GB", tvTotalStorage.text.toString())
            assertEquals(75, pbStorage.progress)
        }

        setMemory(total = 8 * gib, available = 4 * gib)
        // With 4 of 8 GB free the figure becomes 4/8 = 50%, which only appears if home keeps
        // refreshing RAM after launch.
        TestApp.settle { home.binding.tvRamPercentage.text.toString() == "50%" }
        assertEquals("4.00 GB / 8.00 GB", home.binding.tvUsedRam.text.toString())
    }

    @Test
    fun ramStopsRefreshingOnceHomeIsDestroyed() {
        // A controller is returned here so the test can drive the activity's lifecycle itself.
        val home = TestApp.startHome()
        TestApp.settle { home.get().binding.tvRamPercentage.text.isNotEmpty() }
        home.pause().stop().destroy()
        setMemory(total = 8 * gib, available = 4 * gib)
        TestApp.settle(seconds = 3)
        // The figure would have dropped to 50% if the refresh had outlived destroy, so a 75%
        // reading shows the refresh stopped.
        assertEquals("75%", home.get().binding.tvRamPercentage.text.toString())
    }

    @Test
    fun eachTileOpensItsScreen() {
        val home = TestApp.launchHome()
        val tiles = mapOf(
            home.binding.rlDeviceInfo to DeviceInfoDashboardActivity::class.java,
            home.binding.rlDeviceTest to DeviceTestDashboardActivity::class.java,
            home.binding.rlSpeedTest to InternetSpeedTestActivity::class.java,
            home.binding.rlDeviceName to OsInfoActivity::class.java,
            home.binding.clBattery to BatteryInfoActivity::class.java,
            home.binding.tbMain.ivEnd to SettingActivity::class.java
        )
        // Each click leaves one started intent, and nextStartedActivity removes it, so the next
        // tile's intent is read on its own.
        for ((tile, screen) in tiles) {
            tile.performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun ramAndStorageTilesOpenTheirPartOfTheStorageScreen() {
        val home = TestApp.launchHome()
        // Both static flags are cleared first, so the StorageActivity opened next shows only the
        // RAM section.
        AppConstants.isRamSectionRequested = false
        AppConstants.isStorageSectionRequested = false
        home.binding.clRam.performClick()
        val ram = TestApp.next(home, StorageActivity::class.java)
        assertEquals(View.VISIBLE, ram.binding.ramLayout.visibility)
        assertEquals(View.GONE, ram.binding.internalStorageLayout.visibility)

        // Only the RAM flag is cleared again, so the storage click opens the screen with only the
        // storage section showing.
        AppConstants.isRamSectionRequested = false
        home.binding.llInternalStorage.performClick()
        val storage = TestApp.next(home, StorageActivity::class.java)
        assertEquals(View.GONE, storage.binding.ramLayout.visibility)
        assertEquals(View.VISIBLE, storage.binding.internalStorageLayout.visibility)
    }

    @Test
    fun backOpensTheExitScreen() {
        val home = TestApp.launchHome()
        home.onBackPressed()
        TestApp.next(home, ExitActivity::class.java)
    }
}
