/*
 * Builds a three-column GridView backed by a SimpleAdapter over a list of one-entry maps, one map
 * per key label. Both the grid and the list are exposed, so the host can attach click handling and
 * look up the label at a clicked position.
 */
package com.evneren.miaomiaodai.utils.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Number pad: a 3×4 grid of 1-9, ".", 0 and backspace (positions 9 and 11); each key's text is
 * under "name" in getValueList().
 */
public class VirtualKeyboardView extends LinearLayout {
    /**
     * The order sets each key's grid position: index i sits in row i / 3 and column i % 3, so "."
     * is at position 9, "0" at 10 and the delete label at 11.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};
    private final GridView gridView;
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each map holds the single key "name", which the adapter below binds to
        // android.R.id.text1.
        for (String key : KEYS) {
            Map<String, String> map = new HashMap<>();
            map.put("name", key);
            valueList.add(map);
        }
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setAdapter(new SimpleAdapter(context, valueList, android.R.layout.simple_list_item_1,
                new String[]{"name"}, new int[]{android.R.id.text1}));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * Returns the live list behind the adapter; changing it without notifying the adapter leaves
     * the grid showing stale keys.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }
}
