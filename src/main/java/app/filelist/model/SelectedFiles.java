package app.filelist.model;

import java.util.HashMap;

/** The files marked in the file list, by path. */
public final class SelectedFiles {
    public static final HashMap<String, FileItem> files = new HashMap<>();

    private SelectedFiles() {}
}
