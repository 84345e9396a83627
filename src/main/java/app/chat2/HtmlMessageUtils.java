/*
 * Converts chat message HTML into styled text whose links are LinkSpans. A LinkSpan draws its link
 * in a theme colour without underline and opens it through PageRouter, with a title taken from the
 * link's webPageTitle query parameter. setHtmlText applies the result to a TextView and enables
 * link taps.
 */
package app.chat2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import androidx.annotation.NonNull;

import app.media.PageRouter;

public class HtmlMessageUtils {

    public static SpannableStringBuilder parseHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder();
        }
        // Html.fromHtml would collapse raw newlines as whitespace, so they are turned into <br>
        // first.
        Spanned spanned = Html.fromHtml(convertNewlines(html));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        // 把链接替换成自定义点击样式
        for (URLSpan urlSpan : urlSpans) {
            // Each URLSpan is swapped for a LinkSpan over the same start, end and flags, so the
            // link text and its extent stay unchanged.
            int start = spannableStringBuilder.getSpanStart(urlSpan);
            int end = spannableStringBuilder.getSpanEnd(urlSpan);
            int flags = spannableStringBuilder.getSpanFlags(urlSpan);
            spannableStringBuilder.removeSpan(urlSpan);
            int color = DoctorApp.getInstance3().getResources().getColor(R.color.theme_web_link_blue);
            LinkSpan linkSpan = new LinkSpan(urlSpan.getURL(), color);
            spannableStringBuilder.setSpan(linkSpan, start, end, flags);
        }
        return spannableStringBuilder;
    }


    public static class LinkSpan extends ClickableSpan {
        /**
         * 这里的data就是URLSpan中的url
         */
        public final String url;
        public final int linkColor;
        public String pageTitle;

        public LinkSpan(String url, int linkColor) {
            super();
            this.url = url;
            this.linkColor = linkColor;
            try {
                Uri uri = Uri.parse(url);
                // pageTitle stays null when the parameter is absent or parsing throws, and it is
                // then passed to PageRouter as null.
                pageTitle = uri.getQueryParameter("webPageTitle");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @TrackClick
        @Override
        public void onClick(@NonNull View widget) {
            ClickTracker.trackViewOnClick(widget);
            Context context = widget.getContext();
            PageRouter.openUrlWithTitle(context, url, pageTitle);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link styling first; the lines after it override the
            // colour, underline and background.
            super.updateDrawState(ds);
            //设置链接颜色，去掉下划线和背景
            ds.clearShadowLayer();
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
            ds.bgColor = Color.TRANSPARENT;
        }
    }

    public static String convertNewlines(String html) {
        if (!TextUtils.isEmpty(html)) {
            return html.replace("\n", "<br>");
        }
        return html;
    }

    public static void setHtmlText(TextView textView, String message) {
        textView.setText(HtmlMessageUtils.parseHtml(message));
        // 去掉点击的背景
        textView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links would not
        // react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
