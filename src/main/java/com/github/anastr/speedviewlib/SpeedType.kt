/*
 * Defines speed categories and a mutable top-level variable for the current one, starting at
 * DEFAULT.
 */
package com.github.anastr.speedviewlib

enum class SpeedType { DEFAULT, DOWNLOAD, UPLOAD }

var currentSpeedType = SpeedType.DEFAULT
