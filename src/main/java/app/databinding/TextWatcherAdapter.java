/*
 * Implements TextWatcher so that every afterTextChanged call triggers the InverseBindingListener,
 * letting a two-way binding read the new value back. The before and during callbacks do nothing,
 * since only the settled text matters.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/** Tells a two-way binding that the field's text changed. */
public final class TextWatcherAdapter implements TextWatcher {
    private final InverseBindingListener listener;

    public TextWatcherAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onChange();
    }
}
