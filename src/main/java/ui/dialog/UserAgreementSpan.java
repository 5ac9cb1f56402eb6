/*
 * Clickable span over the user-agreement phrase of the welcome text. Tapping it opens
 * WebViewActivity with user_service_agreement.html in the "url" extra, and it draws the phrase
 * underlined in the c_ff6b00 color. ShareItemModel creates it and places it over the phrase.
 */
package ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.WebViewActivity;

/**
 * 欢迎页：Clickable Span 之用户协议
 */
public class UserAgreementSpan extends ClickableSpan {
    public final ShareItemModel  dialog;
    public final Context         context;
    public final Resources       resources;

    public UserAgreementSpan(ShareItemModel dialog, Context context, Resources resources) {
        this.dialog = dialog;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void onClick(View widget) {
        // Clearing the highlight color stops LinkMovementMethod from leaving a colored block
        // behind the tapped text.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "user_service_agreement.html");
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This sets both the underline and the color itself, so the TextView's own link color is
        // not used.
        ds.setUnderlineText(true);
        ds.setColor(resources.getColor(R.color.c_ff6b00));
    }
}
