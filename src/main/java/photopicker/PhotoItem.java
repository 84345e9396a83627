package photopicker;

import java.io.Serializable;

/**
 * One picked photo: the local file path. Passed between the album and its caller in the
 * "photo_list" result extra, so it is Serializable; two items are equal when their paths are.
 */
public class PhotoItem implements Serializable {

    public String path;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        String other = ((PhotoItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
