/*
 * Handles download requests from a WebView. URLs ending in .apk are queued with the com.download
 * DownloadManager. Any other URL, or an .apk whose queuing throws, is handed to an ACTION_VIEW
 * intent started from the WebView's context.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.DownloadManager;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import app.util3.ToastUtils;

public class ApkDownloadListener implements DownloadListener {
    public WebView webView;

    public ApkDownloadListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // This is a case-sensitive suffix test on the whole URL string, so only URLs literally
        // ending in .apk take this branch.
        if (url.endsWith(".apk")) {
            try {
                DownloadManager downloadManager = new DownloadManager(DoctorApp.getInstance3().getContentResolver(), DoctorApp.getInstance3().getPluginManager().getPackageName());
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setPackageName(DoctorApp.getInstance3().getPluginManager().getPackageName());
                // The title is the text after the last slash, while the sub path keeps that slash;
                // for .../dir/app.apk they are app.apk and /app.apk.
                request.setTitle(url.substring(url.lastIndexOf("/") + 1));
                request.setDestinationSubPath(url.substring(url.lastIndexOf("/")));
                request.setVisibleInDownloadsUi(true);
                request.setNotificationVisibility(0);
                request.setMimeType("application/vnd.android.package-archive");
                downloadManager.enqueue(request);
                ToastUtils.showShortToastRes(R.string.start_download);

            } catch (Exception e) {
                // Any failure while building or queuing the request falls back to letting another
                // app open the URL; a failure there is only printed.
                e.printStackTrace();
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    webView.getContext().startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        } else {
            try {
                // 使用系统的浏览器打开链接
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
