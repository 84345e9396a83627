package gallery;

/**
 * One album of the photo picker: a media store bucket, its folder, the cover image shown for it and
 * how many images the folder holds.
 */
public class PhotoDirInfo {

    /** The media store bucket id; null for the "all photos" entry. */
    public String id;

    public String name;

    /** The cover image's file path. */
    public String path;

    public String dirPath;

    public int count;
}
