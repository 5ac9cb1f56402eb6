/*
 * Shows the update prompt. prompt reads the UpdateInfo from the task and builds an
 * UpdateVersionDialog from its content and its force and ignorable flags. It then connects the
 * dialog's buttons to the task. The task must be an UpdateManager, because it is cast to one here
 * and again inside each button callback.
 */
package app.update2;

import android.content.Context;

import app.update.flow.UpdateManager;
import app.update.flow.UpdatePrompter;
import app.update.flow.UpdateTask;

import com.lxj.xpopup.core.PopupInfo;
import com.sf.appupdater.entity.UpdateInfo;
import com.melravan.hyb.ui.widget.dialog.UpdateVersionDialog;

public class UpdateCheckListener implements UpdatePrompter {
    public Context context;
    public UpdateCheckListener(Context context) {
        this.context = context;
    }
    @Override
    public void prompt(UpdateTask task) {
        UpdateInfo updateInfo = ((UpdateManager)task).updateInfo;
        // install ignores the offered version through the manager and upgrade calls
        // onUpgradeClick. cancel adds nothing to the dismissal the click listeners already
        // perform.
        UpdateVersionDialog.OnUpdateClickListener listener = new UpdateVersionDialog.OnUpdateClickListener() {
                    @Override
                    public void install() {
                        ((UpdateManager) task).ignoreVersion();
                    }

                    @Override
                    public void upgrade() {
                        ((UpdateManager) task).onUpgradeClick();
                    }

                    @Override
                    public void cancel() {
                    }
                };
        UpdateVersionDialog dialog = new UpdateVersionDialog(context);
        dialog.upgradeContent = updateInfo.upgradeContent;
        dialog.updateClickListener = listener;
        dialog.force = updateInfo.isForce();
        dialog.ignorable = updateInfo.ignorable;
        PopupInfo config = new PopupInfo();
        // Touching outside and pressing back are both turned off for this dialog.
        config.isDismissOnTouchOutside = config.isDismissOnBackPressed = Boolean.FALSE;
        config.autoDismiss = true;
        dialog.popupInfo = config;
        dialog.show();
    }
}
