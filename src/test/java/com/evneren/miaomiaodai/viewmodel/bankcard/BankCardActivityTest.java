/*
 * Two tests of the bank card screen. A user with a card sees its bank and masked number and can
 * change it; a user without one is offered binding. Both tests check the extras passed to the bind
 * screen, which is started for a result.
 */
package com.evneren.miaomiaodai.viewmodel.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bank card: the bound card, changing it, and binding one when there is none. */
public class BankCardActivityTest extends ScreenSteps {

    @Test
    public void memberSeesTheCardAndChangesIt() throws Exception {
        BankCardActivity cards = start(BankCardActivity.class, "s-member");
        waitFor(() -> "建设银行".equals(text(cards, R.id.tv_bankname)));
        // Only the last four digits of the stored number 6217000010001234567 are shown.
        assertEquals("**** **** **** 4567", text(cards, R.id.tv_banknumb));
        assertEquals(View.GONE, visibility(cards, R.id.linear_unbindcard));
        click(cards, R.id.btn_change_bankcard);
        Intent change = nextForResult(cards, BindBankCardActivity.class);
        // msg1 set to true with msg2 carrying the full current number marks change mode.
        assertTrue(change.getBooleanExtra("msg1", false));
        assertEquals("6217000010001234567", change.getStringExtra("msg2"));

        // The new card is bound directly on the server, doing the bind screen's work, before the
        // result is delivered.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "bindingBank").post(new FormBody.Builder()
                .add("sessionId", "s-member").add("account", "6225880011112222").add("userName", "孙七").build()).build()).execute().close();
        // RESULT_OK makes the screen reload, showing the new bank and the last four digits, 2222.
        shadowOf(cards).receiveResult(change, Activity.RESULT_OK, null);
        waitFor(() -> "招商银行".equals(text(cards, R.id.tv_bankname)));
        assertEquals("**** **** **** 2222", text(cards, R.id.tv_banknumb));
    }

    @Test
    public void userWithoutACardIsOfferedToBindOne() throws Exception {
        BankCardActivity cards = start(BankCardActivity.class, "s-new");
        waitFor(() -> visibility(cards, R.id.linear_unbindcard) == View.VISIBLE);
        assertEquals(View.GONE, visibility(cards, R.id.cl_bindcard_suc));
        click(cards, R.id.linear_unbindcard);
        Intent bind = nextForResult(cards, BindBankCardActivity.class);
        assertTrue(bind.getBooleanExtra("msg1", false));
        // With no current card, there is no msg2 extra.
        assertFalse(bind.hasExtra("msg2"));
    }
}
