/*
 * Stores a phone and an ID-card number in preferences, opens the personal-data screen for a member
 * session, and checks the title and the masking. The phone keeps its first three and last four
 * digits, so 13800000004 shows as 138****0004. The 18-character ID keeps four characters at each
 * end with ten stars between.
 */
package com.evneren.miaomiaodai.viewmodel.persondata;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Personal data: the signed-in user's phone and ID-card numbers, masked. */
public class PersonDataActivityTest extends ScreenSteps {

    @Test
    public void showsTheMaskedPhoneAndIdCard() {
        PreferenceUtils.put("mmd_user_phone", "13800000004");
        PreferenceUtils.put("mmd_user_idcard", "110101199005051238");
        PersonDataActivity data = start(PersonDataActivity.class, "s-member");
        assertEquals("个人资料", data.getSupportActionBar().getTitle().toString());
        assertEquals("138****0004", text(data, R.id.tv_phone));
        assertEquals("1101**********1238", text(data, R.id.tv_idcard));
    }
}
