/*
 * Search box built from an inflated layout that holds an EditText and a delete icon. One
 * TextWatcher drives it. On each change it passes the trimmed text to the Callback and shows the
 * icon only for non-blank text. afterTextChanged then caps the input at num characters by setting
 * the text again. Clicking the icon or calling clear() empties the field, which runs the same
 * watcher, so the callback receives an empty string and the icon hides.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmevo.abase.R;
import com.zenmevo.abase.util.StrUtil;

public class SearchEditText extends RelativeLayout {

    private EditText editText;
    private ImageView deleteImageView;
    /**
     * Last text seen by onTextChanged; afterTextChanged reads its length to decide whether the cap
     * applies.
     */
    private CharSequence temp;

    private int selectionStart;
    private int selectionEnd;
    /**
     * Maximum characters kept; typing a fourteenth one starts the trim in afterTextChanged.
     */
    private int num = 13;
    private Callback callback;

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
            String str = charSequence.toString().trim();
            // Fires on every edit, including over-limit text that afterTextChanged then shortens,
            // so the callback sees that edit and then the trimmed result.
            if(callback!=null){
                callback.search(str);
            }
            // Because the text is trimmed first, whitespace-only input also hides the delete icon.
            if(StrUtil.isEmpty(str)){
                deleteImageView.setVisibility(GONE);
            }else{
                deleteImageView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // Over num characters, the character before the cursor is removed and the cursor moves
            // back to where that character was. setText re-enters this watcher, which then sees a
            // length within num and stops.
            if (temp.length() > num) {
                int tempSelection = selectionStart - 1;
                editable.delete(selectionStart - 1, selectionEnd);
                editText.setText(editable);
                editText.setSelection(tempSelection);
            }
            editText.requestFocus();
            editText.requestLayout();
        }
    };

    public SearchEditText(Context context) {
        super(context);
        initView();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.search_edit_text,this );
        editText = (EditText)findViewById(R.id.search_edit_text_editText);
        deleteImageView = (ImageView)findViewById(R.id.search_edit_text_deleteImageView);
        deleteImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.getText().clear();
            }
        });
        // Added after both views are found, since the watcher's methods use editText and
        // deleteImageView.
        editText.addTextChangedListener(mTextWatcher);
    }

    public void clear(){
        editText.getText().clear();
    }

    public interface Callback{
        public void search(CharSequence search);
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }
}
