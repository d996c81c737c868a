package com.evmerel.allmobileinfo.datalayers.model

/**
 * Equality uses only SensorName, so two sensors with the same name compare equal.
 */
data class SensorDataModel(
    val SensorName : String
)
