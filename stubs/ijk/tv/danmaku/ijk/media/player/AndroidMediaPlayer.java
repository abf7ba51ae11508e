// Stand-in for the IJK player library (tv.danmaku.ijk.media.player), which no registry serves:
// only the members the app calls, handing playback on to android.media.MediaPlayer and reading track
// formats with android.media.MediaExtractor.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.misc.AndroidTrackInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/** An IMediaPlayer on the platform's MediaPlayer. */
public class AndroidMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private Context context;
    private Uri uri;
    private java.util.Map<String, String> headers;
    /** The source's track formats as MediaExtractor reads them; null until first asked for. */
    private MediaFormat[] extracted;

    @Override
    public void setDataSource(Context context, Uri uri, java.util.Map<String, String> headers) throws java.io.IOException {
        this.context = context;
        this.uri = uri;
        this.headers = headers;
        extracted = null;
        player.setDataSource(context, uri, headers);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo((int) positionMs);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    /** The platform player reports square pixels. */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    /**
     * The platform player gives formats for text tracks only: the audio and video tracks take
     * theirs from MediaExtractor on the same source, the n-th of a kind matching the n-th there.
     */
    @Override
    public ITrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
        ITrackInfo[] out = new ITrackInfo[tracks.length];
        int[] seen = new int[ITrackInfo.MEDIA_TRACK_TYPE_METADATA + 1];
        for (int i = 0; i < tracks.length; i++) {
            int type = tracks[i].getTrackType();
            MediaFormat format = tracks[i].getFormat();
            if (type == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO) format = extractedFormat("video/", seen[type]++);
            if (type == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) format = extractedFormat("audio/", seen[type]++);
            out[i] = new AndroidTrackInfo(tracks[i], format);
        }
        return out;
    }

    /** The [n]-th format of the source whose MIME type starts with [kind], or null. */
    private MediaFormat extractedFormat(String kind, int n) {
        if (extracted == null) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(context, uri, headers);
                extracted = new MediaFormat[extractor.getTrackCount()];
                for (int i = 0; i < extracted.length; i++) extracted[i] = extractor.getTrackFormat(i);
            } catch (java.io.IOException e) {
                extracted = new MediaFormat[0];
            } finally {
                extractor.release();
            }
        }
        for (MediaFormat format : extracted) {
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(kind) && n-- == 0) return format;
        }
        return null;
    }

    /** The index in getTrackInfo() of the track of [trackType] being played, or -1. */
    public int getSelectedTrack(int trackType) {
        return player.getSelectedTrack(trackType);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }
}
