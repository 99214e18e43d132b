/*
 * Exercises paging and card copying on the order list. The member's first page holds five orders,
 * pulling up at the end appends a sixth, and pulling down reloads page one back to five. Rows come
 * from the inherited row helper, and pull fakes a vertical drag on the refresh layout. clipboard
 * reads back what a copy button put on the system clipboard. Dates are checked through the same
 * DateUtils formatter, relative to the current time.
 */
package com.evneren.miaomiaodai.viewmodel.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Orders: the newest page first, the next page on pulling up at the end, page one again on pulling down, and copying a card's number and password. */
public class OrderListActivityTest extends ScreenSteps {

    @Test
    public void memberReadsBothPagesOfOrdersAndCopiesACard() throws Exception {
        OrderListActivity orders = start(OrderListActivity.class, "s-member");
        waitFor(() -> list(orders).getAdapter() != null && list(orders).getAdapter().getItemCount() == 5);
        View newest = row(list(orders), 0);
        assertEquals("购物卡100元", text(newest, R.id.tv_title));
        assertEquals("92.0", text(newest, R.id.tv_price));
        assertEquals("购买成功", text(newest, R.id.tv_status));
        assertEquals("卡密：660066", text(newest, R.id.tv_kami));
        assertEquals("卡号：SHOP100-0006", text(newest, R.id.tv_card_no));
        // Expected dates use the current clock: created 4 days ago and expiring 360 days ahead,
        // each as one day = 86400000 ms.
        long day = 86400000L, now = System.currentTimeMillis();
        assertEquals("创建时间：" + DateUtils.showYMDTime(now - 4 * day), text(newest, R.id.tv_createTime));
        assertEquals("过期时间：" + DateUtils.showYMDTime(now + 360 * day), text(newest, R.id.tv_invalidTime));
        newest.findViewById(R.id.tv_kami_copy).performClick();
        assertEquals("660066", clipboard(orders));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The fourth row is an expired order: its card-number block and expiry line are GONE
        // rather than shown empty.
        View expired = row(list(orders), 3);
        assertEquals("已失效", text(expired, R.id.tv_status));
        assertEquals(View.GONE, expired.findViewById(R.id.linear_card_no).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.tv_invalidTime).getVisibility());

        // Keeping the layout manager and comparing it with assertSame shows that appending a page
        // reuses the list's setup instead of replacing it.
        RecyclerView.LayoutManager layout = list(orders).getLayoutManager();
        pull(orders, false);
        waitFor(() -> list(orders).getAdapter().getItemCount() == 6);
        assertSame(layout, list(orders).getLayoutManager());
        View oldest = row(list(orders), 5);
        assertEquals("话费充值卡50元", text(oldest, R.id.tv_title));
        oldest.findViewById(R.id.tv_card_no_copy).performClick();
        assertEquals("5000123412341234", clipboard(orders));

        pull(orders, true);
        waitFor(() -> list(orders).getAdapter().getItemCount() == 5);
        assertEquals("购物卡100元", text(row(list(orders), 0), R.id.tv_title));
    }

    private static RecyclerView list(Activity orders) {
        return (RecyclerView) orders.findViewById(R.id.rl_myloan);
    }

    /**
     * row is first called on the end being pulled, so that end has been looked up before the drag.
     * The gesture is down, three moves and up at x 100: a pull down moves from y 100 to 400, a
     * pull up from 400 to 100. All events share one timestamp.
     */
    private static void pull(Activity orders, boolean down) throws Exception {
        row(list(orders), down ? 0 : list(orders).getAdapter().getItemCount() - 1);
        View layout = orders.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        int[] ys = down ? new int[]{100, 150, 400} : new int[]{400, 350, 100};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int y : ys) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
    }

    /**
     * Reads the text of the first item in the primary clip, which is where each copy button's
     * value is expected.
     */
    private static String clipboard(Activity activity) {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }
}
