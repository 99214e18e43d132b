/*
 * Generic two-button dialog. initText sets the message and both button labels, setOnclick sets the
 * confirm action, and onCreateView reads them when the view is built, so both must be called
 * before it is shown. Confirm closes the dialog and then runs the action; cancel only closes it.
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
 * Message dialog with a confirm button (runs the Onclick) and a cancel button.
 */
public class CommonDialogFragment extends DialogFragment {
    private String message;
    private String confirmText;
    private String cancelText;
    private Onclick onclick;

    public interface Onclick {
        void perform();
    }

    public void setOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * A null message or label is passed to setText as is, which leaves that view with empty text.
     */
    public void initText(String message, String confirmText, String cancelText) {
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView confirm = (TextView) view.findViewById(R.id.btn_dialog_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.btn_dialog_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(v -> {
            // Closing first means the action runs after the dialog is on its way out; without
            // setOnclick, this line throws NullPointerException.
            dismiss();
            onclick.perform();
        });
        cancel.setOnClickListener(v -> dismiss());
        return view;
    }
}
