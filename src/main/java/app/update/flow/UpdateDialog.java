package app.update.flow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sf.appupdater.entity.UpdateInfo;

/**
 * an upgrade dialog with up to three options:
 * <ul>
 * <li>normal update:
 * {@link DialogInterface#BUTTON_POSITIVE} starts the upgrade,
 * {@link DialogInterface#BUTTON_NEGATIVE} dismisses the dialog
 * <li>skip the update: an option {@link DialogInterface#BUTTON_NEUTRAL} appears when {@link UpdateInfo#ignorable}
 * is true. It ignores this version
 * <li>force update: when {@link UpdateInfo#isForce()} is true, only {@link DialogInterface#BUTTON_POSITIVE} is shown
 * </ul>
 *
 */
public class UpdateDialog implements UpdatePrompter {
    public Context mContext;

    public UpdateDialog(Context context) {
        this.mContext = context;
    }

    @Override
    public void prompt(UpdateTask task) {
        // Assumes every UpdateTask passed in is an UpdateManager; any other type throws
        // ClassCastException.
        UpdateInfo updateInfo = ((UpdateManager)task).updateInfo;
        ClickListener listener = new ClickListener(task);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("应用更新")
                .setMessage(updateInfo.upgradeContent)
                .setPositiveButton("立即更新", listener);
        // A forced update offers only the positive button, so the user cannot postpone or skip.
        if (!updateInfo.isForce()) {
            builder.setNegativeButton("以后再说", listener);
            // Skip is offered only when the version is ignorable and the update is not forced.
            if (updateInfo.ignorable) {
                builder.setNeutralButton("不再提示", listener);
            }
        }

        AlertDialog dialog = builder.create();
        //不允许用户点击外部取消弹框
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Routes each button to the task; the negative button just lets the dialog close.
     */
    public static class ClickListener implements DialogInterface.OnClickListener {
        public UpdateTask update;

        public ClickListener(UpdateTask UpdateTask) {
            update = UpdateTask;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A which value other than the three buttons is ignored.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    ((UpdateManager)update).onUpgradeClick();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    ((UpdateManager)update).ignoreVersion();
                    break;
            }
        }
    }
}
