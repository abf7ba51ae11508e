// Stand-in for the IJK player library (tv.danmaku.ijk.media.player), which no registry serves:
// only the members the app calls, reading the platform player's track information.
package tv.danmaku.ijk.media.player.misc;

import android.media.MediaPlayer;

/** A platform track as an ITrackInfo (the platform uses the same type numbers). */
public class AndroidTrackInfo implements ITrackInfo {
    private final MediaPlayer.TrackInfo track;

    public AndroidTrackInfo(MediaPlayer.TrackInfo track) {
        this.track = track;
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
        return track.getFormat() == null ? null : new IjkMediaFormat(track.getFormat());
    }
}
