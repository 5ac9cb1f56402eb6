/*
 * Clickable span for the user service agreement link on the login screen, drawn underlined in a
 * color resource; a tap resets the TextView's highlight color and opens the web view screen with
 * the agreement page name in the "url" extra.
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

public class UserAgreementSpan extends ClickableSpan {
    public final LoginFragment fragment;
    public final Resources resources;

    public UserAgreementSpan(LoginFragment loginFragment, Resources resources) {
        this.fragment = loginFragment;
        this.resources = resources;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(this.fragment.getResources().getColor(17170445));
        }
        Intent intent = new Intent(this.fragment.getContext(), WebViewActivity.class);
        intent.putExtra("url", "user_service_agreement.html");
        // startActivity goes through the fragment, so the fragment must still be attached when the
        // link is tapped.
        this.fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(true);
        textPaint.setColor(this.resources.getColor(R.color.c_ff6b00));
    }
}
