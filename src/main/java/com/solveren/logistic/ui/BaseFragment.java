/*
 * Abstract base for support-library fragments that offers a null-or-empty string check like the
 * activity base.
 */
package com.solveren.logistic.ui;

import android.support.v4.app.Fragment;

// 功能：所有Fragment的基类。提供一些共用的处理方法
// 使用方法：所有Fragment都需要继承它
//          提示：尽量使用共用的方法。提取原则：各种界面上都有共同的简单处理的方法。

abstract public class BaseFragment extends Fragment {
	
	public boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
