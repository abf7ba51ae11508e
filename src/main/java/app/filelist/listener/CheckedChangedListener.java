package app.filelist.listener;

import com.github.angads25.filepicker.widget.MaterialCheckbox;
import com.github.angads25.filepicker.widget.OnCheckedChangeListener;

/** The file list's check-mark listener: a mark only shows; the list keeps no selection of its own. */
public class CheckedChangedListener implements OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(MaterialCheckbox checkbox, boolean isChecked) {
    }
}
