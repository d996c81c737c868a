// Stand-in for the ad-consent form service, which is not reachable here: it shows no form and
// reports the form as closed.
package app.consent

import android.app.Activity

object ConsentStandIn {
    var shown = 0
        private set

    fun show(activity: Activity, onDismissed: () -> Unit) {
        shown++
        onDismissed()
    }
}
