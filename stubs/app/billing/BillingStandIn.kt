// Stand-in for the store's billing service, which is not reachable here. Every purchase answers
// unpaid; only a test's own call may set another answer.
package app.billing

import android.app.Activity

object BillingStandIn {
    enum class Result { UNPAID, PENDING, PURCHASED }

    var answer = Result.UNPAID

    fun purchase(activity: Activity, onResult: (Result) -> Unit) {
        onResult(answer)
    }
}
