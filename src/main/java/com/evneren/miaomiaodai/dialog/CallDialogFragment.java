/*
 * Builds a dialog with two contact lines and three buttons: call and copy each close the dialog
 * and then notify the Listener, while cancel only closes it. onCreateView reads the phone number,
 * WeChat id and listener when the view is built, so the setters must run before the dialog is
 * shown.
 */
package com.evneren.miaomiaodai.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;

/**
 * Customer-service dialog: shows the phone number and WeChat id; call or copy go to the listener.
 */
public class CallDialogFragment extends DialogFragment {
    private String phoneNumber;
    private String wchat;
    private Listener callListener;

    public interface Listener {
        void doCall();

        void doCopy();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setWchat(String wchat) {
        this.wchat = wchat;
    }

    public void setCallListener(Listener callListener) {
        this.callListener = callListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A phone number or WeChat id that was never set shows as the text null, since string
        // concatenation turns null into that word.
        View view = inflater.inflate(R.layout.dialog_call, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_phone)).setText("客服电话：" + phoneNumber);
        ((TextView) view.findViewById(R.id.tv_dialog_wchat)).setText("客服微信：" + wchat);
        view.findViewById(R.id.btn_dialog_call).setOnClickListener(v -> {
            // Dismissing first closes the dialog before the listener acts; with no listener set,
            // this line throws NullPointerException.
            dismiss();
            callListener.doCall();
        });
        view.findViewById(R.id.btn_dialog_copy).setOnClickListener(v -> {
            dismiss();
            callListener.doCopy();
        });
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
