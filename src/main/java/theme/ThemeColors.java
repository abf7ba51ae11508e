package theme;

import android.content.res.Resources;

import com.wksdev.shark.R;

/** The file tint of the file list: the accent colour. */
public final class ThemeColors {
    private ThemeColors() {}

    public static int accentColor(Resources resources, Resources.Theme theme) {
        return resources.getColor(R.color.colorAccent, theme);
    }
}
