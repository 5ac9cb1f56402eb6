/*
 * Shows a points history grouped by month in a refreshable list, loaded 20 rows per page from the
 * account API using the tab's type argument. Each MonthPoints response is flattened into
 * SectionPoints rows: a header for each month not seen before, followed by that month's flow rows.
 * loadedMonths is shared across pages, so a month split over two pages gets only one header, and a
 * refresh clears it. Because headers sit in the adapter data, the page arithmetic subtracts
 * loadedMonths.size() so that only point rows are counted.
 */
package app.ui.ask;

import androidx.core.content.ContextCompat;

import app.base.fragment.BaseBindingFragment;
import app.databinding.RefreshListBaseBinding2;
import app.di.component.AppComponentImpl;
import app.net.api.UserAccountApi;
import app.data.dao.UserDao;
import app.cache.UserInfoManager;
import app.ui.adapter.PointsSectionAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.statelayout.StateLayout;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.data.vo.MonthPoints;
import com.melravan.hyb.data.vo.SectionPoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分明细tab
 */
public class PointsFragment extends BaseBindingFragment<RefreshListBaseBinding2> {
    public UserAccountApi pointsService;
    public UserDao userService;
    public static final int INITIAL_PAGE = 0;
    public PointsSectionAdapter adapter;
    /**
     * Null until the first successful refresh; load-more then appends to this same list, which the
     * refresh handed to the adapter.
     */
    public List<SectionPoints> sections;
    public StateLayout stateLayout;
    /**
     * Tab type read from the arguments; it picks the empty-state text and is sent with every
     * request.
     */
    public int type = 0;
    /**
     * Months that already have a header row; its size matches the number of header rows in the
     * list, because headers come only from flattenMonths.
     */
    public final List<String> loadedMonths = new ArrayList<>();

    @Override
    public void beforeBinding() {
        AppComponentImpl repository = (AppComponentImpl) MyApplication.instance.appComponent;
        pointsService = repository.userAccountApiProvider.get();
        userService = repository.userDaoProvider.get();
    }

    @Override
    public void initView() {
        // Requires fragment arguments to be set; a missing "type" key defaults to 0.
        type = getArguments().getInt("type", 0);
        adapter = new PointsSectionAdapter(requireContext(), sections, type);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new PointsLoadMoreListener(this));
        loadMoreModule.setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new PointsRefreshListener(this));
        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c_ff5e34));
        stateLayout = new StateLayout(requireContext());
        stateLayout.setEmptyLayoutId(R.layout.statelayout_no_points);
        stateLayout.setLoadingLayoutId(R.layout.statelayout_loading);
        // Types 0 and 1 share one empty message and type 2 has its own; any other value keeps the
        // StateLayout default.
        switch (type) {
            case 0:
            case 1:
                stateLayout.setEmptyText("你还没有积分\n快去试试答题赚积分吧");
                break;
            case 2:
                stateLayout.setEmptyText("快去赚取积分啦\n积分商城好礼兑换");
                break;
        }
        stateLayout.wrap(binding.swipeRefresh);
        stateLayout.showLoading();
        // The error view may be absent, so the reload listener is attached only when it exists.
        if (stateLayout.getErrorView() != null) {
            stateLayout.getErrorView().setOnClickListener(new ReloadClickListener(this));
        }
        UserInfoManager.getInstance().fetchUserInfo(null);
        loadPage(INITIAL_PAGE);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points;
    }

    // Turns monthly groups into a flat list, adding a header once per month not seen yet.
    public static List flattenMonths(PointsFragment fragment, List<MonthPoints> points) {
        // The fragment is needed for its loadedMonths, which this method both reads and extends.
        Objects.requireNonNull(fragment);
        List sections = new ArrayList();
        for (int index = 0; index < points.size(); index += 1) {
            MonthPoints monthPoints = points.get(index);
            // For example, if page one ends inside March and page two starts with March again, the
            // second call finds March in loadedMonths and adds only its rows, with no second
            // header.
            if (!fragment.loadedMonths.contains(monthPoints.getMonth())) {
                SectionPoints header = new SectionPoints(true);
                header.setCost(monthPoints.getCost());
                header.setWin(monthPoints.getWin());
                header.setMonth(monthPoints.getMonth());
                sections.add(header);
                fragment.loadedMonths.add(monthPoints.getMonth());
            }
            // A month with a null or empty flow still adds its header if the month is new, but no
            // rows.
            if (monthPoints.getFlow() != null && !monthPoints.getFlow().isEmpty()) {
                for (int j = 0; j < monthPoints.getFlow().size(); j += 1) {
                    SectionPoints sectionPoints = new SectionPoints(false);
                    sectionPoints.setPoints(monthPoints.getFlow().get(j));
                    sections.add(sectionPoints);
                }
            }
        }
        return sections;
    }

    public final void loadPage(int mode) {
        int page;
        if (mode == INITIAL_PAGE) {
            // A refresh forgets the seen months before its response is flattened, so headers are
            // rebuilt from scratch.
            loadedMonths.clear();
            page = INITIAL_PAGE + 1;
        } else {
            // For example, 2 headers and 40 point rows give 42 items, and (42 - 2) / 20 + 1 = 3,
            // so page 3 is requested.
            page = (adapter.getData().size() - loadedMonths.size()) / 20 + 1;
        }
        Call<BackendResponse<List<MonthPoints>>> points = pointsService.getPointsDetail(page, 20, type);
        points.enqueue(new Callback<BackendResponse<List<MonthPoints>>>() {
            @Override
            public void onResponse(Call<BackendResponse<List<MonthPoints>>> call, Response<BackendResponse<List<MonthPoints>>> response) {
                BackendResponse<List<MonthPoints>> resBody = response.body();
                if (response.isSuccessful() && resBody != null && resBody.code == 200) {
                    if (mode == INITIAL_PAGE) {
                        binding.swipeRefresh.setRefreshing(false);
                        sections = flattenMonths(PointsFragment.this, resBody.data);
                        adapter.setNewInstance(sections);
                        if (sections.size() == 0) {
                            stateLayout.showEmpty();
                        } else {
                            stateLayout.showContent();
                        }
                        // Only point rows count toward the 20-per-page test, so header rows cannot
                        // hide a short last page.
                        if (sections.size() - loadedMonths.size() < 20) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        List<SectionPoints> morePoints = flattenMonths(PointsFragment.this, resBody.data);
                        // Here the whole flattened batch, headers included, is compared with 20 to
                        // decide whether paging ends.
                        if (morePoints.size() < 20) {
                            sections.addAll(morePoints);
                            // Notification starts at the old end; for example, 42 existing plus 21
                            // new inserts positions 42 to 62.
                            adapter.notifyItemRangeInserted(sections.size() - morePoints.size(), morePoints.size());
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            sections.addAll(morePoints);
                            adapter.notifyItemRangeInserted(sections.size() - morePoints.size(), morePoints.size());
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    // An error on refresh shows the error view and stops the spinner; an error on
                    // load-more only marks the footer as failed.
                    if (mode == INITIAL_PAGE) {
                        stateLayout.showError();
                        binding.swipeRefresh.setRefreshing(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<BackendResponse<List<MonthPoints>>> call, Throwable t) {
                if (mode == INITIAL_PAGE) {
                    stateLayout.showError();
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
