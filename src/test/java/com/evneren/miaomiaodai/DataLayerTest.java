package com.evneren.miaomiaodai;

import android.os.Looper;

import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.UpVersionBean;

import org.junit.Test;

import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataLayerTest extends AppTest {

    @Test
    public void applicationComponentReachesTheServerAndAnswersOnTheMainThread() throws Exception {
        final BaseBean<UpVersionBean>[] got = new BaseBean[1];
        final boolean[] onMain = new boolean[1];
        BaseApplication.getAppComponent().getDataManager().getAppVersion("android")
                .subscribe(new Consumer<BaseBean<UpVersionBean>>() {
                    @Override
                    public void accept(BaseBean<UpVersionBean> bean) {
                        got[0] = bean;
                        onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        });
        assertEquals(1, got[0].getCode());
        assertEquals("1.3.1", got[0].getData().getLatestVersion());
        assertTrue(onMain[0]);
    }
}
