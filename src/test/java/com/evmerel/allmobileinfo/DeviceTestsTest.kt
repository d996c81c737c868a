/*
 * Drives the device-test dashboard under Robolectric. Each test starts the app through TestApp,
 * opens the dashboard from the home screen, clicks one tile and checks the screen that click
 * starts. Hardware is faked through Robolectric shadows: sensors, vibrator, biometrics, system
 * features, camera, Bluetooth adapter and audio outputs. Readings and broadcasts are pushed in
 * only after the screen is open, so the screen has had its chance to register for them. The
 * helpers chain as dashboard() then open() or started(). started() keeps the ActivityController,
 * so a test can run the screen to destroy and then check that it stopped listening.
 */
package com.evmerel.allmobileinfo

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.AppConstants
import app.ads.isAdsEnabled
import app.ads.setInterstitialAd
import app.ui.binding.DeviceTestDashboardBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.evmerel.allmobileinfo.activities.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DeviceTestsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sensors = context.getSystemService(SensorManager::class.java)
    // Shadow of the app's vibrator; isVibrating and milliseconds read back what the screens asked
    // for, and setHasVibrator decides whether one exists.
    private val vibrator = shadowOf(context.getSystemService(Vibrator::class.java))
    // Biometric shadow whose canAuthenticate answer and authenticator type the fingerprint tests
    // set before they open a screen.
    private val biometrics = Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
    // The two runtime permissions the Bluetooth tile requests, in the order the request must list
    // them; tests that skip the permission flow grant both up front.
    private val bluetoothPermissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

    // Runs before every test; the ad test calls startDevice again with its own installer.
    @Before
    fun setUp() = TestApp.startDevice()

    // Passes null to setInterstitialAd after every test, so interstitial state from one test does
    // not reach the next.
    @After
    fun tearDown() = setInterstitialAd(null)

    // Reaches the dashboard as a user does: launch home, click its device-test tile, and take the
    // activity that click started.
    private fun dashboard(): DeviceTestDashboardActivity {
        val home = TestApp.launchHome()
        home.binding.rlDeviceTest.performClick()
        return TestApp.next(home, DeviceTestDashboardActivity::class.java)
    }

    // Clicks the tile picked by the lambda on the dashboard binding and returns the started
    // screen, e.g. open(DisplayTestActivity::class.java) { llDisplayTest }.
    private fun <T : Activity> DeviceTestDashboardActivity.open(type: Class<T>, tile: DeviceTestDashboardBinding.() -> View): T =
        started(type, tile).get()

    // Like open, but returns the controller so a test can call pause().stop().destroy() and then
    // show the screen no longer reacts.
    private fun <T : Activity> DeviceTestDashboardActivity.started(type: Class<T>, tile: DeviceTestDashboardBinding.() -> View): ActivityController<T> {
        binding.tile().performClick()
        return TestApp.started(this, type)
    }

    // Compares with the resolved resource string, not a literal, so the check holds for whatever
    // text the resources supply.
    private fun assertText(id: Int, view: TextView) = assertEquals(context.getString(id), view.text.toString())
    private fun assertShown(vararg views: View) = views.forEach { assertEquals(View.VISIBLE, it.visibility) }
    private fun assertHidden(vararg views: View) = views.forEach { assertEquals(View.GONE, it.visibility) }
    // Marks one system feature present; any feature not set stays absent, which the "missing
    // hardware" checks rely on.
    private fun feature(name: String) = shadowOf(context.packageManager).setSystemFeature(name, true)

    // Builds a sensor of the type with the given maximum range (100 unless passed) and registers
    // it; a screen sees it only if it is opened after this call.
    private fun sensor(type: Int, range: Float = 100f) =
        ShadowSensor.newInstance(type).also { shadowOf(it).setMaximumRange(range); shadowOf(sensors).addSensor(it) }

    // Delivers one reading, stamped 1, to every listener registered for the sensor at that moment;
    // a screen that unregistered receives nothing.
    private fun send(sensor: Sensor, vararg values: Float) = shadowOf(sensors)
        .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build())

    @Test
    fun tilesOpenTheirTestsWithAnInterstitialOnTheFourthOpening() {
        // Starts again with the Play Store package as installer; the later wait on isAdsEnabled()
        // means the interstitial counting runs with ads on.
        TestApp.startDevice(installer = "com.android.vending")
        // Granted first so the Bluetooth tile opens its screen directly instead of asking.
        shadowOf(context).grantPermissions(*bluetoothPermissions)
        val dashboard = dashboard()
        TestApp.settle { isAdsEnabled() }
        // Pairs each tile with the activity it must start, in the same order as the label list
        // below.
        val tiles = with(dashboard.binding) {
            listOf(
                llDisplayTest to DisplayTestActivity::class.java, llMultitouchTest to MultitouchTestActivity::class.java,
                llLightSensorTest to LightSensorTestActivity::class.java, llFlashLightTest to FlashLightTestActivity::class.java,
                llVibrationTest to VibrationTestActivity::class.java, llFingerprintTest to FingerprintTestActivity::class.java,
                llProximityTest to ProximitySensorTestActivity::class.java, llAccelerometerTest to AccelerometerTestActivity::class.java,
                llVolumeUpTest to VolumeUpTestActivity::class.java, llVolumeDownTest to VolumeDownTestActivity::class.java,
                llBluetoothTest to BluetoothTestActivity::class.java, llHeadphone to HeadphoneActivity::class.java,
            )
        }
        // Each tile shows its word, at its full height on the small screen (the dashboard scrolls).
        val words = listOf(
            R.string.test_display, R.string.multi_touch_sensor, R.string.test_light_sensor, R.string.flash_light_sensor,
            R.string.vibration_sensor, R.string.fingerprint_test, R.string.proximity_sensor, R.string.accelerometer_sensor,
            R.string.volume_up, R.string.volume_down, R.string.bluetooth, R.string.headphone,
        )
        // Each tile's first child is read as its label TextView.
        assertEquals(words.map { context.getString(it) }, tiles.map { ((it.first as ViewGroup).getChildAt(0) as TextView).text.toString() })
        tiles.forEach { (tile) -> assertTrue(tile.height >= tile.minimumHeight) }
        // Opens the twelve tiles in turn; the result is compared with opening numbers 4, 7 and 10
        // just below.
        val shownAt = TestApp.openTilesCountingInterstitials(dashboard, tiles)
        // The counter is checked before it is raised, so after the fourth opening every third one shows an ad.
        assertEquals(listOf(4, 7, 10), shownAt)
    }

    @Test
    fun bluetoothAsksForItsPermissionsAndExplainsARefusal() {
        val dashboard = dashboard()
        val activity = shadowOf(dashboard)
        // Checks the last request (both Bluetooth permissions, the Bluetooth request code), then
        // answers the system intent with the given results. Here 0 and -1 are
        // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        fun answer(vararg results: Int) {
            val request = activity.lastRequestedPermission
            assertEquals(bluetoothPermissions.toList(), request.requestedPermissions.toList())
            assertEquals(AppConstants.bluetoothTestRequestCode, request.requestCode)
            val intent = activity.nextStartedActivityForResult.intent
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, intent.action)
            activity.receiveResult(intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, bluetoothPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        }
        // Sets whether the system would show a rationale, denies both permissions, then presses
        // the dialog's positive button; the flag decides where that button leads.
        fun refuse(rationale: Boolean) {
            bluetoothPermissions.forEach { shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            answer(-1, -1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        // Refused while the system may still ask: the rationale's button asks again; a grant opens the test.
        dashboard.binding.llBluetoothTest.performClick()
        // With a rationale the button makes a fresh request, which answer(0, 0) grants, so the
        // test screen follows.
        refuse(rationale = true)
        answer(0, 0)
        TestApp.next(dashboard, BluetoothTestActivity::class.java)

        // Refused for good: the button opens the app's settings; a grant there opens the test on return.
        dashboard.binding.llBluetoothTest.performClick()
        refuse(rationale = false)
        // Without a rationale the refusal is final, so the button opens this package's app-details
        // settings.
        val settings = activity.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), settings.data)
        // The grant happens while settings is open, and the result comes back CANCELED, so the
        // dashboard must check the permissions themselves rather than the result code.
        shadowOf(context).grantPermissions(*bluetoothPermissions)
        activity.receiveResult(settings, Activity.RESULT_CANCELED, null)
        TestApp.next(dashboard, BluetoothTestActivity::class.java)
    }

    @Test
    fun displayPaintsTheNextColourOnEachTapThenOffersFinish() {
        val screen = dashboard().open(DisplayTestActivity::class.java) { llDisplayTest }
        with(screen.binding) {
            // Each of the first four taps paints the next colour in this order, with Finish kept
            // hidden.
            listOf(R.color.color1, R.color.beer, R.color.medium_turquoise, R.color.blue).forEach {
                displayColourLayout.performClick()
                assertEquals(context.getColor(it), (displayColourLayout.background as ColorDrawable).color)
                assertHidden(btnFinish)
            }
            // The fifth tap shows the finish animation and button instead of another colour.
            displayColourLayout.performClick()
            assertShown(finishAnimation, btnFinish)
            btnFinish.performClick()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun multitouchCountsEachNewPointerAndEndsOnTheFifth() {
        // Declares multitouch support before the screen is opened.
        feature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
        with(dashboard().open(MultitouchTestActivity::class.java) { llMultitouchTest }.binding) {
            assertText(R.string.multi_touch_detected, tvMultiTouchCount)
            val time = SystemClock.uptimeMillis()
            // Five fingers with ids 0 to 4, spaced 40 px on x: 50, 90, 130, 170, 210.
            val pointers = Array(5) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(5) { MotionEvent.PointerCoords().apply { x = 50f + it * 40; y = 100f } }
            for (n in 1..5) {
                // Finger 1 is ACTION_DOWN; each later finger n is ACTION_POINTER_DOWN with index
                // n-1 packed in. E.g. n=3 gives POINTER_DOWN or (2 shl
                // ACTION_POINTER_INDEX_SHIFT), sent with a pointer count of 3.
                val action = if (n == 1) MotionEvent.ACTION_DOWN
                else MotionEvent.ACTION_POINTER_DOWN or ((n - 1) shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                customViews.dispatchTouchEvent(MotionEvent.obtain(time, time, action, n, pointers, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
                // The counter label is the touch_count text with n appended, e.g. the prefix
                // followed by "3".
                assertEquals(context.getString(R.string.touch_count) + n, tvMultiTouchCount.text.toString())
                TestApp.settle()
                // Finish stays GONE until the fifth pointer and shows only then.
                assertEquals(if (n < 5) View.GONE else View.VISIBLE, btnFinish.visibility)
            }
            assertShown(laFinish)
            assertHidden(customViews)
        }
    }

    @Test
    fun lightSensorShowsEachReadingInLuxOrSaysItIsMissing() {
        val dashboard = dashboard()
        // With no light feature and no sensor the screen says the sensor is missing.
        val missing = dashboard.open(LightSensorTestActivity::class.java) { llLightSensorTest }
        assertText(R.string.light_sensor_not_available_in_your_mobile, missing.binding.tvLightSensorTest)

        feature(PackageManager.FEATURE_SENSOR_LIGHT)
        val light = sensor(Sensor.TYPE_LIGHT)
        // A second screen, opened after both the feature and the sensor exist, gets live readings.
        val screen = dashboard.open(LightSensorTestActivity::class.java) { llLightSensorTest }
        send(light, 120f)
        // A reading of 120f shows as "120.0", a space, then the lux unit string.
        assertEquals("120.0 " + context.getString(R.string.light_sensor_value), screen.binding.tvLightSensorTest.text.toString())
    }

    @Test
    fun flashlightToggleFollowsTheTorchAndBackTurnsItOff() {
        val dashboard = dashboard()
        // A device without a camera still opens the screen.
        dashboard.open(FlashLightTestActivity::class.java) { llFlashLightTest }
        val cameras = shadowOf(context.getSystemService(CameraManager::class.java))
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // Camera "0" reports a flash, so the torch can be driven through it.
        cameras.addCamera("0", characteristics)
        val screen = dashboard.open(FlashLightTestActivity::class.java) { llFlashLightTest }
        with(screen.binding) {
            // Three taps go on, off, on; after each, the torch mode of camera "0" and the label
            // must match.
            for (on in listOf(true, false, true)) {
                flashLightToggle.performClick()
                TestApp.settle()
                assertEquals(on, cameras.getTorchMode("0"))
                assertText(if (on) R.string.on else R.string.off, flashLightModeText)
            }
            assertShown(finishButton)
            finishButton.performClick()
        }
        assertTrue(screen.isFinishing)
        // The torch was left on by the third tap, so finishing the screen must turn it off.
        assertFalse(cameras.getTorchMode("0"))

        // A screen that is gone no longer follows the torch.
        val gone = dashboard.started(FlashLightTestActivity::class.java) { llFlashLightTest }
        // Once destroyed, this screen must keep its "off" label when the torch is turned on
        // elsewhere, i.e. its torch callback no longer updates it.
        gone.pause().stop().destroy()
        context.getSystemService(CameraManager::class.java).setTorchMode("0", true)
        TestApp.settle()
        assertText(R.string.off, gone.get().binding.flashLightModeText)
    }

    @Test
    fun vibrationVibratesThenFinishesOrSaysThereIsNoVibrator() {
        with(dashboard().open(VibrationTestActivity::class.java) { llVibrationTest }.binding) {
            // Without a vibrator, a tap shows the unsupported text and icon and starts no
            // vibration.
            vibrator.setHasVibrator(false)
            vibratingButton.performClick()
            assertText(R.string.this_device_does_not_support_vibration, vibratingText)
            assertShown(notVibratingImage)
            assertFalse(vibrator.isVibrating)

            vibrator.setHasVibrator(true)
            vibratingButton.performClick()
            assertText(R.string.vibrating, vibratingText)
            assertTrue(vibrator.isVibrating)
            // A single vibration of 500 ms is asked for.
            assertEquals(500L, vibrator.milliseconds)
            assertHidden(finishButton)
            // Finish appears only after the vibration step; once it does, the animation shows and
            // the vibration layout is gone.
            TestApp.settle { finishButton.visibility == View.VISIBLE }
            assertShown(finishAnimation)
            assertHidden(vibrationLayout)
        }
    }

    @Test
    fun fingerprintPromptShowsWrongFingerSuccessAndError() {
        // Feature present, canAuthenticate true and strong biometrics make up the path where the
        // prompt is shown.
        feature(PackageManager.FEATURE_FINGERPRINT)
        biometrics.setCanAuthenticate(true)
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        val dashboard = dashboard()
        // Opens a fresh fingerprint screen, taps its text to start authentication, and waits until
        // a BiometricPrompt is current.
        fun prompt() = dashboard.open(FingerprintTestActivity::class.java) { llFingerprintTest }.also {
            it.binding.fingerprintText.performClick()
            TestApp.settle { ShadowBiometricPrompt.getCurrentPrompt() != null }
        }
        val screen = prompt()
        with(screen.binding) {
            // One failed attempt shows the failed animation and the wrong-finger text; a later
            // success hides it and shows the success animation with a Finish label.
            ShadowBiometricPrompt.failCurrentSessionOnce()
            TestApp.settle { failedAnimation.visibility == View.VISIBLE }
            assertText(R.string.wrong_finger_detect, hardwareCompatibilityText)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            TestApp.settle { checkoutAnimation.visibility == View.VISIBLE }
            assertHidden(failedAnimation)
            assertText(R.string.finish, finishText)
            finishText.performClick()
        }
        assertTrue(screen.isFinishing)

        with(prompt().binding) {
            // A fresh screen whose prompt ends with a user-cancel error shows the cancel message
            // and an Okay label instead of Finish.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
            TestApp.settle { failedAnimation.visibility == View.VISIBLE }
            assertText(R.string.fingerprint_authentication_cancelled_by_user, hardwareCompatibilityText)
            assertText(R.string.okay, finishText)
        }
    }

    @Test
    fun fingerprintWithoutReaderHardwareOrEnrolmentSaysSo() {
        val dashboard = dashboard()
        fun open() = dashboard.open(FingerprintTestActivity::class.java) { llFingerprintTest }.binding
        with(open()) {
            // Without the fingerprint feature the screen says there is no hardware and hides the
            // tap text.
            assertText(R.string.fingerprint_hardware_n_not_available_in_your_device, hardwareCompatibilityText)
            assertHidden(fingerprintText)
        }
        feature(PackageManager.FEATURE_FINGERPRINT)
        // With the feature present but canAuthenticate false, the message stays the same.
        biometrics.setCanAuthenticate(false)
        assertText(R.string.fingerprint_hardware_n_not_available_in_your_device, open().hardwareCompatibilityText)

        // Any other answer, such as a security update that is needed, also says the reader can't be used.
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED)
        with(open()) {
            assertText(R.string.fingerprint_hardware_n_not_available_in_your_device, hardwareCompatibilityText)
            assertHidden(fingerprintText)
        }

        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        // The no-enrolment case must load this asset into failedAnimation; assertSame compares it
        // by identity with the composition loaded here through Lottie's cache.
        val notSet = LottieCompositionFactory.fromAssetSync(context, "fingerprint_not_set.json").value
        with(open()) {
            assertText(R.string.please_set_your_fingerprint_first_in_the_device_settings, hardwareCompatibilityText)
            assertHidden(fingerprintText)
            assertSame(notSet, failedAnimation.composition)
        }
    }

    @Test
    fun proximityShowsNearOrAwayAgainstTheRangeOrSaysThereIsNoSensor() {
        val dashboard = dashboard()
        val missing = dashboard.open(ProximitySensorTestActivity::class.java) { llProximityTest }
        // With no proximity sensor registered the state label says none was found.
        assertText(R.string.no_proximity_sensor_found_in_device, missing.binding.tvProximitySensorState)

        // With a range of 5, a reading of 0 shows near and a reading of 5, equal to the range,
        // shows away; each state shows only its own icon.
        val proximity = sensor(Sensor.TYPE_PROXIMITY, range = 5f)
        with(dashboard.open(ProximitySensorTestActivity::class.java) { llProximityTest }.binding) {
            send(proximity, 0f)
            assertText(R.string.near, tvProximitySensorState)
            assertShown(ivNear)
            assertHidden(ivAway)
            send(proximity, 5f)
            assertText(R.string.away, tvProximitySensorState)
            assertShown(ivAway)
            assertHidden(ivNear)
        }

        // Leaving the screen stops listening to the sensor.
        val gone = dashboard.started(ProximitySensorTestActivity::class.java) { llProximityTest }
        // After destroy a near reading leaves the label empty, so this screen's listener is gone.
        gone.pause().stop().destroy()
        send(proximity, 0f)
        assertEquals("", gone.get().binding.tvProximitySensorState.text.toString())
    }

    @Test
    fun accelerometerShakeOverTenOnXWorksVibratesAndOkayCloses() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val screen = dashboard().open(AccelerometerTestActivity::class.java) { llAccelerometerTest }
        with(screen.binding) {
            // A reading of x=10 does nothing even with 20 on y and z; x=11 then passes, so only x
            // above 10 counts.
            send(accelerometer, 10f, 20f, 20f)
            assertHidden(okayButton)
            assertFalse(vibrator.isVibrating)
            send(accelerometer, 11f, 0f, 0f)
            assertText(R.string.accelerometer_sensor_working_in_your_mobile, shakeDescription)
            // The pass shows the working text, the success animation and Okay, and starts a
            // vibration.
            assertShown(checkoutAnimation, okayButton)
            assertTrue(vibrator.isVibrating)
            okayButton.performClick()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun volumeUpAndDownEachFinishOnTheirOwnKey() {
        val dashboard = dashboard()
        val up = dashboard.open(VolumeUpTestActivity::class.java) { llVolumeUpTest }
        // Both screens are opened before either is checked, and each gets the same two key presses
        // below.
        val down = dashboard.open(VolumeDownTestActivity::class.java) { llVolumeDownTest }
        for ((screen, key, other) in listOf(
            Triple(up, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN),
            Triple(down, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP),
        )) {
            // Views are found by id because the loop handles two different activity classes.
            val finish = screen.findViewById<View>(R.id.laFinish)
            TestApp.settle()
            // The other volume key must leave the finish views hidden and start no vibration.
            screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, other))
            assertHidden(finish)
            assertFalse(vibrator.isVibrating)
            // The screen's own key shows the finish views and the working text, and vibrates.
            screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            assertShown(finish, screen.findViewById(R.id.btnFinish), screen.findViewById(R.id.tvProperWork))
            assertText(R.string.it_is_working_properly, screen.findViewById(R.id.tvProperWork))
            assertTrue(vibrator.isVibrating)
        }
    }

    @Test
    fun bluetoothToggleAsksTheSystemAndTheStateChangeFinishesTheTest() {
        shadowOf(context).grantPermissions(*bluetoothPermissions)
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        // The adapter starts off, so the screen opens showing "off".
        adapter.setEnabled(false)
        val dashboard = dashboard()
        val off = dashboard.open(BluetoothTestActivity::class.java) { llBluetoothTest }
        with(off.binding) {
            assertText(R.string.off, statusText)
            bluetoothToggle.performClick()
            val request = shadowOf(off).nextStartedActivityForResult.intent
            // The toggle asks the system through ACTION_REQUEST_ENABLE instead of switching the
            // adapter itself.
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.action)
            // The adapter is switched on before the OK result returns; the screen then reads the
            // new state, shows Finish and hides the toggle layout.
            adapter.setEnabled(true)
            shadowOf(off).receiveResult(request, Activity.RESULT_OK, null)
            assertText(R.string.on, statusText)
            assertShown(finishButton)
            assertHidden(bluetoothLayout)
        }

        val on = dashboard.open(BluetoothTestActivity::class.java) { llBluetoothTest }
        with(on.binding) {
            bluetoothToggle.performClick()
            val request = shadowOf(on).nextStartedActivityForResult.intent
            // With the adapter on, the toggle sends the disable request, written here as a plain
            // action string.
            assertEquals("android.bluetooth.adapter.action.REQUEST_DISABLE", request.action)
            // A CANCELED answer leaves Finish hidden; only the STATE_CHANGED broadcast to
            // STATE_OFF then updates the label and shows Finish.
            shadowOf(on).receiveResult(request, Activity.RESULT_CANCELED, null)
            assertHidden(finishButton)
            adapter.setEnabled(false)
            context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
            TestApp.settle()
            assertText(R.string.off, statusText)
            assertShown(finishButton)
        }
    }

    @Test
    fun headphoneShowsThePlugStateAndAPlugInFinishesTheTest() {
        val dashboard = dashboard()
        with(dashboard.open(HeadphoneActivity::class.java) { llHeadphone }.binding) {
            // The screen starts unplugged; a HEADSET_PLUG broadcast with state 1 marks the headset
            // plugged, shows Finish and hides the test layout.
            assertText(R.string.headphone_not_plugged_in, tvHeadPhoneState)
            context.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
            TestApp.settle()
            assertText(R.string.headphones_plugged_in, tvHeadPhoneState)
            assertShown(btnFinish, laFinish)
            assertHidden(llHeadPhoneTest)
        }

        // A wired headset already among the outputs is found at launch: the screen opens in the
        // plugged state with its icon, but Finish stays hidden, so only a plug event ends the
        // test.
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()
        shadowOf(context.getSystemService(AudioManager::class.java)).setOutputDevices(listOf(headset))
        with(dashboard.open(HeadphoneActivity::class.java) { llHeadphone }.binding) {
            assertText(R.string.headphones_plugged_in, tvHeadPhoneState)
            assertShown(ivHeadPhonePluggedIn)
            assertHidden(btnFinish)
        }
    }
}
