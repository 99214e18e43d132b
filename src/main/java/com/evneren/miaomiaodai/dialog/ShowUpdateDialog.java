/*
 * Builds its view from DialogUpdateBinding in onCreate, writes the bean's latest version into the
 * label and wires the button to dismiss and then fire DialogCallBack.buttonClick.
 */
package com.evneren.miaomiaodai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.evneren.miaomiaodai.databinding.DialogUpdateBinding;
import com.evneren.miaomiaodai.model.entity.UpVersionBean;

/**
 * Tells of a newer version; its button (the only way to close it) closes it and calls back, so the
 * caller can go on.
 */
public class ShowUpdateDialog extends Dialog {
    private final UpVersionBean upVersionBean;
    private final DialogCallBack callBack;

    public interface DialogCallBack {
        void buttonClick();
    }

    public ShowUpdateDialog(Context context, int themeResId, int versionCode, UpVersionBean upVersionBean, DialogCallBack callBack) {
        super(context, themeResId);
        this.upVersionBean = upVersionBean;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // From here on, back presses and taps outside the dialog are ignored.
        setCancelable(false);
        // upVersionBean must not be null, because it is read here when the dialog is first
        // created.
        binding.tvUpdateVersion.setText("最新版本：" + upVersionBean.getLatestVersion());
        binding.btnUpdate.setOnClickListener(v -> {
            dismiss();
            callBack.buttonClick();
        });
    }
}
