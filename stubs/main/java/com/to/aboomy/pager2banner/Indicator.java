/*
 * Stand-in for com.to.aboomy.pager2banner.Indicator (Pager2Banner, a JitPack library that no
 * registry serves): what a Banner needs of its page indicator.
 */
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {

    void initIndicatorCount(int pagerCount);

    View getView();

    RelativeLayout.LayoutParams getParams();

    void onPageSelected(int position);
}
