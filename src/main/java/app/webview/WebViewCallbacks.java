/*
 * Adapter base class for web view events. Every callback has an empty body, so a subclass
 * overrides only the events it needs: chosen images, title, progress or URL changes, close, back,
 * refresh, error text and forwarded activity results.
 */
package app.webview;

import android.content.Intent;

import java.util.ArrayList;

import photopicker.PhotoItem;

public abstract class WebViewCallbacks {

    /**
     * 图片选择回调
     */
    public void onImagesChosen(int requestCode, ArrayList<PhotoItem> chosenImages) {
    }

    /**
     * 标题改变回调
     */
    public void onTitleChange(String title) {
    }

    /**
     * 关闭触发动作
     */
    public void onClose() {
    }

    /**
     * 进度改变回调
     */
    public void onProgressChanged(int newProgress) {
    }

    /**
     * url改变回调
     */
    public void onUrlChange(String url) {
    }

    /**
     * 返回
     */
    public void onBackPressed() {
    }

    /**
     * 刷新
     */
    public void onRefresh() {
    }

    /**
     * 错误消息提示
     */
    public void onErrorMessage(String message) {
    }

    /**
     * activity 回调代理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
