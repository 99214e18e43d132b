/*
 * Builds the loan result screen once per kind of extras and checks its title, description and
 * amount; msg1 chooses the kind and msg2 carries the amount when there is one.
 */
package com.evneren.miaomiaodai.viewmodel.loanresult;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evneren.miaomiaodai.AppTest;
import com.evneren.miaomiaodai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Result page for each kind of extras its callers pass: loan granted, repayment done, payment done. */
public class LoanResultActivityTest extends AppTest {

    /**
     * The third entry is null when the amount view is not VISIBLE, which is how a missing amount
     * shows.
     */
    private static String[] shown(Intent intent) {
        LoanResultActivity a = Robolectric.buildActivity(LoanResultActivity.class, intent).setup().get();
        TextView amount = (TextView) a.findViewById(R.id.tv_amount_show);
        return new String[]{((TextView) a.findViewById(R.id.tv_result_show)).getText().toString(),
                ((TextView) a.findViewById(R.id.tv_describe_show)).getText().toString(),
                amount.getVisibility() == View.VISIBLE ? amount.getText().toString() : null};
    }

    @Test
    public void eachCallersExtrasShowTheirResult() {
        // For msg1 1 the due date in msg3 is spliced into the description: 2030-01-08 gives
        // 请于2030-01-08前按时还款.
        String[] loan = shown(new Intent().putExtra("msg1", 1).putExtra("msg2", "1500.00").putExtra("msg3", "2030-01-08"));
        assertEquals("借款成功", loan[0]);
        assertEquals("请于2030-01-08前按时还款", loan[1]);
        assertEquals("￥1500.00", loan[2]);

        String[] lianLianRepay = shown(new Intent().putExtra("msg1", 2).putExtra("msg2", "1003.50"));
        assertEquals("还款成功", lianLianRepay[0]);
        assertEquals("￥1003.50", lianLianRepay[2]);
        // msg1 3 gives the same title as 2 but, without msg2, hides the amount.
        String[] smsRepay = shown(new Intent().putExtra("msg1", 3));
        assertEquals("还款成功", smsRepay[0]);
        assertEquals(null, smsRepay[2]);

        String[] paid = shown(new Intent().putExtra("msg1", 4).putExtra("msg2", "0.00"));
        assertEquals("支付成功", paid[0]);
        assertEquals("支付已完成", paid[1]);
        // A zero amount is still shown, as ￥0.00.
        assertEquals("￥0.00", paid[2]);
    }
}
