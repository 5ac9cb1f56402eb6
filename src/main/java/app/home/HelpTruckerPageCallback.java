/*
 * Applies one page of the help-trucker question list to HelpTruckerViewModel. Page 0 replaces the
 * list and adapter contents and ends the refresh indicator, while later pages append to them. Any
 * page shorter than 20 items ends load-more. A failure is reported through emptyState on page 0
 * and through loadMoreFail on later pages.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.viewmodel.HelpTruckerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class HelpTruckerPageCallback implements Consumer {
    public final HelpTruckerViewModel viewModel;
    public final int page;

    @Override
    public final void accept(Object result) {
        BackendResponse response = (BackendResponse) result;
        if (response != null && response.code == 200) {
            if (page == 0) {
                viewModel.refreshing.postValue(Boolean.FALSE);
                // The reply's list becomes questions and is handed to the adapter as its new data.
                List list = viewModel.questions = (List) response.data;
                viewModel.adapter.setNewInstance(list);
                if (viewModel.questions.size() > 0) {
                    // The adapter must already be attached to a RecyclerView before the first
                    // non-empty page, or this throws.
                    RecyclerView recyclerView = viewModel.adapter.mRecyclerView;
                    if (recyclerView == null) {
                        throw new IllegalStateException("Please get it after onAttachedToRecyclerView()".toString());
                    }
                    recyclerView.scrollToPosition(0);
                }
                // emptyState is set to 0 for an empty first page and 1 when it has items; a failed
                // first page sets 2 below.
                if (viewModel.questions.size() == 0) {
                    viewModel.emptyState.postValue(0);
                } else {
                    viewModel.emptyState.postValue(1);
                }
                // Fewer than 20 items on the first page ends load-more at once; for example, 12
                // items means no further page is requested.
                if (viewModel.questions.size() < 20) {
                    viewModel.adapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                List data = (List) response.data;
                if (data.size() < 20) {
                    viewModel.questions.addAll(data);
                    // The range starts at the old size: with 20 items held and 7 new ones, size
                    // becomes 27 and items 20 to 26 are inserted.
                    viewModel.adapter.notifyItemRangeInserted(viewModel.questions.size() - data.size(), data.size());
                    viewModel.adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    viewModel.questions.addAll(data);
                    viewModel.adapter.notifyItemRangeInserted(viewModel.questions.size() - data.size(), data.size());
                    viewModel.adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (page == 0) {
            viewModel.emptyState.postValue(2);
            viewModel.refreshing.postValue(Boolean.FALSE);
        } else {
            // A failed later page keeps the items already shown and marks load-more as failed.
            viewModel.adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public HelpTruckerPageCallback(HelpTruckerViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }
}
