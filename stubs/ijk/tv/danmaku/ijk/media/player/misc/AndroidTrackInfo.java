// Stand-in for the IJK player library (tv.danmaku.ijk.media.player), which no registry serves:
// only the members the app calls, reading the platform player's track information.
package tv.danmaku.ijk.media.player.misc;

import android.media.MediaFormat;
import android.media.MediaPlayer;

/** A platform track as an ITrackInfo (the platform uses the same type numbers), with its format. */
public class AndroidTrackInfo implements ITrackInfo {
    private final MediaPlayer.TrackInfo track;
    private final MediaFormat format;

    public AndroidTrackInfo(MediaPlayer.TrackInfo track, MediaFormat format) {
        this.track = track;
        this.format = format;
    }

    @Override
    public int getTrackType() {
        return track.getTrackType();
    }

    @Override
    public String getLanguage() {
        return track.getLanguage();
    }

    @Override
    public IMediaFormat getFormat() {
        return format == null ? null : new IjkMediaFormat(format);
    }
}
