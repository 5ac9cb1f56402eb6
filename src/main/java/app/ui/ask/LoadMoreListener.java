package app.ui.ask;

//监听加载更多操作，加载下一页数据。
public final class LoadMoreListener implements c.a.a.a.a.e.b {
    public final HelpTruckerFragment fragment;

    @Override
    public final void a() {
        HelpTruckerFragment fragment = this.fragment;
        fragment.viewModel.loadData(1, fragment.type);
    }

    public LoadMoreListener(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
