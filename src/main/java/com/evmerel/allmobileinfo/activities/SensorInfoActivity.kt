/*
 * Lists the device's sensors as one row per display title and opens a description dialog when a
 * row is tapped. onCreate sets up the toolbar and window, then init loads a banner, sets the title
 * text, builds the list and attaches the back-icon listener. populateSensorList asks SensorManager
 * for every sensor, turns each into a title through getSensorTitle, keeps titles unique up to
 * fifty rows, and hands sensorModels to a SensorAdapter. A tap goes from the row's title text to a
 * sensor type through findSensorType, then to a description string through getDescriptionOf, so
 * those three methods must agree on the same titles and types.
 */
package com.evmerel.allmobileinfo.activities

import app.ui.adapter.SensorAdapter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import interfaces.ActivityCallback
import com.evmerel.allmobileinfo.R
import app.ui.binding.SensorInfoBinding as ActivitySensorInfoBinding
import com.evmerel.allmobileinfo.datalayers.model.SensorDataModel
import app.ads.loadBanner
import app.ads.showSensorDialog
import app.ads.WindowUtils
import java.util.Locale

/**
 * Serves as its own ActivityCallback and click listener, so the callback and the back icon's
 * clicks both land in this instance.
 */
class SensorInfoActivity :
    BaseActivity<ActivitySensorInfoBinding>(ActivitySensorInfoBinding::inflate),
    ActivityCallback,
    View.OnClickListener {

    /**
     * Rows shown in the list. The same list object is passed to the adapter, and
     * populateSensorList clears it before refilling so a second call does not stack duplicate
     * rows.
     */
    private val sensorModels = ArrayList<SensorDataModel>()
    /**
     * Stays null until populateSensorList creates the adapter.
     */
    private var adapter: SensorAdapter? = null

    /**
     * Returns this activity, so anything that reads activityCallback reaches this class's
     * onComplete.
     */
    override val activityCallback: ActivityCallback? get() {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call takes the toolbar view and is not the private no-argument setUpToolbar below,
        // which only sets the title text and runs later from init.
        setUpToolbar(binding.toolbarLayout.tbDeviceInfoDashboard)

        WindowUtils.setUpWindow(window)

        init()
    }

    override fun onComplete() {
    }


    /**
     * The title is set before the list is built, and the navigation listener is attached last.
     */
    private fun init() {
        loadBanner(binding.adsLayout.adContainer)
        setUpToolbar()
        populateSensorList()
        setUpClickListeners()
    }

    private fun setUpToolbar() {
        // Overwrites the toolbar title text with the phone_sensor string for this screen.
        binding.toolbarLayout.tvDeviceInfoToolbarTitle.text = getString(R.string.phone_sensor)
    }

    private fun populateSensorList() {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // TYPE_ALL returns every sensor the device reports, including vendor-specific types and
        // several sensors of the same type.
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)

        // Types looked up again after all reported sensors, in this order
        val requiredSensors = listOf(
            Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_ACCELEROMETER,
            Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_LIGHT,
            Sensor.TYPE_PROXIMITY,
            Sensor.TYPE_PRESSURE,
            Sensor.TYPE_GRAVITY,
            Sensor.TYPE_LINEAR_ACCELERATION,
            Sensor.TYPE_ROTATION_VECTOR,
            Sensor.TYPE_GAME_ROTATION_VECTOR,
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR,
            Sensor.TYPE_HEART_RATE,
            Sensor.TYPE_STEP_COUNTER,
            Sensor.TYPE_STEP_DETECTOR,
            Sensor.TYPE_TEMPERATURE,
            Sensor.TYPE_RELATIVE_HUMIDITY,
            Sensor.TYPE_SIGNIFICANT_MOTION,
            Sensor.TYPE_STATIONARY_DETECT,
            Sensor.TYPE_MOTION_DETECT,
            Sensor.TYPE_POSE_6DOF,
            Sensor.TYPE_HINGE_ANGLE,
            Sensor.TYPE_HEAD_TRACKER,
            Sensor.TYPE_HEART_BEAT,
            Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT,
            Sensor.TYPE_ACCELEROMETER_UNCALIBRATED,
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED,
            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED,
            Sensor.TYPE_HEADING,
            Sensor.TYPE_ACCELEROMETER_LIMITED_AXES,
            Sensor.TYPE_GYROSCOPE_LIMITED_AXES,
            Sensor.TYPE_DEVICE_PRIVATE_BASE,
            Sensor.TYPE_AMBIENT_TEMPERATURE,
            Sensor.TYPE_ORIENTATION
        )


        // Rebuilds from scratch on each call, so rows from an earlier run never linger.
        sensorModels.clear()
        // counter counts the rows added by both loops together, and once it reaches 50 no further
        // row is added, so the list never exceeds 50 titles.
        var counter = 0
        val limit = 50

        // Rows follow the order in which the system reports sensors. Titles are compared rather
        // than sensor objects, so two accelerometers both map to the same resource title and yield
        // one row, while two unknown sensors with different names stay as two rows.
        for (sensor in sensors) {
            val title = getSensorTitle(sensor.type, sensor.name)
            // none scans the whole list on every check, which stays cheap because the limit keeps
            // the list at 50 entries or fewer.
            if (sensorModels.none { it.sensorName == title } && counter < limit) {
                sensorModels.add(SensorDataModel(title))
                counter++
            }
        }

        // Each listed type is looked up in the same sensors list and only its first match is used;
        // a title already present or a full list adds nothing.
        for (type in requiredSensors) {
            val sensor = sensors.firstOrNull { it.type == type }
            // A type the device does not report gives null and is skipped.
            if (sensor != null && counter < limit) {
                val title = getSensorTitle(sensor.type, sensor.name)
                if (sensorModels.none { it.sensorName == title }) {
                    sensorModels.add(SensorDataModel(title))
                    counter++
                }
            }
        }

        // The click lambda gets the tapped model and recovers its type from the title text alone,
        // so a row whose title findSensorType does not recognize ends up with the generic
        // no-description text.
        adapter = SensorAdapter(sensorModels) { sensor ->
            val description = getDescriptionOf(findSensorType(sensor.sensorName))
            showSensorDialog(
                this,
                sensor.sensorName,
                description
            )
        }
        // Attaching the adapter here is what makes the rows appear.
        binding.rvSensor.adapter = adapter
    }

    private fun setUpClickListeners() {
        // Only the navigation icon is registered with this listener, so onClick sees clicks from
        // nothing else.
        binding.toolbarLayout.ivDeviceInfoNavigation.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // view may be null; a null id, or any id other than the navigation icon, matches no branch
        // and is ignored.
        when (view?.id) {
            R.id.ivDeviceInfoNavigation -> onBackPressed()
        }
    }

    /**
     * Known types map to a string resource; any other type, including vendor types, keeps the name
     * the sensor reports. For example, an unlisted sensor named "custom tilt sensor" becomes
     * "Custom Tilt Sensor".
     */
    private fun getSensorTitle(type: Int, name: String): String {
        val rawTitle = when (type) {
            Sensor.TYPE_ACCELEROMETER -> getString(R.string.accelerometer_)
            Sensor.TYPE_GYROSCOPE -> getString(R.string.gyroscope)
            Sensor.TYPE_MAGNETIC_FIELD -> getString(R.string.magnetic_field_sensor)
            Sensor.TYPE_LIGHT -> getString(R.string.ambient_light_sensor)
            Sensor.TYPE_PROXIMITY -> getString(R.string.proximity_sensor_)
            Sensor.TYPE_PRESSURE -> getString(R.string.barometer)
            Sensor.TYPE_GRAVITY -> getString(R.string.gravity_sensor)
            Sensor.TYPE_LINEAR_ACCELERATION -> getString(R.string.linear_acceleration_sensor)
            Sensor.TYPE_ROTATION_VECTOR -> getString(R.string.rotation_vector_sensor)
            Sensor.TYPE_GAME_ROTATION_VECTOR -> getString(R.string.game_rotation_vector_sensor)
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> getString(R.string.geomagnetic_rotation_sensor)
            Sensor.TYPE_HEART_RATE -> getString(R.string.heart_rate_sensor)
            Sensor.TYPE_STEP_COUNTER -> getString(R.string.step_counter)
            Sensor.TYPE_STEP_DETECTOR -> getString(R.string.step_detector)
            // TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE use two different resources here, but
            // findSensorType maps the text "Ambient Temperature Sensor" only to
            // TYPE_AMBIENT_TEMPERATURE, so whichever resource yields that text gets the
            // ambient-temperature description.
            Sensor.TYPE_TEMPERATURE -> getString(R.string.ambient_temperature_sensor)
            Sensor.TYPE_RELATIVE_HUMIDITY -> getString(R.string.humidity_sensor)
            Sensor.TYPE_SIGNIFICANT_MOTION -> getString(R.string.significant_motion_detector)
            Sensor.TYPE_STATIONARY_DETECT -> getString(R.string.stationary_motion_detector)
            Sensor.TYPE_MOTION_DETECT -> getString(R.string.motion_detector)
            Sensor.TYPE_POSE_6DOF -> getString(R.string._6_dof_pose_sensor)
            Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT -> getString(R.string.off_body_detection_sensor)
            Sensor.TYPE_HINGE_ANGLE -> getString(R.string.hinge_angle_sensor)
            Sensor.TYPE_HEAD_TRACKER -> getString(R.string.head_tracker_sensor)
            Sensor.TYPE_HEART_BEAT -> getString(R.string.heart_beat_sensor)
            // The type constant is compared for exact equality, so only a sensor whose type equals
            // TYPE_DEVICE_PRIVATE_BASE gets this title; higher vendor values fall to the else
            // branch and keep their own names.
            Sensor.TYPE_DEVICE_PRIVATE_BASE -> getString(R.string.private_base_sensor)
            Sensor.TYPE_ORIENTATION -> getString(R.string.orientation_sensor)
            Sensor.TYPE_HEADING -> getString(R.string.heading_sensor)
            Sensor.TYPE_ACCELEROMETER_LIMITED_AXES -> getString(R.string.limited_axes_accelerometer)
            Sensor.TYPE_GYROSCOPE_LIMITED_AXES -> getString(R.string.limited_axes_gyroscope)
            Sensor.TYPE_AMBIENT_TEMPERATURE -> getString(R.string.ambient_temperature_sensor_)
            Sensor.TYPE_ACCELEROMETER_UNCALIBRATED -> getString(R.string.uncalibrated_accelerometer)
            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> getString(R.string.uncalibrated_magnetic_field)
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> getString(R.string.uncalibrated_gyroscope)

            else -> name
        }
        // Capitalize the first letter of every word
        return rawTitle.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar {
                // The title is split only on single spaces, so a letter after a hyphen stays as it
                // is, and a first letter that is already uppercase is kept. Locale.ROOT makes the
                // result the same in every device language; a Turkish locale, for example, would
                // otherwise titlecase "i" to a dotted capital.
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        }
    }

    /**
     * Turns a row title back into a sensor type for the description dialog. Keys must equal the
     * titles getSensorTitle builds, capitalization included: "Off-body Detection Sensor" keeps its
     * lowercase "b" because only characters after a space are raised. A title missing here, such
     * as a vendor name from the else branch or resource text that differs from these literals,
     * gives -1, which matches no type and so has no description.
     */
    private fun findSensorType(name: String): Int {
        return when (name) {
            "Accelerometer" -> Sensor.TYPE_ACCELEROMETER
            "Gyroscope" -> Sensor.TYPE_GYROSCOPE
            "Magnetic Field Sensor" -> Sensor.TYPE_MAGNETIC_FIELD
            "Ambient Light Sensor" -> Sensor.TYPE_LIGHT
            "Proximity Sensor" -> Sensor.TYPE_PROXIMITY
            "Barometer" -> Sensor.TYPE_PRESSURE
            "Gravity Sensor" -> Sensor.TYPE_GRAVITY
            "Linear Acceleration Sensor" -> Sensor.TYPE_LINEAR_ACCELERATION
            "Rotation Vector Sensor" -> Sensor.TYPE_ROTATION_VECTOR
            "Game Rotation Vector Sensor" -> Sensor.TYPE_GAME_ROTATION_VECTOR
            "Geomagnetic Rotation Sensor" -> Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR
            "Heart Rate Sensor" -> Sensor.TYPE_HEART_RATE
            "Step Counter" -> Sensor.TYPE_STEP_COUNTER
            "Step Detector" -> Sensor.TYPE_STEP_DETECTOR
            "Ambient Temperature Sensor" -> Sensor.TYPE_AMBIENT_TEMPERATURE
            "Humidity Sensor" -> Sensor.TYPE_RELATIVE_HUMIDITY
            "Significant Motion Detector" -> Sensor.TYPE_SIGNIFICANT_MOTION
            "Stationary Motion Detector" -> Sensor.TYPE_STATIONARY_DETECT
            "Motion Detector" -> Sensor.TYPE_MOTION_DETECT
            "6-DOF Pose Sensor" -> Sensor.TYPE_POSE_6DOF
            "Uncalibrated Accelerometer" -> Sensor.TYPE_ACCELEROMETER_UNCALIBRATED
            "Hinge Angle Sensor" -> Sensor.TYPE_HINGE_ANGLE
            "Head Tracker Sensor" -> Sensor.TYPE_HEAD_TRACKER
            "Heart Beat Sensor" -> Sensor.TYPE_HEART_BEAT
            "Off-body Detection Sensor" -> Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT
            "Private Base Sensor" -> Sensor.TYPE_DEVICE_PRIVATE_BASE
            "Orientation Sensor" -> Sensor.TYPE_ORIENTATION
            "Heading Sensor" -> Sensor.TYPE_HEADING
            "Uncalibrated Magnetic Field" -> Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED
            "Uncalibrated Gyroscope" -> Sensor.TYPE_GYROSCOPE_UNCALIBRATED
            "Limited Axes Accelerometer" -> Sensor.TYPE_ACCELEROMETER_LIMITED_AXES
            "Limited Axes Gyroscope" -> Sensor.TYPE_GYROSCOPE_LIMITED_AXES
            else -> -1
        }
    }

    /**
     * This is the last step of the tap path and takes its type from findSensorType. The -1
     * returned for an unknown title, and any type without a branch, fall through to the
     * no-description text, so the dialog always receives some string.
     */
    private fun getDescriptionOf(type: Int): String {
        return when (type) {
            Sensor.TYPE_ACCELEROMETER -> getString(R.string.measures_acceleration_)

            Sensor.TYPE_GYROSCOPE -> getString(R.string.measures_the_rate_)

            Sensor.TYPE_MAGNETIC_FIELD -> getString(R.string.measures_the_strength_of_the_magnetic_field)

            Sensor.TYPE_LIGHT -> getString(R.string.measures_the_ambient_light_level)

            Sensor.TYPE_PROXIMITY -> getString(R.string.detects_how_close_the_device)

            Sensor.TYPE_PRESSURE -> getString(R.string.measures_the_atmospheric_pressure)

            Sensor.TYPE_GRAVITY -> getString(R.string.measures_the_force_of_gravity_)

            Sensor.TYPE_LINEAR_ACCELERATION -> getString(R.string.measures_linear_acceleration)

            Sensor.TYPE_ROTATION_VECTOR -> getString(R.string.represents_the_device)

            Sensor.TYPE_GAME_ROTATION_VECTOR -> getString(R.string.measures_the_device_s_rotation)

            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> getString(R.string.measures_the_device_s_orientation)

            Sensor.TYPE_HEART_RATE -> getString(R.string.monitors_the_user_s_heart_rate)

            Sensor.TYPE_STEP_COUNTER -> getString(R.string.counts_the_number_of_step)

            Sensor.TYPE_STEP_DETECTOR -> getString(R.string.detects_)

            Sensor.TYPE_TEMPERATURE -> getString(R.string.measures_the_ambient_temperature)

            Sensor.TYPE_RELATIVE_HUMIDITY -> getString(R.string.measures_the_relative_humidity)

            Sensor.TYPE_AMBIENT_TEMPERATURE -> getString(R.string.measures_the_temperature)

            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> getString(R.string.measures_the_magnetic_field_strength)

            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> getString(R.string.measures_rotational_forces)

            Sensor.TYPE_SIGNIFICANT_MOTION -> getString(R.string.detects_significant_motion)

            Sensor.TYPE_STATIONARY_DETECT -> getString(R.string.device_is_stationary)

            Sensor.TYPE_MOTION_DETECT -> getString(R.string.general_motion_events)

            Sensor.TYPE_POSE_6DOF -> getString(R.string.tracks_the_device_s)

            Sensor.TYPE_HINGE_ANGLE -> getString(R.string.measures_the_angle_)

            Sensor.TYPE_HEAD_TRACKER -> getString(R.string.tracks_the_orientation)

            Sensor.TYPE_HEART_BEAT -> getString(R.string.detects_user_heartbeat)

            Sensor.TYPE_DEVICE_PRIVATE_BASE -> getString(R.string.reserved_for_private_use)

            Sensor.TYPE_ORIENTATION -> getString(R.string.measures_the_device_)

            Sensor.TYPE_HEADING -> getString(R.string.measures_the_direction_the_device)

            Sensor.TYPE_ACCELEROMETER_LIMITED_AXES -> getString(R.string.only_along_certain_axes)
            Sensor.TYPE_GYROSCOPE_LIMITED_AXES -> getString(R.string.measures_rotational_forces_only_along_certain_axes)
            Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT -> getString(R.string.not_being_worn_or_is_off_the_body)
            Sensor.TYPE_ACCELEROMETER_UNCALIBRATED -> getString(R.string.measures_acceleration_force)


            else -> getString(R.string.no_description_available)

        }
    }
}
