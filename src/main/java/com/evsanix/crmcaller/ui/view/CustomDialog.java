/*
 * Builds and shows a styled Dialog at once. Each constructor inflates its own layout, fills the
 * title and button texts, and wires the buttons to listener objects built from this instance and
 * the caller's listeners. The Dialog is kept in a private field that getDialog(CustomDialog)
 * exposes, and singleLineTitle() works on it after construction. Each constructor catches a
 * BadTokenException thrown in its try block and only logs it, so the caller gets an object back
 * even when nothing appeared on screen.
 */
package com.evsanix.crmcaller.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;

import unnamed.OkCancelDialogOkListener;
import unnamed.InputDialogOkListener;
import unnamed.InputDialogCancelListener;
import unnamed.PrefilledInputDialogOkListener;
import unnamed.PrefilledInputDialogCancelListener;
import unnamed.PlainInputDialogOkListener;
import unnamed.PlainInputDialogCancelListener;
import unnamed.TaggedDismissClickListener;
import unnamed.ButtonListDialogCancelListener;
import unnamed.OkCancelDialogCancelListener;
import unnamed.LabelledCancelDialogOkListener;
import unnamed.LabelledCancelDialogCancelListener;
import unnamed.DefaultCancelDialogOkListener;
import unnamed.DefaultCancelDialogCancelListener;
import unnamed.EnsureDialogOkListener;
import unnamed.PromptDialogOkListener;
import unnamed.PromptDialogCancelListener;

public class CustomDialog {

	private Dialog dialog;

	/**
	 * Static accessor for the private dialog; if show() threw BadTokenException, the returned
	 * Dialog exists but was never shown.
	 */
	public static Dialog getDialog(CustomDialog customDialog) {
		return customDialog.dialog;
	}

	public static String content;

	/**
	 * 确定取消类型的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine, View.OnClickListener determineListener, String cancel, View.OnClickListener cancelListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		((TextView) view.findViewById(R.id.title)).setText(title);
		// Both buttons get wrapper listeners that receive this instance and the caller's listener,
		// so the caller's code is reached through them rather than attached directly.
		view.findViewById(R.id.ok).setOnClickListener(new OkCancelDialogOkListener(this, determineListener));
		((TextView) view.findViewById(R.id.ok)).setText(determine);
		view.findViewById(R.id.cancel).setOnClickListener(new OkCancelDialogCancelListener(this, cancelListener));
		((Button) view.findViewById(R.id.cancel)).setText(cancel);
		// Creating and showing sit inside the try, so a window token that is no longer valid, such
		// as one from a finishing activity, is logged instead of crashing the caller.
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 确定取消类型的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine, View.OnClickListener determineListener, String cancel) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		((TextView) view.findViewById(R.id.title)).setText(title);
		view.findViewById(R.id.ok).setOnClickListener(new LabelledCancelDialogOkListener(this, determineListener));
		((TextView) view.findViewById(R.id.ok)).setText(determine);
		// Unlike the first constructor, the cancel wrapper gets no caller listener; only its label
		// is customised.
		view.findViewById(R.id.cancel).setOnClickListener(new LabelledCancelDialogCancelListener(this));
		((TextView) view.findViewById(R.id.cancel)).setText(cancel);
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 确定类型的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine, View.OnClickListener determineListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		((TextView) view.findViewById(R.id.title)).setText(title);
		view.findViewById(R.id.ok).setOnClickListener(new DefaultCancelDialogOkListener(this, determineListener));
		((TextView) view.findViewById(R.id.ok)).setText(determine);
		// No cancel label is passed, so the cancel button keeps the text the layout defines.
		view.findViewById(R.id.cancel).setOnClickListener(new DefaultCancelDialogCancelListener(this));

		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 确定类型的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, View.OnClickListener determineListener) {
		// Uses a separate layout with only an ok button, and the title is the only text set.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_ensure, null);
		((TextView) view.findViewById(R.id.title)).setText(title);
		view.findViewById(R.id.ok).setOnClickListener(new EnsureDialogOkListener(this, determineListener));
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 带提示消息的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine, String message, View.OnClickListener determineListener) {
		// The message goes into its own view below the title; the cancel wrapper gets no caller
		// listener, and the cancel button keeps its layout text.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_title_msg, null);
		((TextView) view.findViewById(R.id.title)).setText(title);
		((TextView) view.findViewById(R.id.tv_message)).setText(message);
		view.findViewById(R.id.ok).setOnClickListener(new PromptDialogOkListener(this, determineListener));
		((Button) view.findViewById(R.id.ok)).setText(determine);
		view.findViewById(R.id.cancel).setOnClickListener(new PromptDialogCancelListener(this));
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 带输入框的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine, Boolean digitInput,
						View.OnClickListener determineListener, View.OnClickListener cancelListener,
						android.content.DialogInterface.OnDismissListener dismissListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_input, null);
		final EditText editText = view.findViewById(R.id.et_content);
		// digitInput is a boxed Boolean, so passing null throws NullPointerException on unboxing
		// here; true restricts input to numbers.
		if (digitInput) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		((TextView) view.findViewById(R.id.title)).setText(title);
		// The ok wrapper receives the EditText itself, so the entered text can be read when the
		// button is pressed rather than now.
		view.findViewById(R.id.ok).setOnClickListener(new InputDialogOkListener(this, editText, determineListener));
		((Button) view.findViewById(R.id.ok)).setText(determine);
		view.findViewById(R.id.cancel).setOnClickListener(new InputDialogCancelListener(this, cancelListener));
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			// The dismiss listener is set before show(), so it is in place however the dialog
			// later closes.
			dialog.setOnDismissListener(dismissListener);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 带输入框的dlg，可预填内容并限制为数字输入
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine, Boolean digitInput, String content,
						View.OnClickListener determineListener, View.OnClickListener cancelListener,
						android.content.DialogInterface.OnDismissListener dismissListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_input, null);
		final EditText editText = view.findViewById(R.id.et_content);
		if (digitInput) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		// The prefilled text is followed by moving the cursor to its end; for example, content
		// "123" puts the cursor at position 3, so typing appends.
		editText.setText(content);
		Editable text = editText.getText();
		Selection.setSelection(text, text.length());
		((TextView) view.findViewById(R.id.title)).setText(title);
		view.findViewById(R.id.ok).setOnClickListener(new PrefilledInputDialogOkListener(this, editText, determineListener));
		((Button) view.findViewById(R.id.ok)).setText(determine);
		view.findViewById(R.id.cancel).setOnClickListener(new PrefilledInputDialogCancelListener(this, cancelListener));
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.setOnDismissListener(dismissListener);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * 带输入框的dlg
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String determine,
						View.OnClickListener determineListener, View.OnClickListener cancelListener) {
		// Uses the same input layout as the constructors above, but with no numeric option and no
		// dismiss listener.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_input, null);
		final EditText editText = view.findViewById(R.id.et_content);
		((TextView) view.findViewById(R.id.title)).setText(title);
		view.findViewById(R.id.ok).setOnClickListener(new PlainInputDialogOkListener(this, editText, determineListener));
		((Button) view.findViewById(R.id.ok)).setText(determine);
		view.findViewById(R.id.cancel).setOnClickListener(new PlainInputDialogCancelListener(this, cancelListener));
		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * n个按钮(带取消)
	 */
	@SuppressLint("InflateParams")
	public CustomDialog(Context context, String title, String[] titles, View.OnClickListener... listeners) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.dialog_custom_n, null);

		((TextView) view.findViewById(R.id.title)).setText(title);
		LinearLayout ll = view.findViewById(R.id.ll);

		// One button is inflated per title; each carries its index in titles as a tag and gets a
		// listener built from this instance and the full listeners array.
		for (int i = 0; i < titles.length; i++) {
			View item = layoutInflater.inflate(R.layout.dialog_custom_n_item, null);
			((Button) item.findViewById(R.id.ok)).setText(titles[i]);
			item.findViewById(R.id.ok).setTag(i);
			item.findViewById(R.id.ok).setOnClickListener(new TaggedDismissClickListener(this, listeners));
			ll.addView(item);
		}

		// A final cancel button with a fixed label is always appended after the titled buttons, so
		// an empty titles array still yields one button.
		View item = layoutInflater.inflate(R.layout.dialog_custom_n_item, null);
		((Button) item.findViewById(R.id.ok)).setText("取消");
		item.findViewById(R.id.ok).setOnClickListener(new ButtonListDialogCancelListener(this));
		ll.addView(item);

		try {
			dialog = new Dialog(context, R.style.custom_dialog);
			dialog.setContentView(view);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e(e);
		}
	}

	/**
	 * Call this after a constructor. It looks the title up in the Dialog's content, which every
	 * layout used here provides, and limits it to one line ending in an ellipsis.
	 */
	public void singleLineTitle() {
		TextView tvTitle = dialog.findViewById(R.id.title);
		tvTitle.setSingleLine(true);
		tvTitle.setEllipsize(TextUtils.TruncateAt.END);
	}
}
