package app.multiuser.ui

/** The file list's colour helper slot; the list tints its icons itself. */
class ColorCompat
