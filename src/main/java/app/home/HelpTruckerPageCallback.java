package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.viewmodel.HelpTruckerViewModel;

import java.util.List;

/**
 * Handles one page of help questions; page 0 replaces the list, later pages append. A page of
 * fewer than 20 items is treated as the last one.
 */
public final class HelpTruckerPageCallback implements i.a.a.e.f_2 {
    public final HelpTruckerViewModel viewModel;
    public final int page;

    @Override
    public final void a(Object result) {
        BackendResponse response = (BackendResponse) result;
        // Only code 200 counts as success; any other reply or a null one goes to the error
        // branches.
        if (response != null && response.code == 200) {
            // First page: stop the refresh indicator and replace the whole list.
            if (page == 0) {
                viewModel.refreshing.h(Boolean.FALSE);
                List list = viewModel.questionList = (List) response.data;
                viewModel.adapter.k(list);
                if (viewModel.questionList.size() > 0) {
                    // Jumping back to the top needs the adapter to be attached to its
                    // RecyclerView; otherwise this throws.
                    RecyclerView recyclerView = viewModel.adapter.h;
                    if (recyclerView == null) {
                        throw new IllegalStateException("Please get it after onAttachedToRecyclerView()".toString());
                    }
                    recyclerView.scrollToPosition(0);
                }
                // Page state 0 is shown for an empty list and 1 for a list with items.
                if (viewModel.questionList.size() == 0) {
                    viewModel.pageState.h(0);
                } else {
                    viewModel.pageState.h(1);
                }
                // For example 12 items on the first page means no more pages, so loading more is
                // turned off.
                if (viewModel.questionList.size() < 20) {
                    viewModel.adapter.e().g();
                }
            } else {
                List data = (List) response.data;
                // Both branches append; only the load-more state differs, ending it at fewer than
                // 20 items and allowing another load at 20 or more.
                if (data.size() < 20) {
                    viewModel.questionList.addAll(data);
                    viewModel.adapter.e().g();
                } else {
                    viewModel.questionList.addAll(data);
                    viewModel.adapter.e().f();
                }
            }
        } else if (page == 0) {
            viewModel.pageState.h(2);
            viewModel.refreshing.h(Boolean.FALSE);
        } else {
            // A failed later page only marks the load-more step as failed, keeping the items
            // already shown.
            viewModel.adapter.e().h();
        }
    }

    public HelpTruckerPageCallback(HelpTruckerViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }
}
