// Stand-in for pager-bottom-tab-strip's OnTabItemSelectedListener (library not served).
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
