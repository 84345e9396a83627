/*
 * Names the SQLite database, its schema version and its two tables for the helper and DAOs.
 */
package app.storage;

public final class PathDbConstants {

    public static final String TABLE_PAGE_PATH_CONFIG = "page_path_config";
    public static final String TABLE_CUSTOM_EVENT_CONFIG = "custom_event_config";
    public static final String DATABASE_NAME = "pathConfig";
    public static final int DATABASE_VERSION = 1;

}
