package app.filelist.model;

/** Told about the file list's selection. */
public interface FileSelectionListener {
}
