package fileutil;

import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;

/**
 * Facts about a local file read from its name, such as the MIME type a viewer is asked to open it as.
 */
public class FileTools {

    private final File file;

    private FileTools(File file) {
        this.file = file;
    }

    public static FileTools fromFile(File file) {
        return new FileTools(file);
    }

    /**
     * The MIME type registered for the file's extension, or null when the name has no extension or
     * the extension is unknown.
     */
    @Nullable
    public String getMimeType() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
