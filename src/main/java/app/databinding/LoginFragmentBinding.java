/*
 * Abstract binding for a login layout with two ConstraintLayout groups. It exposes the groups'
 * buttons, agreement checkbox, phone editor, text views and divider view as final fields. It also
 * keeps a LoginViewModel reference, which subclasses wire up through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.LoginViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    public final AppCompatButton btnLogin;
    public final AppCompatButton btnOneClickLogin;
    public final CheckBox cbAgreement;
    public final ConstraintLayout clLoginNormal;
    public final ConstraintLayout clLoginOneClick;
    public final MaterialEditText etPhone;
    public final TextView tvAgreement;
    public final TextView tvPhone;
    public final TextView tvSwitchAccount;
    public final View viewLine;
    /**
     * The constructor does not set this; the implementation assigns it in setViewModel and reads
     * it during binding passes and on clicks.
     */
    public LoginViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observed slots to allocate; the
     * implementation passes 2, one for the view model and one for its phone LiveData.
     */
    public LoginFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnLogin, AppCompatButton btnOneClickLogin, CheckBox cbAgreement, ConstraintLayout clLoginNormal, ConstraintLayout clLoginOneClick, MaterialEditText etPhone, TextView tvAgreement, TextView tvLogin, TextView tvPhone, TextView tvSwitchAccount, TextView tvTip, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnOneClickLogin = btnOneClickLogin;
        this.cbAgreement = cbAgreement;
        this.clLoginNormal = clLoginNormal;
        this.clLoginOneClick = clLoginOneClick;
        this.etPhone = etPhone;
        this.tvAgreement = tvAgreement;
        this.tvPhone = tvPhone;
        this.tvSwitchAccount = tvSwitchAccount;
        this.viewLine = viewLine;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
