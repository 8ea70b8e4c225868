/*
 * A dialog with a fluent Builder whose setters store an optional title, message, image, custom
 * content view, positive and negative button texts with listeners, a cancel listener and an
 * auto-dismiss flag. create() inflates the alert layout and fills in each part that was set,
 * hiding it when its value is null. It also wires the buttons and then attaches the layout to a
 * new dialog. Each create() call builds a new dialog from the builder's current state.
 */
package com.solveren.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Dialog {

	public AlertDialog(Context context, int theme) {
		super(context, theme);
	}

	public AlertDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String message;
		private Drawable messageDrawable;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
		private DialogInterface.OnCancelListener cancelListener;
		/**
		 * Defaults to true. When it is true, each button dismisses the dialog before it calls the
		 * listener that was set.
		 */
		private boolean isAutoDismiss = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		public Builder setAutoDismiss(boolean isAutoDismiss) {
			this.isAutoDismiss = isAutoDismiss;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessageDrawable(Drawable drawable) {
			this.messageDrawable = drawable;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
			this.cancelListener = cancelListener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * The anonymous button handlers read the builder's fields when a button is clicked, not at
		 * creation. Changing isAutoDismiss or a listener on the builder after create() therefore
		 * changes how an existing dialog behaves.
		 */
		@SuppressLint("Override")
		public AlertDialog create() {
			LayoutInflater inflater = LayoutInflater.from(context);
			final AlertDialog dialog = new AlertDialog(context,
					R.style.DialogStyle);
			// Inflated without a parent, so the root's layout parameters come from the
			// setContentView call near the end.
			View layout = inflater.inflate(R.layout.layout_alert_dialog, null);
			LinearLayout contentLayout = (LinearLayout) layout
					.findViewById(R.id.contentView);
			// A custom view replaces everything in the container; if the layout has no such
			// container, the view is silently ignored.
			if (contentLayout != null && contentView != null) {
				contentLayout.removeAllViews();
				contentLayout.addView(contentView);
			}

			// 设置标题
			TextView titleView = (TextView) layout.findViewById(R.id.title);
			// Only null hides the title; an empty string leaves an empty, visible title view.
			if (title == null) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setText(title);
			}

			// 设置图片
			ImageView messageImage = (ImageView) layout.findViewById(R.id.image);
			if (messageDrawable == null) {
				messageImage.setVisibility(View.GONE);
			} else {
				messageImage.setVisibility(View.VISIBLE);
				messageImage.setImageDrawable(messageDrawable);
			}

			// 设置消息
			TextView messageView = (TextView) layout.findViewById(R.id.message);
			if (message == null) {
				messageView.setVisibility(View.GONE);
			} else {
				messageView.setText(message);
			}

			// 设置确定按钮
			Button positiveButton = (Button) layout
					.findViewById(R.id.positiveButton);
			if (positiveButtonText == null) {
				positiveButton.setVisibility(View.GONE);
			} else {
				positiveButton.setText(positiveButtonText);
				positiveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismissal happens before the listener runs, so the listener receives a
						// dialog that is already dismissed.
						if(isAutoDismiss) {
							dialog.dismiss();
						}
						if (positiveButtonClickListener != null) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					}
				});
			}

			// 设置取消按钮
			Button negativeButton = (Button) layout
					.findViewById(R.id.negativeButton);
			if (negativeButtonText == null) {
				negativeButton.setVisibility(View.GONE);
			} else {
				negativeButton.setText(negativeButtonText);
				negativeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(isAutoDismiss) {
							dialog.dismiss();
						}
						if (negativeButtonClickListener != null) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					}
				});
			}

			// 设置布局
			if (positiveButtonText != null && negativeButtonText == null) {
				positiveButton.setBackgroundResource(R.drawable.selector_single_btn);
				if(positiveButtonClickListener == null) {
					positiveButton.setVisibility(View.VISIBLE);
					positiveButton.setText(positiveButtonText);
					positiveButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
			}
			// Both dimensions wrap the content, so the dialog sizes itself to the inflated layout.
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// A null cancel listener leaves whatever cancel listener the dialog already has in
			// place.
			if (cancelListener != null) {
				dialog.setOnCancelListener(cancelListener);
			}
			return dialog;
		}
	}
}
