/*
 * The position is fixed when the listener is created, so reusing one instance after its item moves
 * still reports the old position.
 */
package app.ui.click;

import android.view.View;

/**
 * 把点击事件连同位置一起转发给监听器
 */
public final class PositionClickListener implements View.OnClickListener {

    /**
     * Receives the stored position first, then the clicked view.
     */
    public interface Listener {
        void onItemClick(int position, View v);
    }

    public final Listener listener;
    public final int position;

    public PositionClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
