/*
 * Inflates the Bluetooth test view binding, passed to BaseActivity as the function that builds its
 * layout.
 */
package com.evmerel.allmobileinfo.activities

import android.view.LayoutInflater
import app.ui.binding.ActivityBluetoothTestBinding

internal object BluetoothTestInflater : (LayoutInflater) -> ActivityBluetoothTestBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityBluetoothTestBinding {
        return ActivityBluetoothTestBinding.inflate(layoutInflater)
    }
}
