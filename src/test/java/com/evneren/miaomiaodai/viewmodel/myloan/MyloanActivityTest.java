/*
 * Drives the loan-history screen against the server in two cases. The first test creates a loan
 * through form posts, opens the screen from the personal centre, and checks two month groups; each
 * group holds a nested list whose first row shows amount, dates, status text and status colour.
 * The second test opens the screen for a session with no loans and checks the empty-record image.
 * The static helpers post forms, read a TextView's text, and force a RecyclerView through measure
 * and layout so its rows can be inspected.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.miaomiaodai.AppTest;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My loans: records grouped by month, open and repaid, reached from the personal centre. */
public class MyloanActivityTest extends AppTest {

    /**
     * Sends the form body to the server's base URL plus path and returns the whole response as one
     * string. setDoOutput turns the request into a POST. The \A delimiter makes the Scanner return
     * everything up to end of input as a single token.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Measures the list at an exact 1080-pixel width and at most 4000 pixels tall, then lays it
     * out at its measured height. Without this, a list that was never laid out has no children,
     * and getChildAt returns null.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    @Test
    public void memberSeesOpenAndRepaidLoansByMonth() throws Exception {
        // The token is taken from the JSON reply with a regex rather than parsed, so the reply
        // must contain "token":"..." with no spaces. The loan is then submitted with that token,
        // and the reply must carry code 1.
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(post("prevention", "sessionId=s-member"));
        assertTrue(token.find());
        assertTrue(post("surely", "sessionId=s-member&productId=1&loanIntention=0&token=" + token.group(1)).contains("\"code\":1"));
        // Session and step go into preferences before the centre starts, so the centre opens as a
        // signed-in member. The loan screen is built from the intent that the centre's click
        // started, so the navigation is tested as well.
        PreferenceUtils.put("mmd_user_sessionid", "s-member");
        PreferenceUtils.put("mmd_user_step", 5);
        MyCenter centre = Robolectric.buildActivity(MyCenter.class).setup().get();
        centre.findViewById(R.id.tv_myloan).performClick();
        MyloanActivity a = Robolectric.buildActivity(MyloanActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        waitFor(() -> a.findViewById(R.id.rl_myloan) != null && ((RecyclerView) a.findViewById(R.id.rl_myloan)).getAdapter() != null);

        RecyclerView months = laidOut((RecyclerView) a.findViewById(R.id.rl_myloan));
        // Two month groups are expected. The first group's title must equal the current month
        // formatted as yyyy年MM月 in the China locale, so the loan just submitted has to appear
        // first.
        assertEquals(2, months.getAdapter().getItemCount());
        View thisMonth = months.getChildAt(0), earlier = months.getChildAt(1);
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date()), text(thisMonth, R.id.tv_title));

        // Each month row carries its own nested RecyclerView, which also needs measure and layout
        // before its first row exists.
        View open = laidOut((RecyclerView) thisMonth.findViewById(R.id.item_rl_myloan)).getChildAt(0);
        assertEquals("1500.00", text(open, R.id.tv_amount));
        assertEquals("/  7天", text(open, R.id.tv_loan_lastday));
        assertTrue(text(open, R.id.tv_loan_time).matches("\\d{4}-\\d\\d-\\d\\d借 \\| \\d{4}-\\d\\d-\\d\\d应还款时间"));
        assertEquals("待还款", text(open, R.id.tv_loan_type));
        // Colours are compared as resolved colour ints, so a change to the colour resource value
        // is still matched.
        assertEquals(ContextCompat.getColor(a, R.color.green_24c789), ((TextView) open.findViewById(R.id.tv_loan_type)).getCurrentTextColor());

        View repaid = laidOut((RecyclerView) earlier.findViewById(R.id.item_rl_myloan)).getChildAt(0);
        assertEquals("1000.00", text(repaid, R.id.tv_amount));
        assertTrue(text(repaid, R.id.tv_loan_time).matches("\\d{4}-\\d\\d-\\d\\d借 \\| \\d{4}-\\d\\d-\\d\\d还"));
        assertEquals("已还款", text(repaid, R.id.tv_loan_type));
        assertEquals(ContextCompat.getColor(a, R.color.gray_bababa), ((TextView) repaid.findViewById(R.id.tv_loan_type)).getCurrentTextColor());
    }

    /**
     * With no loan records, the shared library's empty-state view appears. The icon is checked by
     * the resource id its drawable was created from, not by pixels.
     */
    @Test
    public void noLoansShowsEmptyRecordImage() throws Exception {
        PreferenceUtils.put("mmd_user_sessionid", "s-approved");
        MyloanActivity a = Robolectric.buildActivity(MyloanActivity.class).setup().get();
        waitFor(() -> a.findViewById(com.evneren.xyxlibrary.R.id.message_icon) != null);
        ImageView icon = (ImageView) a.findViewById(com.evneren.xyxlibrary.R.id.message_icon);
        assertEquals(R.drawable.empty_loan_record, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
