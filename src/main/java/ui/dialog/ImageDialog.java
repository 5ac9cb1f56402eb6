/*
 * Builds a top-aligned alert dialog from one of two layouts, either a text-only message or an
 * image with a title, each with a cancel view that dismisses it, and show() displays it only when
 * it is not already showing.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melravan.hyb.R;

/**
 * 图标提示
 */
public class ImageDialog {

    /**
     * Created first in both constructors, so the cancel listener and show() have a dialog to act
     * on even when inflation returns early.
     */
    public final AlertDialog dialog;

    public final View contentView;

    public ImageDialog(Context context, String msgTxt) {
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.item_dialog_larger_image, null, false);
        // If inflation gives no view the constructor stops here, and the dialog is left without
        // content or window settings.
        if (contentView == null) {
            return;
        }

        TextView tvMsg = contentView.findViewById(R.id.tv_image_titel);
        tvMsg.setText(msgTxt);

        // The cancel view dismisses the same dialog this constructor created.
        contentView.findViewById(R.id.image_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    } 
                } 
            } 
        ); 

        dialog.setView(contentView);
        // getWindow() is checked because a dialog may have no window.
        Window window = dialog.getWindow();
        if (window != null) {
            //放在顶部
            window.setGravity(Gravity.TOP);
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
    /**
     * Same steps as the message constructor, but inflates the image layout and sets imageId as the
     * image's drawable resource before setting the title.
     */
    public ImageDialog(Context context, int imageId, String title) {
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.item_dialog_image, null, false);
        if (contentView == null) {
            return;
        }

        ImageView imageShow = contentView.findViewById(R.id.image_dialog_show);
        TextView tvMsg = contentView.findViewById(R.id.tv_image_titel);

        imageShow.setImageResource(imageId);
        tvMsg.setText(title);

        contentView.findViewById(R.id.image_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    } 
                } 
            } 
        ); 

        dialog.setView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            //放在顶部
            window.setGravity(Gravity.TOP);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }


    /**
     * Skips the call while the dialog is already showing, so repeated calls do not show it again.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show(); 
        } 
    } 


}
