package app.ui.ask;

/**
 * Any mode other than INITIAL_PAGE appends, so 1 asks for the next page.
 */
public final class PointsLoadMoreListener implements c.a.a.a.a.e.b {
    public final PointsFragment fragment;

    public PointsLoadMoreListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.loadPage(1);
    }
}
