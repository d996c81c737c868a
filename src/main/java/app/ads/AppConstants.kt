/*
 * Holds keys, request codes and mutable flags in one singleton, so all code reading or writing
 * sessionCount or the ad-free and premium flags shares the same values.
 */
package app.ads

import android.os.Environment
import java.io.File

object AppConstants {
var adDataFile = "adDataFile"
    private set
var launchedFromNotifKey = "launchedFromNotif"
    private set
var comeFromHomeKey = "isComeFromHome"
    private set
var stateKey = "state"
    private set

/**
 * Computed once, when the object is first accessed, from the external storage root joined with
 * fixed folder names.
 */
private var photoBlenderDir = Environment.getExternalStorageDirectory()
    .toString() + File.separator + "Photo Blender"
private var photoBlenderImagesDir =
    photoBlenderDir + File.separator + "Photo Blender Images"
private var photoBlenderTempDir = photoBlenderDir + File.separator + ".temp"
val maxCount = 9
var sessionCount = 0
var isAdFree = false
var isRamSectionRequested = false
var isStorageSectionRequested = false
var isPremium = false
val bluetoothTestRequestCode = 111
val bluetoothInfoRequestCode = 222
}
