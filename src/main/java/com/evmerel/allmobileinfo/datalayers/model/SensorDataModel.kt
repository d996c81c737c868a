package com.evmerel.allmobileinfo.datalayers.model

/**
 * Equality uses only sensorName, so two sensors with the same name compare equal.
 */
data class SensorDataModel(
    val sensorName : String
)
