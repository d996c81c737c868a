/*
 * Thin wrappers around the AndroidX permission calls, with no state of their own. One checks that
 * every given permission is granted, one requests them, one tests whether any needs a rationale,
 * and one shows a two-button dialog that dismisses itself and then runs the caller's callback. A
 * request's outcome comes back through the activity's permission-result callback under the same
 * request code.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evmerel.allmobileinfo.R

object PermissionHelper {

    /**
     * An empty array gives true, since all holds over no elements.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * True if at least one permission should get a rationale; an empty array gives false.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Explains why the permissions are needed; the positive button hands on to onSettingsClick.
     */
    fun showRationaleDialog(
        context: Context,
        title: String,
        message: String,
        onSettingsClick: (View) -> Unit,
        onRationaleDismissed: (View) -> Unit
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.okay, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The buttons exist only after show, so their listeners are set afterwards; replacing the
        // button's own listener drops the dialog's automatic dismiss, which is why each listener
        // calls dismiss itself.
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            onSettingsClick(it)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            dialog.dismiss()
            onRationaleDismissed(it)
        }
    }
}
