/*
 * Static helpers that build, show and dismiss the library's edit, message and loading dialogs.
 * Most builders first refuse a null context or a finishing Activity by returning null, then
 * configure the dialog, show it, and return it so the caller can later close it with
 * dismissDialog. The overloads of editDialog and the int-resource loading builders resolve their
 * arguments and delegate to a fuller version. The message builders differ in which of title,
 * gravity, button text and listeners they set; anything not set keeps MsgDialog's own defaults.
 * createLoadDialogWithoutShow returns the dialog unshown for a later showDialog call.
 */
package com.zenmevo.abase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenmevo.abase.Interface.GKCallback;
import com.zenmevo.abase.util.StrUtil;

/**
 * 该工厂类在创建一个Dialog后会将其返回，可用DialogFactory.dismissDialog(Dialog dialog)将其关闭
 */
public class DialogFactory {

    /**
     * Null-tolerant and idempotent: shows only a dialog that is not already showing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Null-tolerant and idempotent: dismisses only a dialog that is currently showing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static Dialog editDialog(Context context, int title, String editContent, GKCallback<String> callBack) {
        // Resolves the title resource and passes maxLength 0, which installs no length filter.
        return editDialog(context, context.getString(title), editContent, 0, callBack);
    }

    public static Dialog editDialog(Context context, int title, String editContent, int maxLength, GKCallback<String> callBack) {
        return editDialog(context, context.getString(title), editContent, maxLength, callBack);
    }

    public static Dialog editDialog(Context context, String title, GKCallback<String> callBack) {
        return editDialog(context, title, null, 0, callBack);
    }

    public static Dialog editDialog(Context context, String title, GKCallback<String> callBack, int inputType) {
        return editDialog(context, title, null, 0, callBack, inputType);
    }

    /**
     * Defaults to INPUT_TYPE_TEXT, which EditDialog.setInputType ignores, so the field keeps its
     * layout input type.
     */
    public static Dialog editDialog(Context context, String title, String editContent, int maxLength, GKCallback<String> callBack) {
        return editDialog(context, title, editContent, maxLength, callBack, EditDialog.INPUT_TYPE_TEXT);
    }

    public static Dialog editDialog(final Context context, String title, String editContent, int maxLength, final GKCallback<String> callBack, int inputType) {
        // A null context or a finishing Activity yields null, so callers must handle a null
        // return.
        if (context == null) {
            return null;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return null;
        }
        final EditDialog dialog = new EditDialog(context);
        dialog.setTitle(title);
        // Only a positive maxLength installs a limit; zero or less leaves input unlimited.
        if (maxLength > 0) {
            dialog.setContentLength(maxLength);
        }
        // Empty or null content leaves the field as inflated.
        if (!StrUtil.isEmpty(editContent)) {
            dialog.setText(editContent);
        }
        // callBack must be non-null; it is called on each positive-button click with the field's
        // current text.
        dialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.response(dialog.getText());
            }
        });
        dialog.setInputType(inputType);
        dialog.show();
        return dialog;
    }

	/**
	 * 显示消息对话框
	 *
	 * @param context
	 * @param msg
	 * @param msgGravity
	 * @param negativeListener
	 *            当取消按钮不显示时，传null
	 * @param positiveListener
	 *            当确定按钮不显示时，传null
	 * @param titleLayoutVisibility
	 * @param buttonDividerVisibility
	 * @param negativeButtonText
	 * @param positiveButtonText
	 * @param msgTextSize
	 * @param title
	 * @return
	 */
	public static Dialog showMessageDialog(Context context, String msg,
			int msgGravity, View.OnClickListener negativeListener,
			View.OnClickListener positiveListener, int titleLayoutVisibility,
			int buttonDividerVisibility, String negativeButtonText, String positiveButtonText,
			float msgTextSize, String title) {
		// Same guard as the other builders: null context or finishing Activity returns null before
		// anything is built.
		if (context == null) {
			return null;
		}
		if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
			return null;
		}
		MsgDialog dialog = new MsgDialog(context);
		// Title layout visibility is applied as given, but the title text is set only when
		// non-empty.
		dialog.setTitleLayoutVisibility(titleLayoutVisibility);
		if (!StrUtil.isEmpty(title)) {
			dialog.setTitle(title);
		}
		// Each button is shown only when it has non-empty text; empty or null text hides it with
		// GONE.
		if (StrUtil.isEmpty(negativeButtonText)) {
			dialog.setNegativeButtonVisibility(View.GONE);
		} else {
			dialog.setNegativeButtonVisibility(View.VISIBLE);
			dialog.setNegativeButton(negativeButtonText);
		}
		if (StrUtil.isEmpty(positiveButtonText)) {
			dialog.setPositiveButtonVisibility(View.GONE);
		} else {
			dialog.setPositiveButtonVisibility(View.VISIBLE);
			dialog.setPositiveButton(positiveButtonText);
		}
		// Listeners are assigned even for hidden buttons, so null is accepted here.
		dialog.setPositiveButtonListener(positiveListener);
		dialog.setNegativeButtonListener(negativeListener);
		dialog.setButtonDividerVisibility(buttonDividerVisibility);

		dialog.setMsg(msg);
		dialog.setMsgGravity(msgGravity);
		dialog.setMsgTextSize(msgTextSize);

		dialog.show();
		return dialog;
	}
    /**
     * Title presence decides the title bar: an empty title hides it, otherwise it is shown with
     * that text.
     */
    public static  Dialog showMessageDialog(Context context,String title, String msg, String positiveButtonText, String negativeButtonText,
                                            View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        if (context == null) {
            return null;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return null;
        }
        MsgDialog dialog = new MsgDialog(context);
        if (StrUtil.isEmpty(title)) {
            dialog.setTitleLayoutVisibility(View.GONE);
        } else {
            dialog.setTitleLayoutVisibility(View.VISIBLE);
            dialog.setTitle(title);
        }
        if (StrUtil.isEmpty(negativeButtonText)) {
            dialog.setNegativeButtonVisibility(View.GONE);
        } else {
            dialog.setNegativeButtonVisibility(View.VISIBLE);
            dialog.setNegativeButton(negativeButtonText);
        }
        if (StrUtil.isEmpty(positiveButtonText)) {
            dialog.setPositiveButtonVisibility(View.GONE);
        } else {
            dialog.setPositiveButtonVisibility(View.VISIBLE);
            dialog.setPositiveButton(positiveButtonText);
        }
        dialog.setPositiveButtonListener(positiveListener);
        dialog.setNegativeButtonListener(negativeListener);

        dialog.setMsg(msg);

        dialog.show();
        return dialog;
    }
    /**
     * No title; only gravity, message and the positive listener are set, so button texts and
     * visibility keep MsgDialog's defaults.
     */
    public static Dialog showMessageDialog(Context context, String msg, int msgGravity, View.OnClickListener positiveListener) {
        if (context == null) {
            return null;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return null;
        }
        MsgDialog dialog = new MsgDialog(context);
        dialog.setTitleLayoutVisibility(View.GONE);
        dialog.setMsgGravity(msgGravity);
        dialog.setPositiveButtonListener(positiveListener);

        dialog.setMsg(msg);
        dialog.show();
        return dialog;
    }



	/**
	 * Like the gravity variant but leaves the message gravity at MsgDialog's default.
	 */
	public static Dialog showMessageDialog(Context context, String msg, View.OnClickListener positiveListener) {
		if (context == null) {
			return null;
		}
		if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
			return null;
		}
		MsgDialog dialog = new MsgDialog(context);
		dialog.setTitleLayoutVisibility(View.GONE);
		dialog.setPositiveButtonListener(positiveListener);

		dialog.setMsg(msg);
		dialog.show();
		return dialog;
	}
	/**
	 * Passes the message as a resource id to MsgDialog's int setMsg.
	 */
	public static Dialog showMessageDialog(Context context, int msg, int msgGravity, View.OnClickListener positiveListener) {
		if (context == null) {
			return null;
		}
		if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
			return null;
		}
		MsgDialog dialog = new MsgDialog(context);
		dialog.setTitleLayoutVisibility(View.GONE);
		dialog.setMsgGravity(msgGravity);
		dialog.setPositiveButtonListener(positiveListener);

		dialog.setMsg(msg);
		dialog.show();
		return dialog;
	}
	/**
	 * Button text comes before the message here, and it is set with no emptiness check and no
	 * visibility change.
	 */
	public static Dialog showMessageDialog(
			Context context, String positiveButtonText,String msg, int msgGravity,
			View.OnClickListener positiveListener) {
		if (context == null) {
			return null;
		}
		if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
			return null;
		}
		MsgDialog dialog = new MsgDialog(context);
		dialog.setTitleLayoutVisibility(View.GONE);
		dialog.setMsgGravity(msgGravity);
		dialog.setPositiveButtonListener(positiveListener);

		dialog.setMsg(msg);
		dialog.setPositiveButton(positiveButtonText);
		dialog.show();
		return dialog;
	}
	/**
	 * Sets both listeners but only the positive button's text; the negative button's text and
	 * visibility stay at MsgDialog's defaults.
	 */
	public static Dialog showMessageDialogTwo(
			Context context, String positiveButtonText,String msg, int msgGravity,
			View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		if (context == null) {
			return null;
		}
		if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
			return null;
		}
		MsgDialog dialog = new MsgDialog(context);
		dialog.setTitleLayoutVisibility(View.GONE);
		dialog.setMsgGravity(msgGravity);
		dialog.setPositiveButtonListener(positiveListener);
		dialog.setNegativeButtonListener(negativeListener);

		dialog.setMsg(msg);
		dialog.setPositiveButton(positiveButtonText);
		dialog.show();
		return dialog;
	}

	/**
	 * 创建一个加载请稍后的对话框，并且显示
	 *
	 * @param context
	 * @param messageRes
	 * @return
	 */
	public static Dialog createLoadDialog(Context context, int messageRes) {
		// A null context or a non-positive resource id returns null before the string is resolved.
		if (context == null || messageRes <= 0) {
			return null;
		}
		return createLoadDialog(context, context.getResources().getString(messageRes));
	}

	/**
	 * 创建一个加载请稍后的对话框，并且显示
	 *
	 * @param context
	 * @param hintText
	 * @return
	 */
	public static Dialog createLoadDialog(Context context, String hintText) {
		// Constructs the LoadDialog directly from the given context, sets its hint text and shows
		// it before returning.
		Dialog dialog = new LoadDialog(context);
		((LoadDialog) dialog).setHintText(hintText);
		dialog.show();
		return dialog;
	}

	/**
	 * 创建一个加载请稍后的对话框，不显示
	 *
	 * @param context
	 * @param messageRes
	 * @return
	 */
	public static Dialog createLoadDialogWithoutShow(Context context,
			int messageRes) {
		// Same null or non-positive id rule as the showing variant.
		if (context == null || messageRes <= 0) {
			return null;
		}
		return createLoadDialogWithoutShow(context, context.getResources()
				.getString(messageRes));
	}

	/**
	 * 创建一个加载请稍后的对话框，不显示
	 *
	 * @param context
	 * @param hintText
	 * @return
	 */
	public static Dialog createLoadDialogWithoutShow(Context context,
			String hintText) {
		checkNull(context);
		// Returns the configured dialog unshown when the context is usable, otherwise null.
		if (checkNull(context)) {
			Dialog dialog = new LoadDialog(context);
			((LoadDialog) dialog).setHintText(hintText);
			return dialog;
		}
		return null;
	}

	/**
	 * Returns true only for a non-null context that is not a finishing Activity.
	 */
	private static boolean checkNull(Context context) {
		if (context == null) {
			return false;
		}
		if ((context instanceof Activity)
				&& ((Activity) context).isFinishing()) {
			return false;
		}
		return true;
	}
}
