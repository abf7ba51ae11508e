/*
 * Collects the current player's media and stream details into a two-column table and shows it in a
 * full-screen dialog. Control runs through readiness and null checks, then the selected track
 * indices, then an InfoTableBuilder. That builder receives one media section and then one section
 * per track, in track-list order. The finished table view becomes the dialog content. The dialog
 * is stored on the player view before DialogButtonStyler is attached, because that listener reads
 * the stored dialog to find the Close button.
 */
package app.player.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.velbevel.devplayer.players.ijk.activities.IJKPlayerHelper
import com.wksdev.shark.R
import mediainfo.InfoTableBuilder
import mediainfo.TrackUtils
import tv.danmaku.ijk.media.player.misc.ITrackInfo
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat
import java.util.Locale

/**
 * "Media Information" button click handler.
 *
 * Reads the current player's media and track info and presents it
 * as a two-column table in a dialog.
 */
class MediaInfoAction(private val helper: IJKPlayerHelper) : (View) -> Unit {

    override fun invoke(it: View) {
        // When playback is not ready, handleNotReady runs instead and no dialog is built.
        if (!helper.isPlaybackReady()) {
            helper.handleNotReady()
            return
        }
        // A missing binding, player view or media player ends the click silently with no dialog.
        val binder = helper.getBinding() ?: return
        val media = binder.playerView ?: return
        val mediaPlayer = media.mediaPlayer ?: return

        // Each selected track is kept as an index and later compared with the position of each
        // entry in getTrackInfo to label that stream as selected.
        val videoTrack = TrackUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_VIDEO)
        val audioTrack = TrackUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
        val subtitleTrack = TrackUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)

        val context = media.context
        val helperTable = InfoTableBuilder(context)
        helperTable.appendSection(
            R.layout.table_media_info_section,
            context.getString(R.string.mi_media),
            null,
        )
        helperTable.appendRow(R.string.name, null)

        // Resolution + aspect ratio.
        val width = media.videoWidth
        val height = media.videoHeight
        val sarNum = media.videoSarNum
        val sarDen = media.videoSarDen
        val resolution = buildString {
            append(width).append(" x ").append(height)
            // The aspect ratio is shown only when either sample aspect part exceeds 1: a 1920 x
            // 1080 video with 1:1 gives "1920 x 1080", with 4:3 it gives "1920 x 1080[4:3]".
            if (sarNum > 1 || sarDen > 1) {
                append("[").append(sarNum).append(":").append(sarDen).append("]")
            }
        }
        helperTable.appendRow(R.string.mi_resolution, resolution)

        // Pretty-printed duration.
        val duration = mediaPlayer.getDuration()
        // Milliseconds are truncated to whole seconds before splitting: 3725000 ms gives 3725 s,
        // which is 1 hour, 2 minutes and 5 seconds.
        val total = duration / 1000L
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        val seconds = total % 60
        // Branches are tried in order: a zero or negative duration shows "--:--", and 100 or more
        // hours drops the hour padding. Any other hour count gives a form like "01:02:05", and
        // under one hour 59000 ms gives "00:59".
        val durationText = when {
            duration <= 0L -> "--:--"
            hours >= 100L -> String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            hours > 0L -> String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            else -> String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
        helperTable.appendRow(R.string.mi_length, durationText)

        // Per-stream rows.
        val data = mediaPlayer.getTrackInfo()
        if (data != null) {
            // Starts at -1 so the increment at the top of the loop gives 0 for the first track,
            // matching the list positions the selected indices refer to.
            var index = -1
            for (trackInfo in data) {
                index += 1
                val trackType = trackInfo.trackType
                // Video is checked before audio and subtitle, so if one index equals several
                // selected values only the first matching label is used.
                when (index) {
                    videoTrack ->
                        helperTable.appendSection(
                            R.layout.table_media_info_section,
                            context.getString(R.string.mi_stream_fmt1, index) +
                                " " + context.getString(R.string.mi__selected_video_track),
                            null,
                        )
                    audioTrack ->
                        helperTable.appendSection(
                            R.layout.table_media_info_section,
                            context.getString(R.string.mi_stream_fmt1, index) +
                                " " + context.getString(R.string.mi__selected_audio_track),
                            null,
                        )
                    subtitleTrack ->
                        helperTable.appendSection(
                            R.layout.table_media_info_section,
                            context.getString(R.string.mi_stream_fmt1, index) +
                                " " + context.getString(R.string.mi__selected_subtitle_track),
                            null,
                        )
                    else ->
                        helperTable.appendSection(
                            R.layout.table_media_info_section,
                            context.getString(R.string.mi_stream_fmt1, index),
                            null,
                        )
                }
                // An explicit unknown type and any type not listed here both get the unknown
                // label.
                val typeName = when (trackType) {
                    ITrackInfo.MEDIA_TRACK_TYPE_VIDEO -> context.getString(R.string.TrackType_video)
                    ITrackInfo.MEDIA_TRACK_TYPE_AUDIO -> context.getString(R.string.TrackType_audio)
                    ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE ->
                        context.getString(R.string.TrackType_subtitle)
                    ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT ->
                        context.getString(R.string.TrackType_timedtext)
                    ITrackInfo.MEDIA_TRACK_TYPE_METADATA ->
                        context.getString(R.string.TrackType_metadata)
                    ITrackInfo.MEDIA_TRACK_TYPE_UNKNOWN ->
                        context.getString(R.string.TrackType_unknown)
                    else -> context.getString(R.string.TrackType_unknown)
                }
                helperTable.appendRow(R.string.mi_type, typeName)
                var language = trackInfo.getLanguage()
                // TextUtils.isEmpty covers both null and empty, so every stream shows a language
                // code.
                if (TextUtils.isEmpty(language)) language = "und"
                helperTable.appendRow(R.string.mi_language, language)

                val mediaFormat = trackInfo.getFormat()
                // Codec details are added only for video and audio tracks whose format is an
                // IjkMediaFormat; other streams keep just their type and language rows.
                if (mediaFormat != null && mediaFormat is IjkMediaFormat) {
                    when (trackType) {
                        ITrackInfo.MEDIA_TRACK_TYPE_VIDEO -> {
                            // Video rows are read from the format one key at a time, so a missing
                            // key affects only its own row.
                            helperTable.appendRow(
                                R.string.mi_codec,
                                mediaFormat.getString("ijk-codec-long-name-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_profile_level,
                                mediaFormat.getString("ijk-profile-level-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_pixel_format,
                                mediaFormat.getString("ijk-pixel-format-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_resolution,
                                mediaFormat.getString("ijk-resolution-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_frame_rate,
                                mediaFormat.getString("ijk-frame-rate-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_bit_rate,
                                mediaFormat.getString("ijk-bit-rate-ui"),
                            )
                        }
                        ITrackInfo.MEDIA_TRACK_TYPE_AUDIO -> {
                            helperTable.appendRow(
                                R.string.mi_codec,
                                mediaFormat.getString("ijk-codec-long-name-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_profile_level,
                                mediaFormat.getString("ijk-profile-level-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_sample_rate,
                                mediaFormat.getString("ijk-sample-rate-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_channels,
                                mediaFormat.getString("ijk-channel-ui"),
                            )
                            helperTable.appendRow(
                                R.string.mi_bit_rate,
                                mediaFormat.getString("ijk-bit-rate-ui"),
                            )
                        }
                    }
                }
            }
        }

        // The dialog is built on the table's context. Its only button is the negative Close button
        // with no listener, which AlertDialog dismisses on click.
        val tracksDialog = AlertDialog.Builder(helperTable.context)
        tracksDialog.setView(helperTable.tableView)
        tracksDialog.setTitle(R.string.media_information)
        tracksDialog.setNegativeButton(R.string.close, null)
        val dialog = tracksDialog.create()
        // Must be stored before show, since DialogButtonStyler reads alertDialog to find the
        // button it styles.
        media.alertDialog = dialog
        dialog?.setOnShowListener(DialogButtonStyler(media))

        dialog?.let { d ->
            val window: Window? = d.window
            if (window != null) {
                // The window is made non-focusable before show and sized to match its parent in
                // both directions, so the dialog fills the screen.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                )
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
        }
        // Showing fires onShow, which styles and focuses the Close button.
        media.alertDialog?.show()
        // Not focusable only while showing, so the dialog then takes the keys for its button.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
