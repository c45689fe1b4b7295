/*
 * Shows a title and scrolls through an array of HTML strings in two TextSwitchers, advancing both
 * every 2000 ms. refreshUi takes the title and array from a CMSEcospherePlatformTradeDynamic
 * model, resets the shared index and starts one self-repeating handler message. Each message fills
 * the first switcher and then the second from consecutive entries, so the pair moves two entries
 * per step. The attach listener on the first switcher stops the loop when it leaves the window and
 * restarts it on return.
 */
package com.valnonia.cms.ecosphere2;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSEcospherePlatformTradeDynamic;
import com.valnonia.core.bean.ecosphere.EcosphereDataPlatformTradeDynamic;

public class TradeDynamicViewHolder extends CMSBaseViewHolder implements View.OnClickListener{

		private  TextSwitcher switcherOne;
       private  TextSwitcher switcherTwo;
       /**
        * Array shared by refreshUi and the handler; a null entry leaves that switcher's current
        * text in place.
        */
       String []investList;

        private TextView titleView;

        public TradeDynamicViewHolder(ViewGroup parent) {
                super(parent, AppResources.layout.transaction_dynamics_layout );
            }

        /**
         * Read in afterView before the factories run, since every text view they build uses it.
         */
        private  int textColor;


        @Override
        protected void afterView(View view) {
                textColor=getColor(AppResources.color.black_666666);
                titleView = (TextView) view.findViewById(AppResources.id.tv_titel);
                switcherOne = (TextSwitcher) view.findViewById(AppResources.id.tsc_one);
                switcherTwo = (TextSwitcher) view.findViewById(AppResources.id.tsc_two);
                // One pair of animations is shared by both switchers.
                Animation animIn = AnimationUtils.loadAnimation(icmsView.getContext(), AppResources.anim.slide_in_from_bottom);
                Animation animOut = AnimationUtils.loadAnimation(icmsView.getContext(), AppResources.anim.slide_out_to_top);

                switcherOne.setInAnimation(animIn);
                switcherOne.setOutAnimation(animOut);
                switcherTwo.setInAnimation(animIn);
                switcherTwo.setOutAnimation(animOut);

                switcherOne.setOnClickListener(this);
                switcherTwo.setOnClickListener(this);
                // Only the first switcher's attach state drives the loop; both switchers share one
                // handler and one message.
                switcherOne.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                                if(null!=investList&&investList.length!=0&&!handler.hasMessages(MSG_SCROLL_DYNAMIC)){
                                        handler.sendEmptyMessageDelayed(MSG_SCROLL_DYNAMIC, 2000);
                                    }
                            }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                                handler.removeMessages(MSG_SCROLL_DYNAMIC);
                            }
                    });
                // Both factories build the same single-line, end-ellipsized 12 sp text views.
                switcherOne.setFactory(new ViewSwitcher.ViewFactory() {
                        @Override
                        public View makeView() {
                                TextView t = new TextView(icmsView.getContext());
                                t.setGravity(Gravity.CENTER_VERTICAL);
                                t.setTextSize(12);
                                t.setTextColor(textColor);
                                t.setSingleLine(true);
                                t.setEllipsize(TextUtils.TruncateAt.END);
                                return t;
                            }

                    });

                switcherTwo.setFactory(new ViewSwitcher.ViewFactory() {
                        @Override
                        public View makeView() {
                                TextView t = new TextView(icmsView.getContext());
                                t.setGravity(Gravity.CENTER_VERTICAL);
                                t.setTextSize(12);
                                t.setTextColor(textColor);
                                t.setSingleLine(true);
                                t.setEllipsize(TextUtils.TruncateAt.END);
                                return t;
                            }

                    });



            }


    /**
     * Null for any other model type; the data itself may also be null, which refreshUi checks.
     */
    public EcosphereDataPlatformTradeDynamic getEcosphereDataPlatformTradeDynamic(CMSBaseMode mode) {
            if(mode instanceof CMSEcospherePlatformTradeDynamic) {
                    return ((CMSEcospherePlatformTradeDynamic)mode).getData();
                }
            return null;
        }

        @Override
        protected void refreshUi(CMSBaseMode object, int position) {

                EcosphereDataPlatformTradeDynamic ecosphereDataPlatformTradeDynamic = getEcosphereDataPlatformTradeDynamic(object);
            if(ecosphereDataPlatformTradeDynamic != null) {
                    investList = ecosphereDataPlatformTradeDynamic.getInvestList();
                    titleView.setText(ecosphereDataPlatformTradeDynamic.getTitle());
                    titleView.getPaint().setFakeBoldText(true);
                    // The index restarts at 0 for each new model, so the first pair shown is
                    // entries 0 and 1. A null or empty array leaves any queued message in place,
                    // but the handler then stops posting on its next run.
                    index = 0;
                    if(null!=investList&&investList.length!=0){
                            // The hasMessages check keeps a single loop; a second chain would move
                            // the index four entries per interval.
                            if(!handler.hasMessages(MSG_SCROLL_DYNAMIC)){
                                    handler.sendEmptyMessageDelayed(MSG_SCROLL_DYNAMIC, 2000);
                                }
                        }
                }
        }

        private static final int MSG_SCROLL_DYNAMIC = 1101;
        private int index;
        /**
         * Bound to the Looper of the thread that constructs the holder, since no Looper is passed.
         */
        protected Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        switch (msg.what) {
                                case MSG_SCROLL_DYNAMIC:
                                        // Each pass uses index for the first switcher, advances it
                                        // with wrap, uses it for the second switcher and advances
                                        // it again. For 3 entries the pairs go (0,1), (2,0),
                                        // (1,2), then repeat; for 1 entry both switchers show
                                        // entry 0.
                                        if (null != investList && investList.length > 0) {
                                                String infoOne = investList[index];
                                                if (null != infoOne) {
                                                        // Html.fromHtml turns markup in the entry into
                                                        // styled text.
                                                        switcherOne.setText(Html.fromHtml(infoOne));
                                                    }
                                                if (index < investList.length - 1) {
                                                        index++;
                                                    } else {
                                                        index = 0;
                                                   }
                                                String infoTwo = investList[index];
                                                if (null != infoTwo) {
                                                        switcherTwo.setText(Html.fromHtml(infoTwo));
                                                    }
                                                if (index < investList.length - 1) {
                                                        index++;
                                                } else {
                                                        index = 0;
                                              }

                                                // Reposting here keeps the loop alive; it ends only
                                                // when the array is null or empty or the detach
                                                // listener removes the message.
                                                handler.sendEmptyMessageDelayed(MSG_SCROLL_DYNAMIC, 2000);
                                            }

                                        break;

                                default:
                                        break;
                            }
                    }
            };

        @Override
        public void onClick(View v) {

            }
    }
