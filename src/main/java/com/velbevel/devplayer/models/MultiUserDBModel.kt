package com.velbevel.devplayer.models

import android.os.Parcel
import android.os.Parcelable

/** A saved profile: name, p1 the username, p2 the password, p3 the server or playlist URL, type the login type. */
class MultiUserDBModel : Parcelable {
    var id: String? = null
    var name: String? = null
    var p1: String? = null
    var p2: String? = null
    var p3: String? = null
    var type: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (value in listOf(id, name, p1, p2, p3, type)) dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<MultiUserDBModel> {
        override fun createFromParcel(source: Parcel) = MultiUserDBModel().apply {
            id = source.readString()
            name = source.readString()
            p1 = source.readString()
            p2 = source.readString()
            p3 = source.readString()
            type = source.readString()
        }

        override fun newArray(size: Int) = arrayOfNulls<MultiUserDBModel>(size)
    }
}
