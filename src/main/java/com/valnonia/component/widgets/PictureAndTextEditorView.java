/*
 * Edits text mixed with images, where each image is stored in the text as its file path wrapped in
 * mBitmapTag marks and shown through an ImageSpan over that marked run. insertBitmap decodes a
 * file downsampled, scaled to the screen width and rotated, then places it on its own line at the
 * cursor. getmContentList turns the text back into an ordered list of text pieces and marked
 * paths, and setmContentList feeds such a list back through insertData. The list lives in a static
 * field, so every instance reads and writes the same one.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class PictureAndTextEditorView extends EditText {
    private final String TAG = "PATEditorView";
    private Context mContext;
    /**
     * Ordinary text containing this mark would be split by getmContentList as if the mark bordered
     * an image path.
     */
    public static final String mBitmapTag = "\u2606";
    private String mNewLineTag = "\n";

    public static ArrayList<String> mContentList;
    /**
     * The rotation in degrees used by getSmallBitmap is set only by insertBitmap and is kept
     * afterwards, so insertData reuses the last value.
     */
    private int degree;

    public PictureAndTextEditorView(Context context) {
        super(context);
        init(context);
    }

    public PictureAndTextEditorView(Context context, AttributeSet atts) {
        super(context, atts);
        init(context);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // 初始化
    private void init(Context context) {
        mContext = context;
        // The shared list is rebuilt from the widget's current text before insertData adds its
        // entries to the editor.
        mContentList = getmContentList();
        insertData();
    }

    private void insertData() {
        if (mContentList.size() > 0) {
            for (String str : mContentList) {
                // A marked entry is an image path: its marks are stripped, and the file is decoded
                // and inserted at the cursor. Any other entry is appended as plain text.
                if (str.indexOf(mBitmapTag) != -1) {
                    str = str.replace(mBitmapTag, "");
                    MinsertBitmap(str, getSmallBitmap(str, 480, 800));
                } else {
                    SpannableString ss = new SpannableString(str);
                    this.append(ss);
                }

            }
        }
    }

    /**
     * 往EditTextView中插入bitmap
     */
    private SpannableString MinsertBitmap(String filaPath, Bitmap bitmap) {
        // 得到EditText的编辑内容，Editable 对象
        Editable edit_text = this.getEditableText();
        // 插入的位置
        int cursorIndex = this.getSelectionStart();
        //在光标当前的位置插入一个换行
        SpannableString newline = new SpannableString("\n");
        // All three inserts use the same index, so each lands before the previous one. With text
        // ab and the cursor at 1, the result is a, newline, image, newline, b, which gives the
        // image its own line.
        edit_text.insert(cursorIndex, newline);
        // The path is wrapped in marks so that getmContentList can find it again.
        filaPath = mBitmapTag + filaPath + mBitmapTag;
        // 对SpannableString进行操作
        SpannableString ss = new SpannableString(filaPath);
        if (bitmap != null) {
            ImageSpan span = new ImageSpan(mContext, bitmap);
            // The span covers the whole marked run, so the path is drawn as the image; with a null
            // bitmap, the marked path stays visible as text.
            ss.setSpan(span, 0, filaPath.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // At or past the end of the text, the image is appended instead of inserted.
        if (cursorIndex >= 0 && cursorIndex < edit_text.length()) {
            edit_text.insert(cursorIndex, ss);
        } else {
            edit_text.append(ss);
        }

        //在光标当前的位置插入一个换行
        edit_text.insert(cursorIndex, newline);

        return ss;
    }

    public void insertBitmap(String filaPath, int degrees) {
        degree = degrees;
        // The file is downsampled toward 480 by 800 before it is scaled to the screen width.
        MinsertBitmap(filaPath, getSmallBitmap(filaPath, 480, 800));
    }

    /**
     * 获取所有内容，不包括换行
     */
    public ArrayList<String> getmContentList() {
        if (mContentList == null) {
            mContentList = new ArrayList<String>();
        }
        //去掉换行
        String content = getText().toString().replaceAll(mNewLineTag, "");

        mContentList.clear();
        if (content.length() > 0 && content.contains(mBitmapTag)) {
            // A text that starts with a marked path splits with an empty first piece, which keeps
            // every path at an odd index.
            String[] contentArr = content.split(mBitmapTag);
            for (int i = 0; i < contentArr.length; i++) {
                // Pieces at odd positions sat between marks, so they are image paths.
                mContentList.add(i % 2 == 1 ? mBitmapTag + contentArr[i] + mBitmapTag : contentArr[i]);
            }
        } else {
            // Text without marks becomes a single entry, even when it is empty.
            mContentList.add(content);
        }

        return mContentList;
    }

    /**
     *  强制设置图片和文本
     */
    public void setmContentList(List<String> contentList){
        if (mContentList == null){
            mContentList = new ArrayList<String>();
        }
        // The old list is replaced, but insertData adds every entry to the current text rather
        // than replacing it.
        mContentList.clear();
        mContentList.addAll(contentList);
        insertData();
    }

    float oldY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept so that ACTION_MOVE can measure vertical travel.
                oldY = event.getY();

                this.requestFocus();//点文字时让EditText的parent失去焦点
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = event.getY();
                if (Math.abs(oldY - newY) > 20)// 处理滑动行为，使其不获取焦点
                    this.clearFocus();
                break;
        }
        // The event is always passed on, so normal editing and selection still work.
        return super.onTouchEvent(event);
    }


    public android.graphics.Bitmap getSmallBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so the sample size can be chosen before the
        // real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);//计算压缩比例
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A missing or unreadable file gives null, and MinsertBitmap then shows the marked path as
        // text.
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degree);//图片本身旋转值
        int widthScreen = mContext.getResources().getDisplayMetrics().widthPixels;
        //按比例缩放的图片
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, widthScreen,
                (bitmap.getHeight() * widthScreen) / bitmap.getWidth(), false);
        try {
            //旋转后的图片
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }

        return scaledBitmap;
    }

    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // The result is the smaller of the rounded height and width ratios; for example, width
        // 4000 and height 3000 against 480 by 800 give a width ratio of 8.33, rounded to 8, and a
        // height ratio of 3.75, rounded to 4, so the result is 4.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }
}
