package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FangZhengTextView extends TextView {

    public static final String NAMESPACE = "http://schemas.android.com/apk/res/com.valnonia.component.widgets";

    /**
     * 自定义view时的构造函数
     */
    public FangZhengTextView(Context context, AttributeSet attrs) {
        // Only the XML constructor exists, so this view must be inflated with attributes.
        super(context, attrs);
        // 在此可以将声明的属性取出，当有多个属性时可多次取出，注意名字
        init(context, attrs);
    }

    //对于自定义控件，初始化样式，给它设置上样式中的属性值
    private void init(Context context, AttributeSet attrs) {
        // 这里注意对于属性的获取标识，是需要个namespace的，否则无法正常获取，如下
        int backgroundres = attrs.getAttributeIntValue(NAMESPACE, "backgroundres",
                0);
        // The typeface comes from a shared cache that keeps each font once it is loaded.
        if (null != FontCustom.setFont(context, backgroundres)) {
            setTypeface(FontCustom.setFont(context, backgroundres));
        }
    }
}
