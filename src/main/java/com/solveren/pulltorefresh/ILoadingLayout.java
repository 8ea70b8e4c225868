package com.solveren.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Setters a pull-to-refresh loading view offers so callers can change its pull, release and
 * refreshing labels, the last-updated text, the font and the loading image.
 */
public interface ILoadingLayout {
	// Text显示“正在刷新”文字
	void setRefreshingLabel(CharSequence refreshingLabel);

	// Text显示“下拉可以刷新”文字
	void setPullLabel(CharSequence pullLabel);

	// Text显示“松开开始刷新”文字
	void setReleaseLabel(CharSequence releaseLabel);

	// LastUpdatedLabel显示List“上次更新：”
	void setLastUpdatedLabel(CharSequence label);

	// 设置文字字体
	void setTextTypeface(Typeface typeface);

	void setLoadingDrawable(Drawable drawable);
}
