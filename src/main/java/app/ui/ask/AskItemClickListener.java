package app.ui.ask;

import android.content.Intent;
import android.view.View;

import app.util.ImageLoader;

/**
 * Opens the tapped question through the fragment's result launcher so edits made there come back
 * to the list.
 */
public final class AskItemClickListener implements c.a.a.a.a.e.a {
    public final MyAskFragment fragment;

    public AskItemClickListener(MyAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.a.a.a.a.c_2 adapter, View view, int position) {
        // position indexes the adapter's data directly, so it must match the list shown.
        Intent intent = ImageLoader.createQuestionIntent(fragment, fragment.adapter.a_4.get(position), position, false, 3);
        fragment.resultLauncher.a(intent, null);
    }
}
