/*
 * Builds and shows modal dialogs as extension functions on Context: a rating prompt, an ad-free
 * purchase offer, a pending-purchase notice, two update notices, a connectivity warning and sensor
 * details. Each function creates a new Dialog and sets its content from a layout or a view
 * binding. It then gives the window a transparent background, wrapped height and a width of nine
 * tenths of SCREEN_WIDTH. It wires buttons to dismiss or cancel the dialog or to pass taps to
 * caller listeners, and ends with show. Nothing is kept between calls, so every call yields a
 * separate dialog.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.AppUpdateDialogBinding
import app.ui.binding.SensorInfoDialogBinding
import com.common.module.utils.SCREEN_WIDTH
import com.evmerel.allmobileinfo.R

/**
 * Shows the rating prompt, in which five star images zoom in one after another. Rate-now closes
 * the dialog and passes the tapped view to the caller's listener, while later only closes it.
 */
fun Context.showRateUsDialog(rateNowClickListener: View.OnClickListener) {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_for_rate_us)
    dialog.setCancelable(true)
    // The back key can close this dialog, but a tap outside it cannot.
    dialog.setCanceledOnTouchOutside(false)

    val window = dialog.window
    var lp = WindowManager.LayoutParams()
    // If the dialog has no window, sizing is skipped and the layout keeps its own size.
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This replaces the MATCH_PARENT width set just above. With a SCREEN_WIDTH of 1080,
        // integer division gives 1080 - 108 = 972.
        lp.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        // Assigning the edited copy back is what applies the size, since changing lp alone does
        // not touch the window.
        window.attributes = lp
    }

    val tvLater: TextView = dialog.findViewById(R.id.tvLater)
    val tvRateNow: TextView = dialog.findViewById(R.id.tvRateNow)
    val ivRate1: ImageView = dialog.findViewById(R.id.ivRate1)
    val ivRate2: ImageView = dialog.findViewById(R.id.ivRate2)
    val ivRate3: ImageView = dialog.findViewById(R.id.ivRate3)
    val ivRate4: ImageView = dialog.findViewById(R.id.ivRate4)
    val ivRate5: ImageView = dialog.findViewById(R.id.ivRate5)

    // Each star gets its own Animation instance because each instance carries a listener that
    // starts the next star, and one shared instance could hold only a single listener.
    val zoom1: Animation = AnimationUtils.loadAnimation(this, com.module.R.anim.zoom_in_home_flag)
    val zoom2: Animation = AnimationUtils.loadAnimation(this, com.module.R.anim.zoom_in_home_flag)
    val zoom3: Animation = AnimationUtils.loadAnimation(this, com.module.R.anim.zoom_in_home_flag)
    val zoom4: Animation = AnimationUtils.loadAnimation(this, com.module.R.anim.zoom_in_home_flag)
    val zoom5: Animation = AnimationUtils.loadAnimation(this, com.module.R.anim.zoom_in_home_flag)

    ivRate1.visibility = View.VISIBLE
    ivRate1.clearAnimation()
    ivRate1.startAnimation(zoom1)
    // Links the chain: when one star's zoom ends, its animation is cleared and the next star is
    // shown and started, so the stars appear in order from 1 to 5.
    zoom1.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            ivRate1.clearAnimation()

            ivRate2.visibility = View.VISIBLE
            ivRate2.clearAnimation()
            ivRate2.startAnimation(zoom2)
        }

        override fun onAnimationStart(animation: Animation) {

        }
    })

    zoom2.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            ivRate2.clearAnimation()

            ivRate3.visibility = View.VISIBLE
            ivRate3.clearAnimation()
            ivRate3.startAnimation(zoom3)
        }

        override fun onAnimationStart(animation: Animation) {

        }
    })

    zoom3.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            ivRate3.clearAnimation()

            ivRate4.visibility = View.VISIBLE
            ivRate4.clearAnimation()
            ivRate4.startAnimation(zoom4)
        }

        override fun onAnimationStart(animation: Animation) {

        }
    })

    zoom4.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            ivRate4.clearAnimation()

            ivRate5.visibility = View.VISIBLE
            ivRate5.clearAnimation()
            ivRate5.startAnimation(zoom5)
        }

        override fun onAnimationStart(animation: Animation) {

        }
    })

    // Last link in the chain, so nothing follows star 5.
    zoom5.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {

        }
    })

    tvLater.setOnClickListener {
        dialog.dismiss()
    }

    tvRateNow.setOnClickListener {
        // The dialog is closed before the caller's listener runs. The buy dialog below uses the
        // opposite order.
        dialog.dismiss()
        rateNowClickListener.onClick(it)
    }

    dialog.show()
}

/**
 * Shows the ad-free purchase offer. Buy runs the caller's listener first and then dismisses, while
 * the cancel icon only dismisses.
 */
fun Context.showBuyAdFreeDialog(onClickListener: View.OnClickListener) {
    val buyDialog: Dialog = Dialog(this)
    buyDialog.setContentView(R.layout.dialog_buy_adfree_new)
    buyDialog.setCancelable(true)
    buyDialog.setCanceledOnTouchOutside(false)

    val lp = WindowManager.LayoutParams()
    val window = buyDialog.window
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = lp
    }
    val ivCancel = buyDialog.findViewById<AppCompatImageView>(R.id.ivCancel)
    // This id comes from the module's resources rather than the app's R. If the layout has no view
    // with this id, findViewById returns null and setting the listener throws.
    val tvBuy = buyDialog.findViewById<AppCompatTextView>(com.module.R.id.tvBuy)
    tvBuy.setOnClickListener {
        onClickListener.onClick(it)
        buyDialog.dismiss()
    }
    ivCancel.setOnClickListener {
        buyDialog.dismiss()
    }
    buyDialog.show()

}

/**
 * Not an extension function; with(context) makes this refer to the passed context. The function's
 * value is whatever show returns.
 */
fun showBuyPendingDialog(context: Context) = with(context) {
    val pendingDialog: Dialog = Dialog(this)
    pendingDialog.setContentView(R.layout.dialog_buy_adfree_pending)
    val lp = WindowManager.LayoutParams()
    val window = pendingDialog.window
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = lp
    }
    // With cancelable off, neither the back key nor a tap outside closes the dialog, so the tvBuy
    // button is its only way out.
    pendingDialog.setCancelable(false)
    val tvBuy = pendingDialog.findViewById<AppCompatTextView>(com.module.R.id.tvBuy)
    tvBuy.setOnClickListener {
        pendingDialog.dismiss()
    }
    pendingDialog.show()

}

/**
 * Shows an update prompt built with view binding. Update-now calls WindowUtils.rateApp and then
 * cancels the dialog, while the close icon only cancels it.
 */
fun Context.showCheckUpdateDialog() {
    val updateDialog = Dialog(this)
    val binding = AppUpdateDialogBinding.inflate(LayoutInflater.from(this))
    updateDialog.setContentView(binding.root)
    // Same sizing as the other dialogs. The safe call skips it when there is no window.
    updateDialog.window?.let { window ->
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = layoutParams
    }
    binding.updateNowButton.setOnClickListener {
        WindowUtils.rateApp(this)
        updateDialog.cancel()
    }
    binding.closeIcon.setOnClickListener {
        updateDialog.cancel()
    }
    updateDialog.setCanceledOnTouchOutside(false)
    updateDialog.show()
}

/**
 * Shows a notice that a new version is available, with newAppVersion shown after the new_version
 * string text.
 */
fun Context.showAppUpdateDialog(newAppVersion: String, updateNowClickListener: View.OnClickListener) {
    val updateDialog: Dialog = Dialog(this)
    updateDialog.setContentView(R.layout.dialog_app_update_available)
    val lp = WindowManager.LayoutParams()
    val window = updateDialog.window
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = lp
    }

    val tvAppVersion: TextView = updateDialog.findViewById(R.id.tvAppVersion)
    val tvUpdateNow: TextView = updateDialog.findViewById(R.id.tvUpdateNow)
    val tvLater: TextView = updateDialog.findViewById(R.id.tvLater)

    // The version is joined directly to the resource text, and the code adds no separator. So any
    // space before the version must be part of the string resource.
    tvAppVersion.text = resources.getString(R.string.new_version) + newAppVersion

    // The caller's listener is attached as it is, so this code does not close the dialog when
    // update-now is tapped.
    tvUpdateNow.setOnClickListener(updateNowClickListener)
    tvLater.setOnClickListener {
        updateDialog.cancel()
    }
    // Taps outside are ignored, but the back key can still cancel, because setCancelable is never
    // turned off here.
    updateDialog.setCanceledOnTouchOutside(false)
    updateDialog.show()
}

/**
 * Shows a connectivity warning that closes through its close icon.
 */
fun Context.showInternetConnectionDialog() {
    val internetDialog: Dialog = Dialog(this)
    internetDialog.setContentView(R.layout.dialog_internet_connection)
    val lp = WindowManager.LayoutParams()
    val window = internetDialog.window
    if (window != null) {
        lp.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = lp
    }
    val ivClose = internetDialog.findViewById<AppCompatImageView>(R.id.ivClose)
    ivClose.setOnClickListener {
        internetDialog.dismiss()
    }
    internetDialog.show()

}


/**
 * Shows a sensor's name and description in a bound layout, with an OK button that dismisses it.
 */
fun Context.showSensorDialog(context: Context, sensorName: String, sensorDescription: String) {

    val sensorDialog = Dialog(this)

    val binding = SensorInfoDialogBinding.inflate(LayoutInflater.from(this))

    sensorDialog.setContentView(binding.root)

    sensorDialog.window?.let { window ->
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = layoutParams
    }

    // The texts are set before show, so the dialog appears already filled.
    binding.sensorTitle.text = sensorName

    binding.sensorInfo.text = sensorDescription

    binding.okButton.setOnClickListener {
        sensorDialog.dismiss()
    }

    sensorDialog.show()

}
