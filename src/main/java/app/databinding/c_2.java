package app.databinding;

import android.widget.EditText;

import androidx.databinding.InverseBindingListener;

/** The text binding adapters under their short names: a gets, b sets, c watches. */
public final class c_2 {
    private c_2() {
    }

    public static String a(EditText view) {
        return TextBindingAdapters.getText(view);
    }

    public static void b(EditText view, String value) {
        TextBindingAdapters.setText(view, value);
    }

    public static void c(EditText view, InverseBindingListener listener) {
        TextBindingAdapters.setTextWatcher(view, listener);
    }
}
