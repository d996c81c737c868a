/*
 * Supplies the Bluetooth screen's view binding by inflating its layout from the given
 * LayoutInflater.
 */
package com.evmerel.allmobileinfo.activities

import android.view.LayoutInflater
import app.ui.binding.ActivityBluetoothBinding

object BluetoothBindingInflater : (LayoutInflater) -> ActivityBluetoothBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBluetoothBinding =
        ActivityBluetoothBinding.inflate(inflater)
}
