/*
 * Shows a bottom sheet of share targets and sends a titled web link, with the app icon as
 * thumbnail, through the Umeng share SDK. The constructor stores the activity, title, description
 * and link. shareUmeng builds the dialog, and its buttons route through shareClick, which closes
 * the dialog and calls shareClicks with the chosen platform. Sina first runs an OAuth check, and
 * only a completed authorization in umAuthListener starts that share. Outcomes are shown as
 * toasts, so the activity must be a DataBindingActivity.
 */
package com.evneren.miaomiaodai.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.DataBindingActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * The type Share manager.
 */
public class ShareManager {
    private Activity activity;
    private String tilte;
    private String content;
    private String url;
    /**
     * Created by shareUmeng; shareClick dismisses it, so shareUmeng must run before any click is
     * handled.
     */
    private Dialog dialog;
    /**
     * Rebuilt on each share and holds the last web media sent.
     */
    private UMWeb web;

    /**
     * 构造
     *
     * @param activity the activity
     * @param tilte    the tilte
     * @param content  the content
     * @param url      the url
     */
    public ShareManager(Activity activity, String tilte, String content, String url) {
        this.activity = activity;
        this.tilte = tilte;
        this.content = content;
        this.url = url;
    }

    /**
     * Share umeng.
     * 分享
     */
    public void shareUmeng() {
        // Every button, cancel included, uses shareClick; cancel matches no case there, so it only
        // closes the sheet.
        View contentView = View.inflate(activity, R.layout.umeng_share_view, null);
        contentView.findViewById(R.id.tv_share_sina).setOnClickListener(shareClick);
        contentView.findViewById(R.id.tv_share_weixin).setOnClickListener(shareClick);
        contentView.findViewById(R.id.tv_share_weixinfriend).setOnClickListener(shareClick);
        contentView.findViewById(R.id.tv_share_qq).setOnClickListener(shareClick);
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(shareClick);
        //dialog样式底部显示
        dialog = new Dialog(activity, R.style.DialogCommon);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full width and content height, pinned to the bottom so the dialog opens as a sheet from
        // the screen edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomInBottomOutAnimation);
        dialog.show();
    }

    private void shareClicks(SHARE_MEDIA platform) {
        //网页
        web = new UMWeb(url);
        web.setTitle(tilte);//标题
        web.setThumb(new UMImage(activity, R.drawable.app_launcher));  //缩略图
        web.setDescription(content);//描述
        // The title goes out both as plain text and as the web title; the outcome arrives on
        // umShareListener.
        new ShareAction(activity).withText(tilte).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    /**
     * Reports share success, failure and cancel through the activity's mToast; the cast throws
     * ClassCastException if the activity is not a DataBindingActivity.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ((DataBindingActivity) activity).mToast.showToast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ((DataBindingActivity) activity).mToast.showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ((DataBindingActivity) activity).mToast.showToast("分享取消啦");
        }
    };
    /**
     * Used only on the Sina path: a completed authorization starts the Sina share, while errors
     * and cancels only show a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            shareClicks(SHARE_MEDIA.SINA);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            ((DataBindingActivity) activity).mToast.showToast("授权失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ((DataBindingActivity) activity).mToast.showToast("授权取消啦");
        }
    };


    /**
     * 分享的点击
     */
    public View.OnClickListener shareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissed before the switch so that every button closes the sheet, whichever
            // platform is picked.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_share_sina:
                    // Sina is not shared directly; the share starts from umAuthListener once OAuth
                    // verification completes.
                    UMShareAPI.get(activity).doOauthVerify(activity , SHARE_MEDIA.SINA, umAuthListener);
                    break;
                case R.id.tv_share_weixin:
                    shareClicks(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tv_share_weixinfriend:
                    shareClicks(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tv_share_qq:
                    shareClicks(SHARE_MEDIA.QQ);
                    break;
            }
        }
    };
}
