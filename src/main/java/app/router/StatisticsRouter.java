/*
 * Opens the export home screen with an export id, and the download manager with an optional type.
 * Every export home request goes through openExportHomeWithId, which replaces a missing or
 * negative id with -1 before sending it.
 */
package app.router;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import link.router.UrlUtils;

public class StatisticsRouter {
    public static final String exportHomePath = "/statistics/activity/export_home";
    public static final String downloadManagerPath = "/statistics/activity/download_manager";
    public static final String exportInfoKey = "export_info";

    public static void openExportHome(Context context) {
        openExportHomeWithId(context, null);
    }

    public static void openExportHomeWithId(Context context, @Nullable Long exportId) {
        // The receiver always gets a long "id". For example, null becomes -1 and -5 becomes -1,
        // while 7 passes through unchanged.
        if (exportId == null || exportId < 0) {
            exportId = -1L;
        }
        PathRouter.buildRoute(exportHomePath)
                .withLong("id", exportId)
                .open(context);
    }

    public static void openExportHomeFromUri(Context context, Uri uri) {
        // A null or negative result from UrlUtils.toLong on the "id" query parameter ends up as -1
        // through the check above.
        openExportHomeWithId(context, UrlUtils.toLong(uri.getQueryParameter("id")));
    }

    public static void openDownloadManager(Context context) {
        PathRouter.buildRoute(downloadManagerPath)
                .open(context);
    }

    /**
     * Unlike openDownloadManager, this adds a "type" string extra.
     */
    public static void openDownloadManagerByType(Context context, String type) {
        PathRouter.buildRoute(downloadManagerPath)
                .withString("type", type)
                .open(context);
    }

}
