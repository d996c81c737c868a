/*
 * Holds processor details as mutable pairs of label and value strings, with equals, hashCode and
 * copy generated over all sixteen properties.
 */
package com.evmerel.allmobileinfo.datalayers.model

/**
 * The name pair defaults to an empty string, but every other property defaults to a single space,
 * so those unset fields are not empty.
 */
data class ProcessorDataModel(
    var processorName: String = "",
    var processorValue: String = "",
    var bogoMIPS: String = " ",
    var bogoMIPSValue: String = " ",
    var features: String = " ",
    var featuresValue: String = " ",
    var cpuImpliment: String = " ",
    var cpuImplimentValue: String = " ",
    var cpuArchitecture: String = " ",
    var cpuArchitectureValue: String = " ",
    var cpuVariant: String = " ",
    var cpuVariantValue: String = " ",
    var cpuPart: String = " ",
    var cpuPartValue: String = " ",
    var cpuRevision: String = " ",
    var cpuRevisionValue: String = " "
)
