/*
 * Connects EditText text to a String for two-way data binding. setText pushes a model value into a
 * field only when its characters differ, and getText reads the field back. setTextWatcher keeps at
 * most one TextWatcherAdapter per view, tracked under a view tag, that wraps an
 * InverseBindingListener.
 */
package app.databinding;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.InverseBindingListener;

import com.wksdev.shark.R;

public final class TextBindingAdapters {
    /**
     * Unchanged text is never set again, so the cursor is not reset and text watchers do not fire
     * back into the model. A null value counts as equal to an empty field.
     */
    public static void setText(EditText view, String value) {
        final CharSequence oldValue = view.getText();
        if (value == oldValue || (value == null && oldValue.length() == 0)) {
            return;
        }
        if (((Object) value) instanceof Spanned) {
            if (value.equals(oldValue)) {
                return;
            }
        } else if (!haveContentsChanged(value, oldValue)) {
            return; // No content changes, so don't set anything.
        }
        view.setText(value);
    }

    public static String getText(EditText view) {
        return view.getText().toString();
    }

    /**
     * The old watcher is read from the tag and removed before the new one is added, so repeated
     * calls never stack watchers. A null listener only removes the old one.
     */
    public static void setTextWatcher(EditText view, final InverseBindingListener listener) {
        TextWatcher newValue = listener == null ? null : new TextWatcherAdapter(listener);
        Object oldTag = view.getTag(R.id.textWatcher);
        view.setTag(R.id.textWatcher, newValue);
        TextWatcher oldValue = (TextWatcher) oldTag;
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    /**
     * Two nulls count as equal and a single null counts as changed. Otherwise it compares length,
     * then each character: "ab" against "ac" differs at index 1.
     */
    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public interface Callback {
        void run();
    }

    public interface OnTextChangedCallback {
        void run();
    }

    public interface OnValidateCallback {
        void run();
    }
}
