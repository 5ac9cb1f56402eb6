/*
 * Handles the welcome sheet's agree action. It turns the three ShareItemModel flags into Android
 * permission names and cancels the sheet. When a listener is set, it then marks the protocol
 * accepted in MyApplication and either goes straight to login or starts a runtime permission
 * request, whose granted and denied results go to two callbacks bound to the WelcomeFragment.
 */
package ui.dialog;

import android.view.View;

import app.ui.ask.ProtocolAcceptedCallback;
import app.ui.ask.ProtocolAcceptedCallbackTwo;
import app.ui.ask.WelcomeDialogCallback;
import app.ui.util.PreferenceStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.fragment.WelcomeFragment;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.XFragmentSource;

import java.util.ArrayList;
import java.util.List;

public final class WelcomeAgreeClickListener implements View.OnClickListener {
    public final ShareItemModel owner;

    public WelcomeAgreeClickListener(ShareItemModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ShareItemModel owner = this.owner;

        // 根据选中的数据收集其对应的权限
        List<String> permissions = new ArrayList<String>();
        if (owner.storageChecked) {
            // 存储的读写权限
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (owner.phoneStateChecked) {
            // 手机基本信息
            permissions.add("android.permission.READ_PHONE_STATE");
        }

        // Location adds two entries, so all flags true gives 4 permissions, and storage alone
        // gives 1.
        if (owner.locationChecked) {
            // 定位权限
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
        }

        BottomSheetDialog dialog = owner.dialog;
        if (dialog != null) {
            // The sheet is closed before any navigation or permission prompt begins.
            dialog.cancel();
        }

        // Without a listener, the click only closes the sheet; nothing is recorded and no
        // permission is requested.
        if (owner.listener != null) {
            int size = permissions.size();
            String[] permissionArray = new String[size];
            for (int i = 0; i < permissions.size(); i++) {
                permissionArray[i] = permissions.get(i);
            }
            // owner.listener must be a WelcomeDialogCallback, or this cast throws
            // ClassCastException.
            WelcomeDialogCallback welcomeDialogCallback = (WelcomeDialogCallback) owner.listener;
            MyApplication.instance.onProtocolAccepted();
            WelcomeFragment fragment = welcomeDialogCallback.fragment;
            // With every box unchecked there is nothing to request, so login opens immediately and
            // hasHandleProtocol is saved as true in this branch.
            if (size == 0) {
                // 没有需要申请的权限，直接继续
                fragment.navigateToLogin();
                PreferenceStore.getInstance().putValue("hasHandleProtocol", Boolean.TRUE);
            } else {
                // The request is tied to the fragment, and start() asks for the collected
                // permission names; the outcome goes to the granted or denied callback.
                XFragmentSource source = new XFragmentSource(fragment);
                PermissionRequest request = new Runtime(source).permission(permissionArray);
                ProtocolAcceptedCallback grantedCallback = new ProtocolAcceptedCallback(fragment);
                PermissionRequest baseRequest = request;
                baseRequest.onGranted(grantedCallback);
                baseRequest.onDenied(new ProtocolAcceptedCallbackTwo(fragment));
                baseRequest.start();
            }
        }

    }
}
