/*
 * Checks the goods list and the purchase path using the ScreenSteps helpers: start opens a screen
 * for a session, dialog finds a dialog fragment by tag, and next or nextForResult return the next
 * started intent of a given class. Clicking a good opens a confirmation dialog. Confirming either
 * pays through FyPay directly or, for a user missing real name and card, first runs identity
 * certification and then card binding, each for a result.
 */
package com.evneren.miaomiaodai.viewmodel.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.fuiou.mobile.FyPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods list: every good on sale, and buying one through real name, bank card and payment. */
public class GoodsListActivityTest extends ScreenSteps {

    @Test
    public void memberBuysAGoodAndSeesThePaymentResult() throws Exception {
        GoodsListActivity goods = goods("s-member");
        assertEquals("话费充值卡50元", text(row(list(goods), 0), R.id.tv_goodsName));
        assertEquals("线上商城通用", text(row(list(goods), 2), R.id.tv_goodsDescription));
        // Row 3 shows the labelled non-member price, while row 2's second price field holds the
        // bare number.
        assertEquals("非会员价¥198.0", text(row(list(goods), 3), R.id.tv_goodsPrice));
        assertEquals("92.0", text(row(list(goods), 2), R.id.tv_goodsPrice2));
        // The payment SDK is primed with a success response before the click, so confirming lands
        // on the result screen.
        FyPay.answerNextWith("<FM><RESPONSECODE>0000</RESPONSECODE><RESPONSEMSG>交易成功</RESPONSEMSG></FM>");
        row(list(goods), 2).performClick();
        DialogFragment dialog = dialog(goods, "df");
        assertEquals("确认购买\n购物卡100元", text(dialog.getView(), R.id.tv_dialog_title));
        assertEquals("虚拟商品一经售出概不退换", text(dialog.getView(), R.id.tv_dialog_desc));
        dialog.getView().findViewById(R.id.btn_dialog_confirm).performClick();
        // The result screen gets 4 in msg1 and the string 0.00 in msg2.
        Intent result = next(goods, LoanResultActivity.class);
        assertEquals(4, result.getIntExtra("msg1", 0));
        assertEquals("0.00", result.getStringExtra("msg2"));
    }

    @Test
    public void buyerWithoutRealNameAndCardIsSentThroughBothBeforePaying() throws Exception {
        // s-new has neither real name nor card, so confirming starts identity certification first.
        // Only its RESULT_OK leads on to binding, which is opened with msg1 true.
        GoodsListActivity goods = goods("s-new");
        row(list(goods), 0).performClick();
        dialog(goods, "df").getView().findViewById(R.id.btn_dialog_confirm).performClick();
        Intent id = nextForResult(goods, IdCertificationActivity.class);
        shadowOf(goods).receiveResult(id, Activity.RESULT_OK, null);
        Intent card = nextForResult(goods, BindBankCardActivity.class);
        assertTrue(card.getBooleanExtra("msg1", false));
        shadowOf(goods).receiveResult(card, Activity.RESULT_OK, null);
        // No FyPay answer is queued, so once binding returns, the payment ends in the
        // cancelled-payment toast.
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static GoodsListActivity goods(String session) throws Exception {
        GoodsListActivity goods = start(GoodsListActivity.class, session);
        // Waits for the adapter and all four goods, since the list is filled asynchronously.
        waitFor(() -> list(goods).getAdapter() != null && list(goods).getAdapter().getItemCount() == 4);
        return goods;
    }

    private static RecyclerView list(Activity goods) {
        return (RecyclerView) goods.findViewById(R.id.rl_myloan);
    }
}
