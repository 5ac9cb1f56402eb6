/*
 * Opens the detail screen for the tapped question by building an intent for it and launching that
 * intent through the fragment's result launcher.
 */
package app.ui.ask;

import android.content.Intent;
import android.view.View;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

//处理用户在列表中点击某个项的事件。
//1.识别用户点击的问题 → 获取该问题对象。
//2.创建跳转意图 → 传递问题数据到详情页。
//3.启动详情页面 → 通过 ActivityResultLauncher 进行页面跳转。
public final class HelpTruckerItemClickListener implements OnItemClickListener {
    public final HelpTruckerFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HelpTruckerFragment fragment = this.fragment;
        // Assumes the adapter position is also the index into viewModel.questions, and the
        // position is handed to createQuestionIntent as well.
        Intent intent = ImageLoader.createQuestionIntent(fragment, fragment.viewModel.questions.get(position), position, false, 1);
        // Launching for a result lets the fragment hear back when the detail screen closes.
        fragment.activityResultLauncher.launch(intent);
    }

    public HelpTruckerItemClickListener(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
