/*
 * A Parcelable category of four nullable strings, written and read in the same order. isSelected
 * is not parcelled, so it comes back false after passing through an intent.
 */
package com.velbevel.devplayer.models

import android.os.Parcel
import android.os.Parcelable

/** A category of streams: its id, its name, its stream type and the type it lists. */
class CategoryModel(
    var categoryId: String? = null,
    var categoryName: String? = null,
    var type: String? = null,
    var streamType: String? = null,
) : Parcelable {
    var isSelected: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeString(type)
        dest.writeString(streamType)
    }

    /**
     * The reads must follow writeToParcel's order; a swap would put each string in the wrong
     * field.
     */
    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(source: Parcel) =
            CategoryModel(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<CategoryModel>(size)
    }
}
