/*
 * Builds a platform AlertDialog with a title, a message and up to three buttons, and reports each
 * tap with this AlertView to one OnItemClickListener. The cancel label goes on the negative button
 * as position -1. The destructive labels, then the other labels, fill the positive and neutral
 * buttons as positions 0 and 1.
 */
package com.galvono.znzk.view.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提示框：标题、内容、取消按钮(-1)和其他按钮(0, 1)
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private static final int[] BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).create();
        if (cancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel,
                    (d, which) -> onItemClickListener.onItemClick(this, -1));
        }
        // Labels beyond the first two are not shown. With others {"Retry", "Skip", "More"}, Retry
        // is positive at 0, Skip is neutral at 1 and More is dropped.
        for (int i = 0; i < buttons.size() && i < BUTTONS.length; i++) {
            // Copy of i, because a lambda can only capture an effectively final variable.
            int position = i;
            dialog.setButton(BUTTONS[i], buttons.get(i),
                    (d, which) -> onItemClickListener.onItemClick(this, position));
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }
}
