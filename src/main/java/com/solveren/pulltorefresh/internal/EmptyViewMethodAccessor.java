/*
 * Gives callers two entry points for attaching an empty view, setEmptyViewInternal and
 * setEmptyView.
 */
package com.solveren.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

	void setEmptyViewInternal(View emptyView);

	void setEmptyView(View emptyView);

}
