/*
 * Cycles a list of strings through a TextSwitcher with slide animations, showing a new one every
 * 2000 ms. refreshUi stores the list from a CMSEcosphereHorizontalScroll model and starts a
 * self-repeating message on the handler. Each message shows the string at index, advances the
 * index and posts the next message. An attach listener pauses the loop when the switcher leaves
 * the window and restarts it on return, provided a list is held.
 */
package com.valnonia.cms.ecosphere2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.valnonia.cms.bean.CMSEcosphereHorizontalScroll;
import com.valnonia.core.bean.ecosphere.EcosphereDataHorizontalScroll;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class TextSwitchViewHolder extends CMSBaseViewHolder{
		private TextSwitcher switcher;
		private ArrayList<String> infoList;
		/**
		 * Position of the next string to show; it is reset to 0 whenever a new non-empty list
		 * arrives.
		 */
		private int index;
		private int textColor;
		
		@Override
        protected void refreshUi(CMSBaseMode object, int position) {
			ArrayList<String> dataList = getInfoList(object);
			// A null or empty list keeps the previous list and its loop running.
			if(StringUtils2.ListNotNull(dataList)){
				infoList = dataList;
				index = 0;
				// The hasMessages check keeps one loop at a time; without it, each bind would
				// start another chain and the index would advance several times per interval.
				if(!handler.hasMessages(MSG_SWITCH_TEXT)){
					handler.sendEmptyMessageDelayed(MSG_SWITCH_TEXT, 2000);
				}
			}
        }

	public ArrayList<String> getInfoList(CMSBaseMode object) {
		if(object instanceof CMSEcosphereHorizontalScroll){
			EcosphereDataHorizontalScroll data = ((CMSEcosphereHorizontalScroll)object).getData();
			if(data != null){
				return data.getInfoList();
			}
		}
		return null;
	}

	public TextSwitchViewHolder(ViewGroup parent) {
		super(parent, AppResources.layout.metal_textswith );
	}

		@Override
		protected void afterView(View view) {
			final Context context = getIcmsView().getContext();
			// The color is read before setFactory, because makeView uses it for every text view it
			// builds.
			textColor=context.getResources().getColor(AppResources.color.color_orange);
			switcher = (TextSwitcher) view.findViewById(AppResources.id.tv_switch);
			Animation animIn = AnimationUtils.loadAnimation(context, AppResources.anim.slide_in_from_bottom);
			Animation animOut = AnimationUtils.loadAnimation(context, AppResources.anim.slide_out_to_top);
			switcher.setInAnimation(animIn);
			switcher.setOutAnimation(animOut);
			switcher.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					if(StringUtils2.ListNotNull(infoList) && !handler.hasMessages(MSG_SWITCH_TEXT)){
						handler.sendEmptyMessageDelayed(MSG_SWITCH_TEXT, 2000);
					}
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					handler.removeMessages(MSG_SWITCH_TEXT);
				}
			});
			switcher.setFactory(new ViewSwitcher.ViewFactory() { 
                @Override  
                public View makeView() { 
                        TextView t = new TextView(context); 
                        t.setGravity(Gravity.CENTER_VERTICAL); 
                        t.setTextSize(14);  
                        t.setTextColor(textColor);  
                        t.setSingleLine(true);
					t.setEllipsize(TextUtils.TruncateAt.END);
						return t; 
                } 
		
		});
	}

		private static final int MSG_SWITCH_TEXT = 10010;
		/**
		 * Created at construction on the Looper of the constructing thread, since no Looper is
		 * passed.
		 */
		protected Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case MSG_SWITCH_TEXT:
						if(StringUtils2.ListNotNull(infoList)){
							switcher.setText(infoList.get(index));
							// Wraps to 0 after the last string: for 3 strings the texts go 0, 1,
							// 2, 0 and so on.
							if(index < infoList.size() - 1){
								index++;
							}else{
								index = 0;
							}
							handler.sendEmptyMessageDelayed(MSG_SWITCH_TEXT, 2000);
						}
						break;

					default:
						break;
				}
			}
		};
	}
