/*
 * Supplies rows for a file list. Each row shows a type icon, the name, and either a
 * parent-directory label or a last-edit date and time, with a checkbox for files. Rows are reused
 * through a ViewHolder kept in the row view's tag. An item's marked state comes from the shared
 * SelectedFiles.files map keyed by path, which decides both the row's animation and its checkbox
 * state.
 */
package app.filelist;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import com.github.angads25.filepicker.widget.MaterialCheckbox;
import com.wksdev.shark.R;

import app.filelist.listener.CheckedChangedListener;
import app.filelist.model.FileItem;
import app.filelist.model.FileSelectionListener;
import app.filelist.model.SelectedFiles;
import app.multiuser.ui.ColorCompat;

import theme.ThemeColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class FileListAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount, getItem and getView all read this list directly.
     */
    public final ArrayList<FileItem> items;
    public final FileSelectionListener listener;
    public final Context context;
    public ColorCompat colorHelper;

    public FileListAdapter(ArrayList<FileItem> items, Context context, FileSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int index, View reUseView, ViewGroup parent) {

        ViewHolder comp;
        // A row is inflated and given a ViewHolder only when no recycled view is offered. A
        // recycled row is expected to carry the ViewHolder set here in its tag.
        if (reUseView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            reUseView = inflater.inflate(R.layout.dialog_file_list_item, parent, false);

            comp = new ViewHolder(reUseView);
            reUseView.setTag(comp);
        } else {
            comp = (ViewHolder) reUseView.getTag();
        }

        final FileItem currentItem = items.get(index);
        String path = currentItem.path;

        // Items whose path is a key in SelectedFiles.files play the marked animation; all others
        // play the unmarked one.
        if (SelectedFiles.files.containsKey(path)) {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.marked_item_animation);
            reUseView.setAnimation(animation);
        } else {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.unmarked_item_animation);
            reUseView.setAnimation(animation);
        }

        // Folders get the primary-colour folder icon and an invisible checkbox, so a folder row
        // offers nothing to tick.
        if (currentItem.directory) { // current item is folder

            comp.iconView.setImageResource(R.mipmap.ic_type_folder);
            // getColor taking a theme exists from API 23 (M); older releases use the theme-less
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                comp.iconView.setColorFilter(context.getResources().getColor(R.color.colorPrimary, context.getTheme()));
            } else {
                comp.iconView.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
            }

            listener.getClass();

            comp.checkBox.setVisibility(View.INVISIBLE);
        } else {
            comp.iconView.setImageResource(R.mipmap.ic_type_file);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                comp.iconView.setColorFilter(ThemeColors.accentColor(context.getResources(), context.getTheme()));
            } else {
                comp.iconView.setColorFilter(context.getResources().getColor(R.color.colorAccent));
            }

            listener.getClass();

            comp.checkBox.setVisibility(View.VISIBLE);
        }

        comp.iconView.setContentDescription(currentItem.filename);

        String fileNameFinal = currentItem.filename;
        comp.fileNameView.setText(fileNameFinal);

        // The date reads day/month/year and the time uses a 12-hour clock with an AM/PM marker,
        // both in the default locale.
        SimpleDateFormat formatterDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        Date dateObj = new Date(currentItem.lastModified);

        String fileInfo;
        // Only the row at index 0 whose name starts with the parent-dir label counts as the parent
        // entry and shows its label instead of a date.
        if (index == 0 && currentItem.filename.startsWith(context.getString(R.string.label_parent_dir))) {
            fileInfo = context.getString(R.string.label_parent_directory);
            comp.fileTypeView.setText(fileInfo);
        } else {
            fileInfo = context.getString(R.string.last_edit)
                    + formatterDate.format(dateObj)
                    + ", "
                    + formatterTime.format(dateObj);
            comp.fileTypeView.setText(fileInfo);
        }

        final MaterialCheckbox check = comp.checkBox;

        // Only file rows reach this branch. The parent entry's checkbox is hidden, and the checked
        // state is set on every bind because a recycled row may still show another item's state.
        if (check.getVisibility() == View.VISIBLE) {
            if (index == 0 && currentItem.filename.startsWith(context.getString(R.string.label_parent_dir)))
                check.setVisibility(View.INVISIBLE);

            String path2 = currentItem.path;
            if (SelectedFiles.files.containsKey(path2))
                check.setChecked(true);
            else
                check.setChecked(false);
        }

        // Gives the checkbox a new CheckedChangedListener on every bind, replacing whatever a
        // recycled row carried.
        check.setOnCheckedChangedListener(new CheckedChangedListener() {
        });

        return reUseView;
    }

    /**
     * Holds the four child views looked up once per inflated row, so rebinding a recycled row
     * skips findViewById.
     */
    public final class ViewHolder {

        public final TextView fileNameView;
        public final TextView fileTypeView;
        public final ImageView iconView;
        public final MaterialCheckbox checkBox;

        public ViewHolder(final View row) {

            fileNameView = row.findViewById(R.id.fname);
            fileTypeView = row.findViewById(R.id.ftype);
            iconView = row.findViewById(R.id.image_type);
            checkBox = row.findViewById(R.id.file_mark);
        }
    }
}
