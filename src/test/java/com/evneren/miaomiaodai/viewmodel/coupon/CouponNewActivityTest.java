/*
 * Checks the coupon screen in its two modes. Opened from the personal centre, it lists usable
 * coupons in one container and used or expired ones in another. Tapping a usable coupon either
 * sends the user to borrow or opens repayment with the coupon's values. Opened with
 * Constants.COUPONCHOOSE, it lists only usable coupons and finishes with the chosen one, or zeros
 * for none, as its result. Every test runs as s-member at step 5 and waits for the usable list to
 * reach an expected row count, since rows arrive asynchronously.
 */
package com.evneren.miaomiaodai.viewmodel.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenter;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity;

import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: my coupons by state from the personal centre, repaying an open bill with one, and choose mode returning the chosen coupon. */
public class CouponNewActivityTest extends CertificationFlow {
    /**
     * Regex for the expiry label: the prefix, two tabs, then a yyyy-MM-dd HH:mm:ss timestamp.
     * Matching the shape keeps the test independent of the actual date.
     */
    private static final String VALID = "有效期至\t\t\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";

    /**
     * Runs before every test and writes the session and step straight into preferences instead of
     * going through the login screen.
     */
    @Before
    public void signIn() {
        PreferenceUtils.put("mmd_user_sessionid", "s-member");
        PreferenceUtils.put("mmd_user_step", 5);
    }

    /**
     * Reads text from inside one row rather than from the activity, because every row uses the
     * same view ids.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the usable-coupon container exists and holds exactly the given number of rows.
     */
    private CouponNewActivity open(Intent intent, int rows) throws Exception {
        CouponNewActivity a = Robolectric.buildActivity(CouponNewActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.ll_effective) != null && list(a, R.id.ll_effective).getChildCount() == rows);
        return a;
    }

    private static LinearLayout list(Activity a, int id) {
        return (LinearLayout) a.findViewById(id);
    }

    @Test
    public void myCouponsSplitByStateAndUsingOneWithoutBillLeadsToBorrowing() throws Exception {
        MyCenter centre = Robolectric.buildActivity(MyCenter.class).setup().get();
        centre.findViewById(R.id.tv_coupon).performClick();
        CouponNewActivity a = open(shadowOf(centre).getNextStartedActivity(), 2);
        LinearLayout effective = list(a, R.id.ll_effective), invalid = list(a, R.id.ll_invalid);
        // The second usable coupon is a member coupon, shown disabled along with its use button.
        View first = effective.getChildAt(0), member = effective.getChildAt(1);
        assertEquals("还款抵扣券", text(first, R.id.tv_repayment_coupons));
        assertEquals("还款时可用", text(first, R.id.tv_invite_friends));
        assertEquals("10元", text(first, R.id.tv_coupon_money));
        assertTrue(text(first, R.id.tv_effective_time).matches(VALID));
        assertEquals("会员券", text(member, R.id.tv_repayment_coupons));
        assertFalse(member.isEnabled());
        assertFalse(member.findViewById(R.id.tv_coupon_now).isEnabled());

        assertEquals(2, invalid.getChildCount());
        assertEquals("新人券", text(invalid.getChildAt(0), R.id.tv_repayment_coupons_two));
        // Used and expired coupons differ by their badge, identified by the drawable resource it
        // was created from.
        assertEquals(R.drawable.used, shadowOf(invalid.getChildAt(0).findViewById(R.id.iv_invalid).getBackground()).getCreatedFromResId());
        assertEquals("周年券", text(invalid.getChildAt(1), R.id.tv_repayment_coupons_two));
        assertEquals("20元", text(invalid.getChildAt(1), R.id.tv_coupon_money_two));
        assertEquals(R.drawable.overdue, shadowOf(invalid.getChildAt(1).findViewById(R.id.iv_invalid).getBackground()).getCreatedFromResId());

        // With no open bill, using a coupon shows the nothing-to-repay toast, opens the home
        // screen and finishes.
        first.performClick();
        assertEquals("您没有还款金额，请先去借款", ShadowToast.getTextOfLatestToast());
        assertEquals(PreMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void usingACouponOnAnOpenBillRepaysTheBillLessTheCoupon() throws Exception {
        // A prevention token is fetched and passed to surely with product 1. This leaves s-member
        // with an open bill of 1505.25, shown on the home screen.
        String token = new JSONObject(call("prevention", "sessionId", "s-member")).getJSONObject("data").getString("token");
        call("surely", "sessionId", "s-member", "token", token, "productId", "1");
        PreMainActivity home = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        waitFor(() -> "立即还款".equals(text(home, R.id.btn)));
        assertEquals("1505.25", text(home, R.id.tv_msg2));

        MyCenter centre = Robolectric.buildActivity(MyCenter.class).setup().get();
        centre.findViewById(R.id.tv_coupon).performClick();
        CouponNewActivity a = open(shadowOf(centre).getNextStartedActivity(), 2);
        list(a, R.id.ll_effective).getChildAt(0).performClick();
        Intent repay = shadowOf(a).getNextStartedActivity();
        assertEquals(RepayActivity.class.getName(), repay.getComponent().getClassName());
        // The repay screen gets 1 in msg3 and the coupon's 10 in msg4, and shows 1505.25 minus 10,
        // which is 1495.25.
        assertEquals(1, repay.getIntExtra("msg3", 0));
        assertEquals(10, repay.getIntExtra("msg4", 0));

        RepayActivity r = Robolectric.buildActivity(RepayActivity.class, repay).setup().get();
        waitFor(() -> text(r, R.id.tv_repay_amount).length() > 0);
        assertEquals("1495.25", text(r, R.id.tv_repay_amount));
    }

    @Test
    public void chooseModeReturnsChosenCouponOrNone() throws Exception {
        // Choose mode is requested with msg1 set to COUPONCHOOSE and msg2 set to 1. The only row
        // shown then carries the ticked drawable.
        Intent choose = new Intent().putExtra("msg1", Constants.COUPONCHOOSE).putExtra("msg2", 1);
        CouponNewActivity a = open(choose, 1);
        assertEquals(a.getString(R.string.choose_coupon_toolbartitle), a.getSupportActionBar().getTitle().toString());
        // The invalid list is hidden, and only one usable row is expected here, against two in the
        // personal-centre view.
        assertEquals(View.GONE, a.findViewById(R.id.ll_invalid).getVisibility());
        View row = list(a, R.id.ll_effective).getChildAt(0);
        assertEquals("还款抵扣券", text(row, R.id.tv_repayment_coupons_three));
        ImageView tick = (ImageView) row.findViewById(R.id.iv_choose_coupon);
        assertEquals(R.drawable.coupon_choose_true, shadowOf(tick.getDrawable()).getCreatedFromResId());
        // Picking the row finishes with RESULT_OK and returns 1 in msg1 and 10 in msg2.
        row.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("msg1", -1));
        assertEquals(10, shadowOf(a).getResultIntent().getIntExtra("msg2", -1));

        // Without msg2, tv_coupon reads as using no coupon. Tapping it returns 0 in both extras,
        // which differs from the -1 defaults in the asserts.
        CouponNewActivity none = open(new Intent().putExtra("msg1", Constants.COUPONCHOOSE), 1);
        assertEquals("不使用优惠劵", ((TextView) none.findViewById(R.id.tv_coupon)).getText().toString());
        none.findViewById(R.id.tv_coupon).performClick();
        assertTrue(none.isFinishing());
        assertEquals(0, shadowOf(none).getResultIntent().getIntExtra("msg1", -1));
        assertEquals(0, shadowOf(none).getResultIntent().getIntExtra("msg2", -1));
    }
}
