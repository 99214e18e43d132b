/*
 * Confirmation dialog whose title, description and image are each optional: onCreateView fills
 * only the parts whose setter supplied a non-null value, so callers may set any subset before
 * showing it. Confirm closes the dialog and then runs the Onclick; cancel just closes it.
 */
package com.evneren.miaomiaodai.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evneren.miaomiaodai.R;

/**
 * Purchase confirmation: optional title, description and picture; confirm runs the Onclick.
 */
public class ConfirmDialogFragment extends DialogFragment {
    private String title;
    private String desc;
    private String url;
    private Onclick onclick;

    public interface Onclick {
        void perform();
    }

    public void setOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        // Without a title, the text the layout gives tv_dialog_title stays.
        if (title != null) {
            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        }
        if (desc != null) {
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_dialog_desc);
            tvDesc.setText(desc);
            // Visibility is set only here, so when desc is null the visibility the layout defines
            // for this view applies.
            tvDesc.setVisibility(View.VISIBLE);
        }
        if (url != null) {
            ImageView image = (ImageView) view.findViewById(R.id.iv_dialog_image);
            image.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the load to this fragment's lifecycle, so the request is
            // dropped if the fragment goes away first.
            Glide.with(this).load(url).into(image);
        }
        view.findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            // Requires setOnclick; a null Onclick throws here after the dialog has already been
            // dismissed.
            onclick.perform();
        });
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
