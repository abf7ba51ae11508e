/*
 * A Parcelable stream that writes its runtime class name first, so createFromParcel rebuilds the
 * same subclass through its no-argument constructor. The textFields list drives both parcelling
 * and copyInto. A new String field is carried only once it is added there. Only streamId, the
 * listed fields and seasonNumber travel; fields declared in a subclass do not.
 */
package com.velbevel.devplayer.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One movie, series, episode or channel, as the panel, the playlist or the database gives it.
 * It travels in intents as a Parcelable that keeps its kind (movie, series, channel).
 */
open class StreamDataModel : Parcelable {
    var streamId: String = ""
    var name: String? = null
    var streamType: String? = null
    var streamIcon: String? = null
    var cover: String? = null
    var categoryId: String? = null
    var categoryType: String? = null
    var playlistCategoryId: String? = null
    var rating: String? = null
    var rating5based: String? = null
    var added: String? = null
    var containerExtension: String? = null
    var epgChannelId: String? = null
    var tvArchive: String? = null
    var youtubeTrailer: String? = null
    var plot: String? = null
    var overview: String? = null
    var director: String? = null
    var releaseDate: String? = null
    var genre: String? = null
    var cast: String? = null
    var duration: String? = null
    var backdropPath: String? = null
    var seriesId: String? = null
    var episodeId: String? = null
    var seasonNumber: Int? = null
    var url: String? = null

    /** [copy], another kind of stream, with this stream's fields. */
    fun <T : StreamDataModel> copyInto(copy: T): T {
        copy.streamId = streamId
        // Copies each listed String property through its property reference. The field list stays
        // in a single place.
        for (field in textFields) field.set(copy, field.get(this))
        copy.seasonNumber = seasonNumber
        return copy
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader needs this name to pick the class to build. A subclass without a no-argument
        // constructor fails in createFromParcel.
        dest.writeString(javaClass.name)
        dest.writeString(streamId)
        for (field in textFields) dest.writeString(field.get(this))
        // writeValue keeps a null season number distinct from any number on the way back.
        dest.writeValue(seasonNumber)
    }

    companion object CREATOR : Parcelable.Creator<StreamDataModel> {
        /**
         * This list fixes the order of the strings in the parcel. Writer and reader both walk it,
         * so they stay in step.
         */
        private val textFields = listOf(
            StreamDataModel::name, StreamDataModel::streamType, StreamDataModel::streamIcon, StreamDataModel::cover,
            StreamDataModel::categoryId, StreamDataModel::categoryType, StreamDataModel::playlistCategoryId,
            StreamDataModel::rating, StreamDataModel::rating5based, StreamDataModel::added,
            StreamDataModel::containerExtension, StreamDataModel::epgChannelId, StreamDataModel::tvArchive,
            StreamDataModel::youtubeTrailer, StreamDataModel::plot, StreamDataModel::overview,
            StreamDataModel::director, StreamDataModel::releaseDate, StreamDataModel::genre, StreamDataModel::cast,
            StreamDataModel::duration, StreamDataModel::backdropPath, StreamDataModel::seriesId,
            StreamDataModel::episodeId, StreamDataModel::url,
        )

        override fun createFromParcel(source: Parcel): StreamDataModel {
            // A null class name throws here because of the !! operator.
            val model = Class.forName(source.readString()!!).getDeclaredConstructor().newInstance() as StreamDataModel
            // A null id becomes "", keeping streamId non-null.
            model.streamId = source.readString().orEmpty()
            for (field in textFields) field.set(model, source.readString())
            // readValue gives back null or a boxed Integer, matching the writeValue on the writing
            // side.
            model.seasonNumber = source.readValue(Int::class.java.classLoader) as Int?
            return model
        }

        override fun newArray(size: Int) = arrayOfNulls<StreamDataModel>(size)
    }
}
