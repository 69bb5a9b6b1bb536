/*
 * Labelled input box built on RelativeLayout. initView inflates view_label_input and reads the
 * label text, hint, icon, line count and an operate_type string from attr_label_input, then
 * configures the child views. operate_type decides whether a right-hand arrow is shown and whether
 * the field can be typed in; for "date", tapping the arrow also passes the field to
 * initTime.initTimePicker. The remaining public methods forward to et_input, icon_label, iv_right
 * or relative, and getEditText exposes the input itself.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.util.StringUtil;

/**
 * 输入框视图
 */
public class LabelInputView extends RelativeLayout {

    private Context mContext; //声明Context对象,记录上下文
    private TextView tv_label; //标签
    private ImageView icon_label; //标签前面的图标
    private EditText et_input;//输入框
    private ImageView iv_right;//最右侧图标
    private RelativeLayout relative;//包装输入框的

    /**
     * Only this XML-style constructor exists, so creating the view in code also needs an
     * AttributeSet argument.
     */
    public LabelInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView(attributeSet);
    }

    private void initView(AttributeSet attributeSet) {
        //为组合控件指定布局
        LayoutInflater.from(mContext).inflate(R.layout.view_label_input, this);
        //获取自定义属性
        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.attr_label_input);
        String label_text = typedArray.getString(R.styleable.attr_label_input_label_text);
        String hint_text = typedArray.getString(R.styleable.attr_label_input_hint_text);
        Drawable label_icon = typedArray.getDrawable(R.styleable.attr_label_input_label_icon);
        // lines defaults to 1 when unset. A value of 1 selects single-line mode below, and any
        // other value goes to setLines, so 3 gives a three-line field.
        int lines = typedArray.getInt(R.styleable.attr_label_input_lines, 1);
        String operateType = typedArray.getString(R.styleable.attr_label_input_operate_type);

        // Recycled right after the five reads; the values live on in locals, so it is safe to
        // touch the children afterwards.
        typedArray.recycle();

        //初始化控件
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);
        icon_label = (ImageView) findViewById(R.id.icon_label);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        relative = (RelativeLayout) findViewById(R.id.relative);

        tv_label.setText(label_text);
        et_input.setHint(hint_text);
        // Without a label_icon attribute, the icon keeps whatever image the layout gives it.
        if (label_icon != null) {
            icon_label.setImageDrawable(label_icon);
        }
        if (lines == 1) {
            et_input.setSingleLine(true);
        } else {
            et_input.setLines(lines);
        }
        //根据操作类型显示右边按钮
        if (StringUtil.isNotEmpty(operateType)) {
            switch (operateType) {
                case "date":
                    iv_right.setImageResource(R.drawable.arrow);
                    iv_right.setVisibility(View.VISIBLE);
                    // With the field non-focusable, the user cannot type into it, so its value
                    // comes from the picker or from setText and append.
                    et_input.setFocusable(false);

                    // The picker opens only from the arrow. Listeners for the field or its wrapper
                    // are added separately through addClickListener and addRelClickListener.
                    iv_right.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String s = et_input.getText().toString();

                            initTime.initTimePicker(mContext,et_input);
                        }
                    });
                    break;
                // Gets the same arrow and non-focusable field as "date", but no click listener is
                // set here, so the caller must supply one, for example with addRelClickListener.
                // Execution then continues into default, which only breaks.
                case "selector":
                    iv_right.setImageResource(R.drawable.arrow);
                    iv_right.setVisibility(View.VISIBLE);
                    et_input.setFocusable(false);
                default:
                    break;
            }
        }
    }

    public void setInputFilter(InputFilter... filters) {
        et_input.setFilters(filters);
    }

    /**
     * Replaces the key listener with one that accepts only the characters in digits; for example,
     * "0123456789." allows a decimal number.
     */
    public void setKeyListener(String digits) {
        et_input.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * The null check skips wiring when the layout lacks icon_label.
     */
    public void setIconClickListener(OnClickListener clickListener) {
        if (icon_label != null) {
            icon_label.setOnClickListener(clickListener);
        }
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setIconVisible(int isVisible) {
        icon_label.setVisibility(isVisible);
    }

    /**
     * Returns true when the trimmed text has at least one character, so input made only of spaces
     * counts as empty.
     */
    public boolean isNotEmpty() {
        if (et_input.getText().toString().trim().length() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 设置输入法选项*/
    public void setImeOption(int EditorInfo) {
        et_input.setImeOptions(EditorInfo);
    }

    public void setText(CharSequence charSequence) {
        et_input.setText(charSequence);
    }

    public void append(CharSequence charSequence) {
        et_input.append(charSequence);
    }

    /**
     * If StringUtil.isEmpty reports the trimmed text empty, disabling writes a single space into
     * the field and enabling clears it to "". Because getText and isNotEmpty trim, that space
     * still reads back as empty. The text colour switches between black_text and gray_text, and
     * the right arrow is enabled or disabled to match.
     */
    public void setEditable(boolean isEditable) {
        this.et_input.setEnabled(isEditable);
        if (StringUtil.isEmpty(et_input.getText().toString().trim())) {
            et_input.setText(isEditable ? "" : " ");
        }
        et_input.setTextColor(isEditable ? getResources().getColor(R.color.black_text) : getResources().getColor(R.color.gray_text));
        iv_right.setEnabled(isEditable);
    }

    public String getText() {
        // Trimmed in the same way as isNotEmpty, so the two always agree on what counts as empty.
        return et_input.getText().toString().trim();
    }

    /**
     * Gives direct access to the inner EditText for anything the wrapper methods do not cover.
     */
    public EditText getEditText() {
        return et_input;
    }
    /*
    * 设置输入类型*/
    public void setInputType(int inputType) {
        et_input.setInputType(inputType);
    }

    public void addClickListener(OnClickListener clickListener) {
        et_input.setOnClickListener(clickListener);
    }

    public void addRelClickListener(OnClickListener clickListener) {
        relative.setOnClickListener(clickListener);
    }

}
