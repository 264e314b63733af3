/*
 * Callback for AlertView taps; o receives the AlertView itself.
 */
package com.galvono.znzk.view.alertview;

public interface OnItemClickListener {

    /**
     * @param position 取消按钮为-1，其他按钮从0开始
     */
    void onItemClick(Object o, int position);
}
