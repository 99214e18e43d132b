/*
 * Checks the activity list for a member session. The server's two entries appear in order by
 * title, and tapping the second opens the web page screen with that entry's page URL under "msg1".
 */
package com.evneren.miaomiaodai.viewmodel.active;

import android.support.v7.widget.RecyclerView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Activities: each running activity listed by title, a row opening its page. */
public class ActiveActivityTest extends ScreenSteps {

    @Test
    public void userOpensAnActivityFromTheList() throws Exception {
        ActiveActivity active = start(ActiveActivity.class, "s-member");
        RecyclerView list = (RecyclerView) active.findViewById(R.id.rv_active);
        // The count comes from the list's laid-out children, so both rows must be on screen.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("新人专享", text(list.getChildAt(0), R.id.tv_active_title));
        assertEquals("邀请有礼", text(list.getChildAt(1), R.id.tv_active_title));
        list.getChildAt(1).performClick();
        assertEquals(server.baseUrl() + "page/activity2.html", next(active, WebViewActivity.class).getStringExtra("msg1"));
    }
}
