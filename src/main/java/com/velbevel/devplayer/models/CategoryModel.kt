package com.velbevel.devplayer.models

import android.os.Parcel
import android.os.Parcelable

/** A category of streams: a is its id, b its name, c its stream type, d the type it lists. */
class CategoryModel(
    var a: String? = null,
    var b: String? = null,
    var c: String? = null,
    var d: String? = null,
) : Parcelable {
    var categoryId: String?
        get() = a
        set(value) { a = value }
    var categoryName: String?
        get() = b
        set(value) { b = value }
    var type: String?
        get() = c
        set(value) { c = value }
    var isSelected: Boolean = false

    fun a(): String? = c

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(a)
        dest.writeString(b)
        dest.writeString(c)
        dest.writeString(d)
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(source: Parcel) =
            CategoryModel(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<CategoryModel>(size)
    }
}
