/*
 * Holds the views of the answer-list layout as public final fields, so a subclass passes each view
 * up once at construction and callers reach them without lookups. It has no variables or binding
 * logic of its own; the concrete subclass fills these fields from its mapped view array and
 * handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AnswerListBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final IconTextBinding includeTitle;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvEmpty;
    public final View viewEmpty;
    public final AbstractUserInfoBinding includeHeader;

    /**
     * Each view argument is stored as given, but tvAnswer is kept as tvEmpty, so the parameter and
     * the field have different names for the same view.
     */
    public AnswerListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, IconTextBinding includeTitle,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tvAnswer, View viewEmpty,
                                 AbstractUserInfoBinding includeHeader) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvAnswer;
        this.viewEmpty = viewEmpty;
        this.includeHeader = includeHeader;
    }
}
