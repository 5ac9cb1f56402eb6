/*
 * Clickable span for the privacy agreement link on the login screen: it draws underlined in a
 * color resource and, on tap, resets the TextView's highlight color and opens the web view screen
 * with the agreement page name under the "url" extra.
 */
package app.ui.ask;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.WebViewActivity;
import com.melravan.hyb.ui.fragment.LoginFragment;

public class PrivacyAgreementSpan extends ClickableSpan {
    public final LoginFragment fragment;
    public final Resources resources;

    public PrivacyAgreementSpan(LoginFragment loginFragment, Resources resources) {
        this.fragment = loginFragment;
        this.resources = resources;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(this.fragment.getResources().getColor(17170445));
        }
        Intent intent = new Intent(this.fragment.getContext(), WebViewActivity.class);
        intent.putExtra("url", "user_privacy_agreement.html");
        this.fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(true);
        // Drawing uses the resources passed in at construction, while the tap uses the fragment's
        // own resources.
        textPaint.setColor(this.resources.getColor(R.color.c_ff6b00));
    }
}
