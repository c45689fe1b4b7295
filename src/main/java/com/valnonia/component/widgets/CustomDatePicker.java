/*
 * Shows a single date or a start-to-end range as whole-day indexes counted from the epoch, and
 * reports changes to a CustomDatePickListener as milliseconds. Construction inflates the layout,
 * wires the two click listeners, then reads styled attributes for mode, arrows, divider, colors,
 * sizes, maximum span and date pattern before drawing the first dates. Arrow clicks move a date by
 * one day, and a tap on a date text opens an IBottomDateDialog whose chosen string comes back
 * through one of two DialogSelectionListener callbacks. After each accepted change the handlers
 * redraw the texts through setDateSelect, enable or disable the next arrows against mMaxDate
 * (today's index) and notify the listener.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.callback.DialogSelectionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Provided start <= end <= mMaxDate and end - start <= mMaxDaySpace hold beforehand, the arrow and
 * dialog handlers keep them; setSelectDate sets both values without checking.
 */
public class CustomDatePicker extends LinearLayout{

    //日期范围
    private View mViewTimeStart;
    private View mViewTimeEnd;

    //左右分割
    private View mViewDivider;
    private TextView mTxtDevideText;
    private ImageView mDevideIcon;


    //开始时间的左右箭头
    private ImageView mStartLast;
    private ImageView mStartNext;

    //结束时间的左右箭头
    private ImageView mEndLast;
    private ImageView mEndNext;

    //日期显示
    private TextView mTxtStart;
    private TextView mTxtEnd;

    /**
     * Mode values as read from the datePickerMode attribute; any value other than SINGLE is
     * treated as a range.
     */
    private final int SINGLE = 0;
    private final int START_TO_END = 1;
    private int mMode;

    /**
     * When false, init hides all four arrow buttons instead of applying arrow icons.
     */
    private boolean showArray = true;

    private final int DEFAULT_COLOR_DEVIDER_TEXT = 0xff333333;
    /**
     * A size in sp, converted to pixels in init as the fallback for both the divider text and the
     * date texts.
     */
    private final int DEFAULT_COLOR_DEVIDER_SIZE = 14;

    /**
     * Milliseconds per day, 86,400,000; it fits in an int, and because the field is long, day *
     * ONE_DAY is computed in long arithmetic.
     */
    private final long ONE_DAY = 24*60*60*1000;

    /**
     * Default largest allowed gap in days between start and end, replaced by the
     * datePickerMaxDaySpace attribute when set.
     */
    private final int MAX_DAY_SPACE = 30;
    private final int HIT_COLOR = 0xffff9600;

    //日期之间最大间隔
    private int mMaxDaySpace = MAX_DAY_SPACE;
    /**
     * Used both to display dates and to parse the string the dialog returns, so the two always
     * share one pattern.
     */
    private String mDateFromat = "yyyy-MM-dd";

    /**
     * Day indexes, not milliseconds; index 1 corresponds to 86,400,000 ms.
     */
    private int mStartDate,mEndDate;
    /**
     * Today's day index, set once in init; no handler lets a date move past it.
     */
    private int mMaxDate;

    private CustomDatePickListener mListener;

    public void setDatePickListener(CustomDatePickListener listener){
        this.mListener = listener;
    }

    /**
     * mTextHitColor marks the date text whose dialog is open; the dialog callbacks restore
     * mDateTextColor on select or cancel.
     */
    private int mTextHitColor,mDateTextColor;



    /**
     * Serves the start text and both start arrows, telling them apart by view id.
     */
    private View.OnClickListener mStartClicker = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            // A listener whose doBusiness returns true swallows the click, leaving dates and texts
            // unchanged.
            if(mListener != null && mListener.doBusiness())
                return;
            int id = v.getId();
            if(id == ComponentResources.Id.txt_start){
                mTxtStart.setTextColor(mTextHitColor);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(mStartDate*ONE_DAY));
                // The dialog is seeded with the current start formatted by getDate; the result
                // arrives in mStartSelectCallBack.
                new IBottomDateDialog().createDialog(true,getContext(),mStartSelectCallBack,getDate(mStartDate));
            }else if(id == ComponentResources.Id.btn_start_last){
                // Moving start back can widen the range past mMaxDaySpace, so end is pulled back
                // to keep the gap exactly at the limit. Example with a limit of 30: start 100 and
                // end 130 become 99 and 129.
                mStartDate --;
                if(mEndDate - mStartDate >= mMaxDaySpace){
                    mEndDate = mStartDate + mMaxDaySpace;
                    setDateSelect(mTxtEnd,mEndDate);
                }
                mStartNext.setEnabled(mStartDate < mMaxDate);
                mEndNext.setEnabled(mEndDate < mMaxDate);
                setDateSelect(mTxtStart,mStartDate);
                if(mListener != null){
                    // In SINGLE mode only the start value is reported; the range form is sent
                    // otherwise.
                    if(mMode == SINGLE)
                        mListener.onDatePicker(mStartDate*ONE_DAY);
                    else
                        mListener.onDatePicker(mStartDate*ONE_DAY,mEndDate*ONE_DAY);
                }
            }else if(id == ComponentResources.Id.btn_start_next){
                // If start reaches or passes end, end is moved up to start so the range never
                // inverts; both are pinned at mMaxDate once start gets there.
                mStartDate++;
                if(mStartDate < mEndDate){
                    //不用调整大小
                }else{
                    // At the upper bound both ends are pinned to mMaxDate.
                    if(mStartDate >= mMaxDate){
                        mStartDate = mMaxDate;
                        mEndDate = mMaxDate;
                    }else{
                        //开始日期追上结束日期时，把结束日期设置为开始日期
                        mEndDate = mStartDate;
                        if(mEndDate >= mMaxDate)
                            mEndDate = mMaxDate;
                    }
                }
                mStartNext.setEnabled(mStartDate < mMaxDate);
                mEndNext.setEnabled(mEndDate < mMaxDate);
                setDateSelect(mTxtStart,mStartDate);
                setDateSelect(mTxtEnd,mEndDate);
                if(mListener != null){
                    if(mMode == SINGLE)
                        mListener.onDatePicker(mStartDate*ONE_DAY);
                    else
                        mListener.onDatePicker(mStartDate*ONE_DAY,mEndDate*ONE_DAY);
                }
            }
        }
    };

    /**
     * Serves the end text and both end arrows; these views are hidden in SINGLE mode, so it always
     * reports a range.
     */
    private View.OnClickListener mEndClicker = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            if(mListener != null && mListener.doBusiness())
                return;
            int id = v.getId();
            if(id == ComponentResources.Id.txt_end){
                mTxtEnd.setTextColor(mTextHitColor);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(mEndDate*ONE_DAY));
                new IBottomDateDialog().createDialog(true,getContext(),mEndSelectCallBack,getDate(mEndDate));
            }else if(id == ComponentResources.Id.btn_end_last){
                // If end drops onto or below start, start follows it down, giving a zero-length
                // range; only then does the start text need redrawing.
                mEndDate --;
                if(mEndDate <= mStartDate){
                    mStartDate = mEndDate;
                    setDateSelect(mTxtStart,mStartDate);
                }
                mStartNext.setEnabled(mStartDate < mMaxDate);
                mEndNext.setEnabled(mEndDate < mMaxDate);
                setDateSelect(mTxtEnd,mEndDate);

                if(mListener != null)
                    mListener.onDatePicker(mStartDate*ONE_DAY,mEndDate*ONE_DAY);
            }else if(id == ComponentResources.Id.btn_end_next){
                // End is capped at today, and if the gap then reaches mMaxDaySpace, start is
                // dragged forward to keep it at the limit. Example with a limit of 30: start 100,
                // end 130 becomes start 101, end 131.
                mEndDate++;
                if(mEndDate < mMaxDate){
                    //不需要调整
                }else{
                    mEndDate = mMaxDate;
                }
                if(mEndDate - mStartDate >= mMaxDaySpace){
                    mStartDate = mEndDate - mMaxDaySpace;
                }
                mStartNext.setEnabled(mStartDate < mMaxDate);
                mEndNext.setEnabled(mEndDate < mMaxDate);
                setDateSelect(mTxtStart,mStartDate);
                setDateSelect(mTxtEnd,mEndDate);

                if(mListener != null)
                    mListener.onDatePicker(mStartDate*ONE_DAY,mEndDate*ONE_DAY);
            }
        }
    };

    /**
     * Receives the date string chosen for the start; the text color is reset first so it happens
     * whether or not parsing succeeds.
     */
    private DialogSelectionListener mStartSelectCallBack = new DialogSelectionListener(){

        @Override
        public void onSelected(DialogBean bean) {
            mTxtStart.setTextColor(mDateTextColor);
            String dateStr = (String) bean.getObj();
            // SimpleDateFormat parses in the default zone, which is why that zone's offset is
            // added back before dividing into days.
            SimpleDateFormat sf = new SimpleDateFormat(mDateFromat);
            try {
                Date date = sf.parse(dateStr);
                // The parsed date, moved by the zone's offset, becomes its day index the same way
                // as elsewhere. For example, 1970-01-02 gives 1. Dates after mMaxDate are rejected
                // through onSelectError and leave the state unchanged.
                int dateLong = Long.valueOf((date.getTime() + sf.getTimeZone().getOffset(date.getTime())) / ONE_DAY).intValue();
                if(dateLong > mMaxDate){
                    if(mListener != null)
                        mListener.onSelectError();
                }else{
                    // A start chosen too far before end pulls end back to start + mMaxDaySpace.
                    // Example with a limit of 30: end 200 and a chosen 150 give start 150, end
                    // 180.
                    if(mEndDate - dateLong >= mMaxDaySpace){
                        mEndDate = mMaxDaySpace + dateLong;
                        mStartDate = dateLong;
                    }else{
                        // A start after the current end carries end along with it; since the
                        // chosen day already passed the mMaxDate check, the cap here never changes
                        // it.
                        if(dateLong > mEndDate){
                            //把结束日期往后推
                            mEndDate = dateLong;
                            if(mEndDate >= mMaxDate)
                                mEndDate = mMaxDate;
                        }
                        mStartDate = dateLong;
                    }

                    mStartNext.setEnabled(mStartDate < mMaxDate);
                    mEndNext.setEnabled(mEndDate < mMaxDate);
                    setDateSelect(mTxtStart,mStartDate);
                    setDateSelect(mTxtEnd,mEndDate);

                    if(mListener != null){
                        if(mMode == SINGLE)
                            mListener.onDatePicker(mStartDate*ONE_DAY);
                        else
                            mListener.onDatePicker(mStartDate*ONE_DAY,mEndDate*ONE_DAY);
                    }
                }
            } catch (ParseException e) {
                // On a parse failure the dates, texts and arrows stay as they were and the
                // listener is not called.
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
            mTxtStart.setTextColor(mDateTextColor);
        }
    };

    /**
     * Receives the date string chosen for the end, mirroring the start callback but anchoring the
     * range on the end.
     */
    private DialogSelectionListener mEndSelectCallBack = new DialogSelectionListener(){

        @Override
        public void onSelected(DialogBean bean) {
            mTxtEnd.setTextColor(mDateTextColor);
            String dateStr = (String) bean.getObj();
            SimpleDateFormat sf = new SimpleDateFormat(mDateFromat);
            try {
                Date date = sf.parse(dateStr);
                // The day index is derived as in the start callback: the date's whole days since
                // the epoch. A date later than mMaxDate is reported through onSelectError and
                // nothing else changes.
                int dateLong = Long.valueOf((date.getTime() + sf.getTimeZone().getOffset(date.getTime())) / ONE_DAY).intValue();

                if(dateLong > mMaxDate){
                    if(mListener != null)
                        mListener.onSelectError();
                }else{
                    // An end chosen too far after start drags start forward to end - mMaxDaySpace.
                    // Example with a limit of 30: start 100 and a chosen 150 give start 120, end
                    // 150.
                    if((dateLong - mStartDate) >= mMaxDaySpace){
                        mStartDate = dateLong - mMaxDaySpace;
                        mEndDate = dateLong;
                    }else{
                        // An end chosen before start moves start down with it, giving a one-day
                        // range.
                        if(dateLong < mStartDate)
                            mStartDate = dateLong;
                        mEndDate = dateLong;
                    }
                    setDateSelect(mTxtStart,mStartDate);
                    setDateSelect(mTxtEnd,mEndDate);
                    mStartNext.setEnabled(mStartDate < mMaxDate);
                    mEndNext.setEnabled(mEndDate < mMaxDate);
                    if(mListener != null)
                        mListener.onDatePicker(mStartDate*ONE_DAY,mEndDate*ONE_DAY);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
            mTxtEnd.setTextColor(mDateTextColor);
        }
    };

    public CustomDatePicker(Context context) {
        super(context);
        init(null,0);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs,0);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    /**
     * Returns the same value as getStartDate, a day index rather than milliseconds.
     */
    public int getSelectDate(){
        return mStartDate;
    }


    /**
     * Takes day indexes and only redraws the texts; it does not refresh the next arrows' enabled
     * state or call the listener.
     */
    public void setSelectDate(int start,int end){
        mStartDate = start;
        mEndDate = end;
        setDateSelect(mTxtStart,mStartDate);
        setDateSelect(mTxtEnd,mEndDate);
    }

    public int getStartDate(){
        return mStartDate;
    }

    public int getEndDate(){
        return mEndDate;
    }



    /**
     * Order matters: the views must be found before initEvent wires them, and mDateFromat must be
     * read from the attributes before the first setDateSelect formats with it.
     */
    private void init(AttributeSet attrs,int defStyle){
        // Dates are held as whole days since the epoch, taking the integer quotient of the local
        // millisecond time. Today's index is the upper bound for both ends, and both start there.
        mMaxDate = Long.valueOf((System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis()))/ONE_DAY).intValue();
        mStartDate = mMaxDate;
        mEndDate = mMaxDate;
        // Inflated with no parent, so the root's XML layout params are dropped; addView at the end
        // supplies match-parent width and wrap-content height.
        RelativeLayout rlContainer = (RelativeLayout) View.inflate(getContext(), ComponentResources.Layout.custom_date_picker,null);
        mViewTimeStart = rlContainer.findViewById(ComponentResources.Id.view_start);
        mViewTimeEnd = rlContainer.findViewById(ComponentResources.Id.view_end);
        mViewDivider = rlContainer.findViewById(ComponentResources.Id.divider_view);

        mStartLast = (ImageView)mViewTimeStart.findViewById(ComponentResources.Id.btn_start_last);
        mStartNext = (ImageView)mViewTimeStart.findViewById(ComponentResources.Id.btn_start_next);

        mEndLast = (ImageView)mViewTimeEnd.findViewById(ComponentResources.Id.btn_end_last);
        mEndNext = (ImageView)mViewTimeEnd.findViewById(ComponentResources.Id.btn_end_next);

        mTxtStart = (TextView)mViewTimeStart.findViewById(ComponentResources.Id.txt_start);
        mTxtEnd = (TextView)mViewTimeEnd.findViewById(ComponentResources.Id.txt_end);

        mTxtDevideText = (TextView)mViewDivider.findViewById(ComponentResources.Id.divider_text);
        mDevideIcon = (ImageView) mViewDivider.findViewById(ComponentResources.Id.divider_icon);

        initEvent();

        //如果有属性，就赋值
        TypedArray a = getContext().obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.CustomDatePicker,defStyle,0);
        // Mode defaults to SINGLE; INVISIBLE rather than GONE keeps the hidden end panel's space
        // in the layout.
        mMode = a.getInt(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerMode,SINGLE);
        showArray = a.getBoolean(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerArray,true);
        if(mMode == SINGLE){
            mViewTimeEnd.setVisibility(INVISIBLE);
            mViewDivider.setVisibility(INVISIBLE);
        }else{
            mViewTimeEnd.setVisibility(VISIBLE);
            mViewDivider.setVisibility(VISIBLE);
            mViewTimeStart.setVisibility(VISIBLE);
        }
        if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerBackground)){
            Drawable drawable = a.getDrawable(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerBackground);
            // The same drawable instance goes to both panels; setBackground needs API 16, and
            // older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mViewTimeEnd.setBackground(drawable);
                mViewTimeStart.setBackground(drawable);
            } else {
                mViewTimeStart.setBackgroundDrawable(drawable);
                mViewTimeEnd.setBackgroundDrawable(drawable);
            }

        }
        // Divider text replaces the icon, but a divider image set below switches back to the icon,
        // so the image wins when both are given.
        if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideText)){
            mTxtDevideText = (TextView)mViewDivider.findViewById(ComponentResources.Id.divider_text);
            mTxtDevideText.setText(a.getString(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideText));
            mTxtDevideText.setVisibility(VISIBLE);
            mDevideIcon.setVisibility(GONE);
        }

        int devideColor = a.getColor(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideTextColor,DEFAULT_COLOR_DEVIDER_TEXT);
        mTxtDevideText.setTextColor(devideColor);

        if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideTextSize)){
            // The 14sp default is only a fallback for getDimension; the attribute value, already
            // in pixels, is what gets applied.
            float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,DEFAULT_COLOR_DEVIDER_SIZE , getContext().getResources().getDisplayMetrics());
            size = a.getDimension(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideTextSize,size);
            mTxtDevideText.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        }
        if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideImage)){
            mDevideIcon.setVisibility(VISIBLE);
            mDevideIcon.setImageDrawable(a.getDrawable(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDivideImage));
            mTxtDevideText.setVisibility(GONE);
        }

        if(showArray){
            if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerLeftIcon)){
                Drawable drawable = a.getDrawable(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerLeftIcon);
                mStartLast.setImageDrawable(drawable);
                mEndLast.setImageDrawable(drawable);
            }
            if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerRightIcon)){
                Drawable drawable = a.getDrawable(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerRightIcon);
                mEndNext.setImageDrawable(drawable);
                mStartNext.setImageDrawable(drawable);
            }
        }else{
            mStartLast.setVisibility(View.GONE);
            mEndLast.setVisibility(View.GONE);
            mStartNext.setVisibility(View.GONE);
            mEndNext.setVisibility(View.GONE);
        }


        mMaxDaySpace = a.getInt(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerMaxDaySpace,MAX_DAY_SPACE);
        if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerFormat)){
            mDateFromat = a.getString(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerFormat);
        }


        // Texts are drawn only now, after the format attribute may have replaced the default
        // pattern.
        setDateSelect(mTxtStart, mStartDate);
        setDateSelect(mTxtEnd, mEndDate);

        // Both dates start at mMaxDate, so both next arrows begin disabled.
        mStartNext.setEnabled(mStartDate < mMaxDate);
        mEndNext.setEnabled(mEndDate < mMaxDate);

        mDateTextColor = a.getColor(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDateTextColor,DEFAULT_COLOR_DEVIDER_TEXT);
        mTxtStart.setTextColor(mDateTextColor);
        mTxtEnd.setTextColor(mDateTextColor);
        if(a.hasValue(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDateTextSize)){
            float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,DEFAULT_COLOR_DEVIDER_SIZE , getContext().getResources().getDisplayMetrics());
            size = a.getDimension(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerDateTextSize,size);
            mTxtEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
            mTxtStart.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        }

        mTextHitColor = a.getColor(ComponentResources.ChartViewStyleable.CustomDatePicker_datePickerHitTextColor,HIT_COLOR);

        // All attribute reads must come before recycle, after which the TypedArray may not be
        // used.
        a.recycle();

        addView(rlContainer,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * Start views share mStartClicker and end views share mEndClicker; each listener branches on
     * the clicked view's id.
     */
    private void initEvent(){
        mTxtStart.setOnClickListener(mStartClicker);
        mStartNext.setOnClickListener(mStartClicker);
        mStartLast.setOnClickListener(mStartClicker);
        mTxtEnd.setOnClickListener(mEndClicker);
        mEndNext.setOnClickListener(mEndClicker);
        mEndLast.setOnClickListener(mEndClicker);
    }

    /**
     * Converts a day index back to epoch milliseconds and formats it with the current mDateFromat,
     * in UTC, where that day starts.
     */
    private String getDate(int date){
        // Formatting in UTC undoes the local offset added when the index was computed, so day *
        // ONE_DAY shows as that local calendar day.
        SimpleDateFormat sf = new SimpleDateFormat(mDateFromat);
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sf.format(new Date(date*ONE_DAY));
    }

    /**
     * The single point where a day index turns into displayed text, used by every path that
     * changes a date.
     */
    private void setDateSelect(TextView view,int date){
        view.setText(getDate(date));
    }



}
