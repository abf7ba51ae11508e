package androidx.appcompat.widget;

import android.content.res.Resources;

import com.wksdev.shark.R;

/** The folder tint of the file list: the primary colour. */
public final class q_2 {
    private q_2() {}

    public static int b(Resources resources, Resources.Theme theme) {
        return resources.getColor(R.color.colorPrimary, theme);
    }
}
