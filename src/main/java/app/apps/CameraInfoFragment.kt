/*
 * Reads the camera2 characteristics of one camera and writes them as text into the views of an
 * inflated layout. The camera is chosen by a lens-facing value stored in the fragment arguments.
 * facingCameraId lazily picks the first camera id that matches that value, and every reader then
 * asks CameraManager for that id's characteristics. onCreateView inflates the binding, and
 * onViewCreated then runs refreshCameraInfo, which calls populateCameraInfo. That method sends
 * control to either the front or the back set of readers, which fill mode lists, JPEG sizes, FPS
 * ranges, orientation and the facing label, in that order. All readers share the binding and
 * facingCameraId, so they may only run after the view exists and while the fragment is attached to
 * a context.
 */
package app.apps

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.util.Range
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentCameraBinding
import app.util.AppLogger
import com.evmerel.allmobileinfo.R
import java.util.Locale

/**
 * Shows the camera2 characteristics of one camera. facing is compared against the
 * LENS_FACING_FRONT and LENS_FACING_BACK constants, and both paths read the first camera that
 * faces that way. facing is kept in the arguments, so the fragment that the system recreates shows
 * the same camera.
 */
class CameraInfoFragment() : Fragment() {
    /**
     * Calls the no-argument constructor first and then stores facing under the "facing" key, which
     * is the same key the facing getter reads.
     */
    constructor(facing: Int) : this() {
        arguments = Bundle().apply { putInt("facing", facing) }
    }

    /**
     * Read from the arguments on every access rather than cached. requireArguments throws when no
     * arguments were set, which happens if only the no-argument constructor ran. getInt returns 0
     * when the key is absent.
     */
    private val facing get() = requireArguments().getInt("facing")

    /**
     * Assigned in onCreateView. Every populate, show and append method writes through it, so
     * calling any of them before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCameraBinding

    // The id of the first camera whose lens faces this tab's way, or null when there is none.
    private val facingCameraId: String? by lazy {
        // Computed once, on first access, and then reused by every reader. The safe call yields
        // null when the fragment has no context, and casting that null to CameraManager throws, so
        // the first access must happen while the fragment is attached.
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Cameras are checked in cameraIdList order and the first match wins. For example, with
        // "0" facing back and "1" and "2" facing front, a front tab gets "1". A camera whose
        // LENS_FACING is null never equals facing, so it is skipped.
        manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing
        }
    }

    /**
     * Fills the mode, compensation, effect, scene and stabilization fields for the camera in
     * facingCameraId. Its !! relies on populateCameraInfo having returned early when no camera
     * matches; called from anywhere else without a match, it throws.
     */
    private fun populateBackCameraSpecs() {
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (cameraId in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(facingCameraId!!)

            // Each get returns null when the camera does not report that key, and the blocks below
            // handle null differently for each field.
            val aberrationModes =
                characteristics.get(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES)
            val antiBandingModes =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES)
            val availableAeModes =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
            val availableAfModes =
                characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            val availableEffects =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS)
            val sceneModes =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)
            val videoStabilizationModes =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES)



            // When aberration modes are absent, the view keeps its inflated text. The AE, AF and
            // effect lists below differ: they are written as "[]" on null.
            if (aberrationModes != null) {
                val aberrationModeNames = mutableListOf<String>()
                // Names are added in this fixed check order, not in the order the camera reports
                // them, and values other than these three are dropped. A camera reporting [OFF,
                // FAST] therefore shows "[FAST, OFF]".
                if (aberrationModes.contains(CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST)) {
                    aberrationModeNames.add("FAST")
                }
                if (aberrationModes.contains(CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY)) {
                    aberrationModeNames.add("HIGH QUALITY")
                }
                if (aberrationModes.contains(CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF)) {
                    aberrationModeNames.add("OFF")
                }
                // List.toString renders the names with brackets and commas, such as "[FAST, HIGH
                // QUALITY]". An array that holds none of the three values gives "[]".
                binding.tvAvailableAberrationModes.text = aberrationModeNames.toString()
            }

            // Uses the same fixed-order membership test as the aberration block, checking OFF,
            // 50HZ, 60HZ and then AUTO. Nothing is written when the key is null.
            if (antiBandingModes != null) {
                val antiBandingModeNames = mutableListOf<String>()
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF)) {
                    antiBandingModeNames.add("OFF")
                }
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ)) {
                    antiBandingModeNames.add("50HZ")
                }
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ)) {
                    antiBandingModeNames.add("60HZ")
                }
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO)) {
                    antiBandingModeNames.add("AUTO")
                }
                binding.tvAeAvailableAntibandingModes.text = antiBandingModeNames.toString()
            }

            // Built outside the null check, so the view is always assigned; a null mode array
            // shows "[]".
            val aeModeNames = mutableListOf<String>()
            if (availableAeModes != null) {
                for (availableAeMode in availableAeModes) {
                    // Names follow the order the camera reports. The when has no else branch, so a
                    // value with no matching branch adds nothing.
                    when (availableAeMode) {
                        CaptureRequest.CONTROL_AE_MODE_OFF -> aeModeNames.add("Off")
                        CaptureRequest.CONTROL_AE_MODE_ON -> aeModeNames.add("On")
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH -> aeModeNames.add("Auto Flash")
                        CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH -> aeModeNames.add("Always Flash")
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE -> aeModeNames.add("Red Eye")
                        CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH -> aeModeNames.add("External Flash, ")
                    }
                }
            }
            binding.tvAeAvailableModes.text = aeModeNames.toString()


            // The cast to a non-null Range throws when the camera reports no compensation range.
            // The exception leaves the rest of this method and every later step in
            // populateCameraInfo unrun.
            val aeCompensationRange =
                characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) as Range<Int>
            val lower: Int = aeCompensationRange.lower
            val upper: Int = aeCompensationRange.upper
            // The two bounds go into a list only for its toString, so a range of -12 to 12
            // displays as "[-12, 12]".
            val aeCompensationRangeValues = mutableListOf<Int>()
            aeCompensationRangeValues.add(lower)
            aeCompensationRangeValues.add(upper)
            binding.tvAeCompensationRange.text = aeCompensationRangeValues.toString()

            // The step is a Rational, so toString gives a fraction such as "1/6". A missing key is
            // shown as the text "null".
            val aeCompensationStep =
                characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)
            binding.tvAeCompensationStep.text = aeCompensationStep.toString()

            // AF names follow the same pattern as the AE names: device order, unmatched values
            // dropped, and "[]" when the key is null.
            val afModeNames = mutableListOf<String>()
            if (availableAfModes != null) {
                for (availableAfMode in availableAfModes) {
                    when (availableAfMode) {
                        CaptureRequest.CONTROL_AF_MODE_OFF -> afModeNames.add("Off")
                        CaptureRequest.CONTROL_AF_MODE_AUTO -> afModeNames.add("Auto")
                        CaptureRequest.CONTROL_AF_MODE_MACRO -> afModeNames.add("Macro")
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO -> afModeNames.add("Continuous Video")
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE -> afModeNames.add("Continuous Picture")
                        CaptureRequest.CONTROL_AF_MODE_EDOF -> afModeNames.add("Edof")
                    }
                }
            }
            binding.tvAfAvailableModes.text = afModeNames.toString()

            // The effects view is written even when the key is null, in which case it shows "[]".
            val availableEffectNames = mutableListOf<String>()
            if (availableEffects != null) {
                for (availableEffect in availableEffects) {
                    when (availableEffect) {
                        CaptureRequest.CONTROL_EFFECT_MODE_OFF -> availableEffectNames.add("Off ")
                        CaptureRequest.CONTROL_EFFECT_MODE_MONO -> availableEffectNames.add("Mono")
                        CaptureRequest.CONTROL_EFFECT_MODE_NEGATIVE -> availableEffectNames.add(
                            "Negative"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_SOLARIZE -> availableEffectNames.add(
                            "Solarize"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_SEPIA -> availableEffectNames.add(
                            "Sepia"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_POSTERIZE -> availableEffectNames.add(
                            "Posterize"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_WHITEBOARD -> availableEffectNames.add(
                            "WhiteBoard"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_BLACKBOARD -> availableEffectNames.add(
                            "BlackBoard"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_AQUA -> availableEffectNames.add(
                            "Aqua"
                        )
                    }
                }
            }
            binding.tvAvailableEffects.text = availableEffectNames.toString()


            // Scene and stabilization modes are joined with a StringBuilder instead of a list.
            // Each name therefore carries its own trailing ", " and there are no brackets.
            // DISABLED followed by HDR gives "Disabled, HDR, ", and no matches give an empty
            // string.
            val sceneModesStringBuilder = StringBuilder()
            if (sceneModes != null) {
                for (sceneMode in sceneModes) {
                    when (sceneMode) {
                        CaptureRequest.CONTROL_SCENE_MODE_DISABLED -> sceneModesStringBuilder.append(
                            "Disabled, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY -> sceneModesStringBuilder.append(
                            "Face Priority, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_ACTION -> sceneModesStringBuilder.append(
                            "Action, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE -> sceneModesStringBuilder.append(
                            "Landscape, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_NIGHT -> sceneModesStringBuilder.append(
                            "Night, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT -> sceneModesStringBuilder.append(
                            "Night Portrait, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_THEATRE -> sceneModesStringBuilder.append(
                            "Theatre, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_BEACH -> sceneModesStringBuilder.append(
                            "Beach, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_SNOW -> sceneModesStringBuilder.append(
                            "Snow, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_SUNSET -> sceneModesStringBuilder.append(
                            "Sunset, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO -> sceneModesStringBuilder.append(
                            "Steady Photo, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS -> sceneModesStringBuilder.append(
                            "Fireworks, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_SPORTS -> sceneModesStringBuilder.append(
                            "Sports, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_PARTY -> sceneModesStringBuilder.append(
                            "Party, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT -> sceneModesStringBuilder.append(
                            "Candle Light, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_BARCODE -> sceneModesStringBuilder.append(
                            "Barcode, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_HDR -> sceneModesStringBuilder.append(
                            "HDR, "
                        )
                    }
                }
            }
            binding.tvAvailableSceneModes.text = sceneModesStringBuilder.toString()

            // Only OFF and ON have names here; any other stabilization value adds nothing.
            val videoStabilizationModesString = StringBuilder()
            if (videoStabilizationModes != null) {
                for (videoStabilizationMode in videoStabilizationModes) {
                    when (videoStabilizationMode) {
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF -> videoStabilizationModesString.append(
                            "Off, "
                        )
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON -> videoStabilizationModesString.append(
                            "On, "
                        )
                    }
                }
            }
            binding.tvAvailableVideoStabilizationModes.text =
                videoStabilizationModesString.toString()


        }

    }

    /**
     * Returns the sensor orientation of the back camera in degrees, normalized to the 0 to 359
     * range.
     */
    private fun getBackCameraOrientation(): Int {
        // Shares the context precondition of facingCameraId: on a detached fragment the cast
        // throws.
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(facingCameraId!!)
        // The !! throws if SENSOR_ORIENTATION is absent.
        var rotation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        // degrees is a fixed 0, so the addition below leaves rotation unchanged.
        val degrees = 0
        // Lens facing is read but does not change the result
        characteristics.get(CameraCharacteristics.LENS_FACING)
        rotation += degrees
        // Adding 360 before the modulo keeps the result non-negative for any input down to -360. A
        // reported 270 becomes 630 and then 270, and 90 becomes 450 and then 90.
        rotation += 360
        rotation %= 360
        return rotation
    }

    /**
     * Writes each target FPS range of the back camera to the log and to the view.
     */
    private fun appendBackFpsRanges() {
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(facingCameraId!!)
        // The loop walks every reported key and matches the FPS ranges key by equality. If the
        // camera does not report that key, nothing is logged or appended.
        val cameraCharacteristicsKeys = characteristics.keys
        for (key in cameraCharacteristicsKeys) {
            val value = characteristics.get(key)
            if (key == CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) {
                // The unchecked cast assumes the value is an array of Int ranges, which is the
                // type this key carries.
                for (range in value as Array<Range<Int>>) {
                    // Each range is logged with the same text that is then appended to the view.
                    AppLogger.log("BackCameraActivity", " [" + range.lower + "," + range.upper + "]  ")
                    // append adds to whatever text the view already holds, so each call extends
                    // the list instead of replacing it. A range of 15 to 30 adds " [15,30]  ".
                    binding.tvAeAvailableTargetFpsRanges.append(" [" + range.lower + "," + range.upper + "]  ")
                }

            }
        }
    }

    /**
     * Lists the JPEG output sizes of the front camera, each followed by its megapixel count.
     */
    private fun showFrontPhotoSizes() {
        // This reader needs the same conditions as the others: an attached fragment and a non-null
        // facingCameraId.
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(facingCameraId!!)
        val map =
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // getOutputSizes can return null for an unsupported format, and map itself may be null. In
        // either case configs is null and the !! below throws.
        val configs = map?.getOutputSizes(ImageFormat.JPEG)

        // Collect each supported output size with its megapixel count
        val imageResolutions = mutableListOf<String>()
        // Each size adds two entries, the size and its megapixel text. A 4000x3000 size adds
        // "4000x3000" and then "(12.0 MP)", and the view shows all entries in one bracketed,
        // comma-separated list.
        for (config in configs!!) {
            // A digits value of 1 selects one fractional digit.
            val mp = formatMegapixels(config, 1)
            imageResolutions.add(config.toString())
            imageResolutions.add(wrapInParentheses(mp))
        }
        binding.tvStreamConfigurationMap.text = imageResolutions.toString()
    }

    /**
     * Passes "(mp)" to String.format as the format string with no arguments, so the result is mp
     * wrapped in parentheses. For example, "12.0 MP" becomes "(12.0 MP)".
     */
    private fun wrapInParentheses(mp: String) = String.format("($mp)")

    /**
     * Format the megapixel count of a [Size].
     *
     * @param size The size containing the pixels.
     * @param digits 1 for one fractional digit, any other value for two.
     * @return The megapixel count of the provided size, represented as a string.
     */
    private fun formatMegapixels(size: Size, digits: Int): String {
        // The pixel count is an Int product, which can hold values up to about 2.1 billion pixels.
        val pixels: Int = size.height * size.width
        // Divides by one million as a Float. 4000 x 3000 = 12,000,000 pixels gives 12.0, and 1920
        // x 1080 = 2,073,600 gives 2.0736.
        val mp = pixels / 1000000f
        return if (digits == 1) {
            // Locale.US keeps the decimal separator a period whatever the device locale. 2.0736
            // prints as "2.1 MP" here and as "2.07 MP" in the two-digit branch.
            String.format(Locale.US, "%.1f", mp) + " MP"
        } else {
            String.format(Locale.US, "%.2f", mp) + " MP"
        }
    }

    /**
     * Same fields as the back camera version, read from the front camera. It also sets the facing
     * label, which populateCameraInfo then sets again.
     */
    private fun populateFrontCameraSpecs() {
        // Reads facingCameraId, which here holds the first front-facing camera, because
        // populateCameraInfo calls this method only for the front value.
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (cameraId in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(facingCameraId!!)

            val aberrationModes =
                characteristics.get(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES)

            val antiBandingModes =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES)

            val availableAeModes =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
            val availableAfModes =
                characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)

            val availableEffects =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS)

            val sceneModes =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)
            val videoStabilizationModes =
                characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES)

            // Null handling matches the back version: the aberration and antibanding fields are
            // skipped on null, while the later list fields are always written.
            if (aberrationModes != null) {
                val aberrationModeNames = mutableListOf<String>()
                if (aberrationModes.contains(CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST)) {
                    aberrationModeNames.add("FAST")
                }
                if (aberrationModes.contains(CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY)) {
                    aberrationModeNames.add("HIGH QUALITY")
                }
                if (aberrationModes.contains(CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF)) {
                    aberrationModeNames.add("OFF")
                }
                binding.tvAvailableAberrationModes.text = aberrationModeNames.toString()
            }

            if (antiBandingModes != null) {
                val antiBandingModeNames = mutableListOf<String>()
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF)) {
                    antiBandingModeNames.add("OFF")
                }
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ)) {
                    antiBandingModeNames.add("50HZ")
                }
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ)) {
                    antiBandingModeNames.add("60HZ")
                }
                if (antiBandingModes.contains(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO)) {
                    antiBandingModeNames.add("AUTO")
                }
                binding.tvAeAvailableAntibandingModes.text = antiBandingModeNames.toString()
            }

            val aeModeNames = mutableListOf<String>()
            if (availableAeModes != null) {
                for (availableAeMode in availableAeModes) {
                    when (availableAeMode) {
                        CaptureRequest.CONTROL_AE_MODE_OFF -> aeModeNames.add("Off")
                        CaptureRequest.CONTROL_AE_MODE_ON -> aeModeNames.add("On")
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH -> aeModeNames.add("Auto Flash")
                        CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH -> aeModeNames.add("Always Flash")
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE -> aeModeNames.add("Red Eye")
                        CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH -> aeModeNames.add("External Flash, ")
                    }
                }
            }
            binding.tvAeAvailableModes.text = aeModeNames.toString()


            // Throws on a missing compensation range, as the back version does.
            val aeCompensationRange =
                characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) as Range<Int>
            val lower: Int = aeCompensationRange.lower
            val upper: Int = aeCompensationRange.upper

            val aeCompensationRangeValues = mutableListOf<Int>()
            aeCompensationRangeValues.add(lower)
            aeCompensationRangeValues.add(upper)
            binding.tvAeCompensationRange.text = aeCompensationRangeValues.toString()

            val aeCompensationStep =
                characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)
            binding.tvAeCompensationStep.text = aeCompensationStep.toString()

            val afModeNames = mutableListOf<String>()
            if (availableAfModes != null) {
                for (availableAfMode in availableAfModes) {
                    when (availableAfMode) {
                        CaptureRequest.CONTROL_AF_MODE_OFF -> afModeNames.add("Off")
                        CaptureRequest.CONTROL_AF_MODE_AUTO -> afModeNames.add("Auto")
                        CaptureRequest.CONTROL_AF_MODE_MACRO -> afModeNames.add("Macro")
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO -> afModeNames.add("Continuous Video")
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE -> afModeNames.add("Continuous Picture")
                        CaptureRequest.CONTROL_AF_MODE_EDOF -> afModeNames.add("Edof")
                    }
                }
            }
            binding.tvAfAvailableModes.text = afModeNames.toString()

            val availableEffectNames = mutableListOf<String>()
            if (availableEffects != null) {
                for (availableEffect in availableEffects) {
                    when (availableEffect) {
                        CaptureRequest.CONTROL_EFFECT_MODE_OFF -> availableEffectNames.add("Off ")
                        CaptureRequest.CONTROL_EFFECT_MODE_MONO -> availableEffectNames.add("Mono")
                        CaptureRequest.CONTROL_EFFECT_MODE_NEGATIVE -> availableEffectNames.add(
                            "Negative"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_SOLARIZE -> availableEffectNames.add(
                            "Solarize"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_SEPIA -> availableEffectNames.add(
                            "Sepia"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_POSTERIZE -> availableEffectNames.add(
                            "Posterize"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_WHITEBOARD -> availableEffectNames.add(
                            "WhiteBoard"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_BLACKBOARD -> availableEffectNames.add(
                            "BlackBoard"
                        )
                        CaptureRequest.CONTROL_EFFECT_MODE_AQUA -> availableEffectNames.add(
                            "Aqua"
                        )
                    }
                }
            }
            binding.tvAvailableEffects.text = availableEffectNames.toString()

            // Each scene name ends in ", ", so the text ends with a separator whenever at least
            // one scene mode matched.
            val sceneModesStringBuilder = StringBuilder()
            if (sceneModes != null) {
                for (sceneMode in sceneModes) {
                    when (sceneMode) {
                        CaptureRequest.CONTROL_SCENE_MODE_DISABLED -> sceneModesStringBuilder.append(
                            "Disabled, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY -> sceneModesStringBuilder.append(
                            "Face Priority, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_ACTION -> sceneModesStringBuilder.append(
                            "Action, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE -> sceneModesStringBuilder.append(
                            "Landscape, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_NIGHT -> sceneModesStringBuilder.append(
                            "Night, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT -> sceneModesStringBuilder.append(
                            "Night Portrait, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_THEATRE -> sceneModesStringBuilder.append(
                            "Theatre, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_BEACH -> sceneModesStringBuilder.append(
                            "Beach, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_SNOW -> sceneModesStringBuilder.append(
                            "Snow, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_SUNSET -> sceneModesStringBuilder.append(
                            "Sunset, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO -> sceneModesStringBuilder.append(
                            "Steady Photo, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS -> sceneModesStringBuilder.append(
                            "Fireworks, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_SPORTS -> sceneModesStringBuilder.append(
                            "Sports, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_PARTY -> sceneModesStringBuilder.append(
                            "Party, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT -> sceneModesStringBuilder.append(
                            "Candle Light, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_BARCODE -> sceneModesStringBuilder.append(
                            "Barcode, "
                        )
                        CaptureRequest.CONTROL_SCENE_MODE_HDR -> sceneModesStringBuilder.append(
                            "HDR, "
                        )
                    }
                }
            }
            binding.tvAvailableSceneModes.text = sceneModesStringBuilder.toString()

            val videoStabilizationModesString = StringBuilder()
            if (videoStabilizationModes != null) {
                for (videoStabilizationMode in videoStabilizationModes) {
                    when (videoStabilizationMode) {
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF -> videoStabilizationModesString.append(
                            "Off, "
                        )
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON -> videoStabilizationModesString.append(
                            "On, "
                        )
                    }
                }
            }
            binding.tvAvailableVideoStabilizationModes.text =
                videoStabilizationModesString.toString()

        }
        binding.tvCameraFacing.text = getString(R.string.front_camera)


    }

    /**
     * Front counterpart of getBackCameraOrientation with the same normalization: rotation plus 0
     * plus 360, then modulo 360, so a reported 270 returns 270.
     */
    private fun getFrontCameraOrientation(): Int {
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(facingCameraId!!)
        // The !! throws if the front camera reports no sensor orientation.
        var rotation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        val degrees = 0
        // Lens facing is read but does not change the result
        characteristics.get(CameraCharacteristics.LENS_FACING)
        rotation += degrees
        rotation += 360
        rotation %= 360
        return rotation
    }

    /**
     * Same as the back camera version, reading the front camera. The log tag is shared by both.
     */
    private fun appendFrontFpsRanges() {
        // Uses the same key scan as appendBackFpsRanges. Calling it twice repeats the FPS text in
        // the view, because the view is appended to.
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(facingCameraId!!)
        val cameraCharacteristicsKeys = characteristics.keys
        for (key in cameraCharacteristicsKeys) {
            val value = characteristics.get(key)
            if (key == CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) {
                for (range in value as Array<Range<Int>>) {
                    AppLogger.log("BackCameraActivity", " [" + range.lower + "," + range.upper + "]  ")
                    binding.tvAeAvailableTargetFpsRanges.append(" [" + range.lower + "," + range.upper + "]  ")
                }
            }
        }
    }

    /**
     * Lists the JPEG output sizes of the back camera, each followed by its megapixel count.
     */
    private fun showBackPhotoSizes() {
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(facingCameraId!!)
        val map =
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // A null map or an unsupported JPEG format leaves configs null, and the !! below then
        // throws.
        val configs = map?.getOutputSizes(ImageFormat.JPEG)

        // Collect each supported output size with its megapixel count
        val imageResolutions = mutableListOf<String>()
        // Entries alternate between a size and its megapixels in parentheses, for example
        // "[1920x1080, (2.1 MP)]".
        for (config in configs!!) {
            val mp = formatMegapixels(config, 1)
            imageResolutions.add(config.toString())
            imageResolutions.add(wrapInParentheses(mp))
        }
        binding.tvStreamConfigurationMap.text = imageResolutions.toString()
    }

    /**
     * Only delegates to populateCameraInfo and is the entry point that onViewCreated uses.
     */
    private fun refreshCameraInfo() {
        populateCameraInfo()
    }

    /**
     * Only the front and back facing values fill the view. Any other value, or a device with no
     * camera facing that way, leaves every field as inflated.
     */
    private fun populateCameraInfo() {
        // Reading facingCameraId here triggers the lazy lookup, so the CameraManager query first
        // runs at this point. Returning early stops every reader's !! from being reached when no
        // camera matches.
        if (facingCameraId == null) return
        // The front and back branches run the same four steps in the same order, and both set the
        // facing label last.
        when (facing) {
            CameraCharacteristics.LENS_FACING_FRONT -> {
                // The spec readers run before the size and FPS steps. An exception in them, such
                // as a missing compensation range, leaves the size, FPS and orientation fields
                // unwritten.
                populateFrontCameraSpecs()
                showFrontPhotoSizes()
                appendFrontFpsRanges()
                binding.tvOrientation.text = getFrontCameraOrientation().toString()
                binding.tvCameraFacing.text = getString(R.string.front_camera)

            }
            CameraCharacteristics.LENS_FACING_BACK -> {
                populateBackCameraSpecs()
                showBackPhotoSizes()
                appendBackFpsRanges()
                // The orientation is shown as a bare number of degrees, such as "90".
                binding.tvOrientation.text = getBackCameraOrientation().toString()
                binding.tvCameraFacing.text = getString(R.string.back_camera)
            }
        }
    }

    /**
     * Creates the binding that every reader writes through. attachToParent is false because the
     * fragment framework adds the returned root to container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView has assigned binding, which is why the camera fields are filled
     * here. Each time the view is recreated, a new binding is inflated and filled again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshCameraInfo()
    }

}
