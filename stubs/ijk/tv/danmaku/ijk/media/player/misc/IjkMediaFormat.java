// Stand-in for the IJK player library (tv.danmaku.ijk.media.player), which no registry serves:
// only the members the app calls, computing the display values from the platform's MediaFormat.
package tv.danmaku.ijk.media.player.misc;

import android.media.MediaFormat;

import java.util.Locale;

/** A track format with the player's display keys ("ijk-…-ui"). */
public class IjkMediaFormat implements IMediaFormat {
    private final MediaFormat format;

    public IjkMediaFormat(MediaFormat format) {
        this.format = format;
    }

    private int integer(String key) {
        return format.containsKey(key) ? format.getInteger(key) : 0;
    }

    @Override
    public String getString(String name) {
        switch (name) {
            case "ijk-codec-long-name-ui":
                return format.getString(MediaFormat.KEY_MIME);
            case "ijk-resolution-ui":
                return integer(MediaFormat.KEY_WIDTH) + " x " + integer(MediaFormat.KEY_HEIGHT);
            case "ijk-frame-rate-ui":
                return integer(MediaFormat.KEY_FRAME_RATE) + " fps";
            case "ijk-bit-rate-ui":
                return String.format(Locale.US, "%d kb/s", integer(MediaFormat.KEY_BIT_RATE) / 1000);
            case "ijk-sample-rate-ui":
                return integer(MediaFormat.KEY_SAMPLE_RATE) + " Hz";
            case "ijk-channel-ui":
                return String.valueOf(integer(MediaFormat.KEY_CHANNEL_COUNT));
            case "ijk-profile-level-ui":
                return integer(MediaFormat.KEY_PROFILE) + " / " + integer(MediaFormat.KEY_LEVEL);
            case "ijk-pixel-format-ui":
                return String.valueOf(integer(MediaFormat.KEY_COLOR_FORMAT));
            default:
                return format.containsKey(name) ? String.valueOf(format.getString(name)) : null;
        }
    }
}
