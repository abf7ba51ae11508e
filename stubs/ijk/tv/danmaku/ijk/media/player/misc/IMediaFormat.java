// Stand-in for the IJK player library (tv.danmaku.ijk.media.player), which no registry serves:
// only the members the app calls.
package tv.danmaku.ijk.media.player.misc;

/** A track's format values by key. */
public interface IMediaFormat {
    String getString(String name);
}
