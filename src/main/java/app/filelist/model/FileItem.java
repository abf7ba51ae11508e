package app.filelist.model;

/** A file or folder of the file list. */
public class FileItem {
    public String path;
    public boolean directory;
    public String filename;
    public long lastModified;
}
