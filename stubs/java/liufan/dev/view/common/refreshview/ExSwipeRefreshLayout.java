// Stands in for the liufan library's ExSwipeRefreshLayout.
package liufan.dev.view.common.refreshview;

import android.content.Context;
import android.support.v4.widget.ListViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A SwipeRefreshLayout around a ListView with paging: pull-to-refresh starts again at the initial
 * page, scrolling to the last row asks for the next page (shown in a footer, not the top spinner)
 * until setLoadResult(false, text) puts text in the footer.
 */
public class ExSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(ExSwipeRefreshLayout view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(ExSwipeRefreshLayout view, int currentPage);
    }

    private ListView listView;
    private int initPageNum = 1;
    private int pageNow = 1;
    private int pageSize = 10;
    private boolean loadMore;
    private boolean canLoadMore = true;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private OnRefreshListener onExRefreshListener;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerText;

    public ExSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ExSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pulled by the user
                loadMore = false;
                startAgain();
                if (onExRefreshListener != null) {
                    onExRefreshListener.onRefresh(ExSwipeRefreshLayout.this);
                }
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    /** Watches list for load-more and adds the load-more / "no more" footer to it. */
    public void setup(ListView list) {
        this.listView = list;
        FrameLayout holder = new FrameLayout(getContext());
        footer = new LinearLayout(getContext());
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int pad = dp(10);
        footer.setPadding(pad, pad, pad, pad);
        footerProgress = new ProgressBar(getContext());
        footer.addView(footerProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        footerText = new TextView(getContext());
        footerText.setPadding(pad, 0, 0, 0);
        footer.addView(footerText);
        footer.setVisibility(View.GONE);
        holder.addView(footer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        list.addFooterView(holder, null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    tryLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    tryLoadMore();
                }
            }
        });
    }

    public void configInitPageNum(int pageNum) {
        this.initPageNum = pageNum;
        this.pageNow = pageNum;
    }

    public void configInitPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNow() {
        return pageNow;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setOnExRefreshListener(OnRefreshListener listener) {
        this.onExRefreshListener = listener;
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Ends a pending load-more; hasMore false stops load-more and shows noMoreText. */
    public void setLoadResult(boolean hasMore, String noMoreText) {
        loadMore = false;
        canLoadMore = hasMore;
        if (footer == null) {
            return;
        }
        if (hasMore) {
            footer.setVisibility(View.GONE);
        } else {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(noMoreText);
            footer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true with no load-more pending starts again at the initial page; false with a load-more
     * pending (a failed page) ends it so the same page is asked for again next time.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !loadMore) {
            startAgain();
        } else if (!refreshing && loadMore) {
            loadMore = false;
            pageNow--;
            if (footer != null) {
                footer.setVisibility(View.GONE);
            }
        }
        super.setRefreshing(refreshing);
    }

    @Override
    public boolean canChildScrollUp() {
        if (listView != null) {
            return ListViewCompat.canScrollList(listView, -1);
        }
        return super.canChildScrollUp();
    }

    private void startAgain() {
        pageNow = initPageNum;
        canLoadMore = true;
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
    }

    private void tryLoadMore() {
        if (onLoadMoreListener == null || loadMore || !canLoadMore || isRefreshing()) {
            return;
        }
        if (listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount() <= 0) {
            return;
        }
        loadMore = true;
        pageNow++;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText("正在加载...");
        footer.setVisibility(View.VISIBLE);
        onLoadMoreListener.onLoadMore(this, pageNow);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
