package com.velbevel.ndplayer.models

/** A media file on the device: name, where it is, size in bytes, length and change time in ms. */
data class FileModel(
    val name: String,
    val path: String,
    val size: Long,
    val duration: Long,
    val dateModified: Long,
)
