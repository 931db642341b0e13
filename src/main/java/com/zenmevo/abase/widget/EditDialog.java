/*
 * Text-entry dialog built on BaseDialog, whose content view is inflated from edit_dialog and
 * returned by createContentView. A delete button clears the field. Setters adjust the field: text
 * and cursor, a maximum length, and a password input type. DialogFactory.editDialog builds it and
 * reads getText when the positive button is clicked.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zenmevo.abase.R;

/**
 * 编辑对话框
 */
public class EditDialog extends BaseDialog {

    /**
     * Only INPUT_TYPE_PASSWORD changes the field; INPUT_TYPE_TEXT leaves the layout's input type.
     */
    public static final int INPUT_TYPE_TEXT = 1;
    public static final int INPUT_TYPE_PASSWORD = 2;

    private View view;
    private EditText contentEditText;
    private ImageButton deleteImageButton;

    /**
     * Each constructor calls this right after super, so the widget fields are set before any
     * setter runs.
     */
    private void initWidgetView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.edit_dialog, null);
        contentEditText = (EditText) view.findViewById(R.id.contentEditText);
        deleteImageButton = (ImageButton) view.findViewById(R.id.deleteImageButton);
        deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
    }

    public EditDialog(Context context) {
        super(context);
        initWidgetView(context);
    }

    public EditDialog(Context context, String editContent) {
        super(context);
        initWidgetView(context);
        contentEditText.setText(editContent);
    }

    @Override
    public View createContentView() {
        return view;
    }

    public String getText() {
        return contentEditText.getText().toString();
    }

    public void clear() {
        contentEditText.getText().clear();
    }

    public void setText(String text) {
        // Empty or null text is ignored, leaving the current content.
        if (!TextUtils.isEmpty(text)) {
            contentEditText.setText(text);
            // Moves the cursor to the end, e.g. after index 5 for "hello".
            contentEditText.setSelection(text.length());
        }
    }

    public void setContentLength(int maxLength) {
        // Replaces any existing filters with one length limit; with maxLength 10, input past 10
        // characters is rejected.
        contentEditText
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        maxLength)});
    }

    public void setText(int stringResourceId) {
        // Ids of zero or less are ignored.
        if (stringResourceId > 0) {
            contentEditText.setText(stringResourceId);
        }
    }

    public void setInputType(int inputType) {
        if (inputType == INPUT_TYPE_PASSWORD) {
            contentEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
