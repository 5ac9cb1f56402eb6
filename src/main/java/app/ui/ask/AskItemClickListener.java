/*
 * Turns a tap on a question row into an Intent built from that row's question and position, and
 * starts it through the fragment's result launcher so the result comes back to the fragment.
 */
package app.ui.ask;

import android.content.Intent;
import android.view.View;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class AskItemClickListener implements OnItemClickListener {
    public final MyAskFragment fragment;

    public AskItemClickListener(MyAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = ImageLoader.createQuestionIntent(fragment, fragment.adapter.getData().get(position), position, false, 3);
        fragment.resultLauncher.launch(intent);
    }
}
