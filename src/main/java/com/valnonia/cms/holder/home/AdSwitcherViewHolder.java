/*
 * Rotates a list of ad items through two sliding ViewSwitchers, two items per step every 2000 ms,
 * and opens a news screen when a shown item links to one. refreshUi stores the list and schedules
 * the first SWITCH_MESSAGE. handleMessage fills both switchers starting at currentIndex, moves the
 * index forward two places with wraparound, and sends the message again. Attaching the first
 * switcher to a window restarts the cycle, and detaching it cancels the pending step. The click
 * listeners act on firstAd and secondAd, the items most recently written by handleMessage.
 */
package com.valnonia.cms.holder.home;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.AdBeans;
import com.valnonia.core.moduleBean.cms.home.AdItemBean;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class AdSwitcherViewHolder extends CMSBaseViewHolder implements View.OnClickListener
{
    /**
     * Handler message code for one rotation step; refreshUi and the attach listener check
     * hasMessages before sending it, so repeated binds or attaches don't stack extra timers.
     */
    private static final int SWITCH_MESSAGE = 100;
    private ArrayList<AdItemBean> adItems;
    /**
     * Index of the item the first switcher shows on the next step; each step moves it forward two
     * places and wraps to 0 after the last item.
     */
    private int currentIndex;
    private ViewSwitcher switcherOne;
    private ViewSwitcher switcherTwo;

    private View layoutOne;
    private TextView labelOne;
    private TextView contentOne;

    private View layoutTwo;
    private TextView labelTwo;
    private TextView contentTwo;

    /**
     * Items currently shown in the first and second switcher. handleMessage sets them and the
     * click listeners read them; they are null until the first step runs.
     */
    private AdItemBean firstAd;
    private AdItemBean secondAd;
    /**
     * Copied from the bound data on every refreshUi; a click sends tracking only when this is
     * non-null.
     */
    private String fieldId;

    public AdSwitcherViewHolder(ViewGroup itemView)
    {
        super(itemView, AppResources.layout.zalltopnews_view_item);
    }

    @Override
    protected void afterView(View itemView)
    {
        switcherOne = (ViewSwitcher) itemView.findViewById(AppResources.id.tsc_one);
        switcherTwo = (ViewSwitcher) itemView.findViewById(AppResources.id.tsc_two);

        // Each switcher gets a single inflated child holding a label and a content TextView;
        // handleMessage rewrites those views in place rather than adding new children.
        layoutOne = LayoutInflater.from(icmsView.getContext()).inflate(AppResources.layout.child_switcher_layout, null);
        labelOne = (TextView) layoutOne.findViewById(AppResources.id.tv_one_test);
        contentOne = (TextView) layoutOne.findViewById(AppResources.id.tv_two_test);
        switcherOne.addView(layoutOne);

        layoutTwo = LayoutInflater.from(icmsView.getContext()).inflate(AppResources.layout.child_switcher_layout, null);
        labelTwo = (TextView) layoutTwo.findViewById(AppResources.id.tv_one_test);
        contentTwo = (TextView) layoutTwo.findViewById(AppResources.id.tv_two_test);
        switcherTwo.addView(layoutTwo);

        // Both switchers share the same two Animation instances, so they slide in and out
        // together.
        Animation animOne = AnimationUtils.loadAnimation(icmsView.getContext(), AppResources.anim.slide_in_from_bottom);
        Animation animTwo = AnimationUtils.loadAnimation(icmsView.getContext(), AppResources.anim.slide_out_to_top);
        switcherOne.setInAnimation(animOne);
        switcherOne.setOutAnimation(animTwo);
        switcherTwo.setInAnimation(animOne);
        switcherTwo.setOutAnimation(animTwo);
        switcherOne.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                // Restarts the rotation when the row is attached again, but only if a non-empty
                // list was bound earlier and no step is already pending.
                if (StringUtils2.ListNotNull(adItems) && !handler.hasMessages(SWITCH_MESSAGE))
                {
                    handler.sendEmptyMessageDelayed(SWITCH_MESSAGE, 2000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                // Drops the pending step so nothing rotates while detached; the next attach or
                // refreshUi resumes from the current index.
                handler.removeMessages(SWITCH_MESSAGE);
            }
        });
        switcherOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(firstAd != null)
                {
                    String linkUrl = firstAd.getLinkUrl();
                    // Only links with this custom-scheme prefix are handled; any other link, or a
                    // null one, makes the click do nothing.
                    if (linkUrl != null && linkUrl.startsWith("valnonia://zallNews?"))
                    {
                        // A matching link without a newsId parameter returns before both
                        // navigation and tracking.
                        String newsId = newsIdOf(linkUrl);
                        if (newsId == null)
                        {
                            return;
                        }
                        HashMap hs = new HashMap();
                        hs.put("newsId",newsId);
                        icmsView.startClass(icmsView.getContext().getString(AppResources.string.MTopNewsActivity), hs);

                        // The event uses fixed model and field IDs rather than fieldId itself;
                        // fieldId only decides whether the event is sent.
                        if(fieldId != null)
                        {
                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_ZALL_TITLE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_ZALL_TITLE), 0);
                        }
                    }
                }

            }
        });
        switcherTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (secondAd != null)
                {
                    String linkUrl = secondAd.getLinkUrl();
                    if (linkUrl != null && linkUrl.startsWith("valnonia://zallNews?"))
                    {
                        String newsId = newsIdOf(linkUrl);
                        if (newsId == null)
                        {
                            return;
                        }
                        HashMap hs = new HashMap();
                        hs.put("newsId", newsId);
                        icmsView.startClass(icmsView.getContext().getString(AppResources.string.MTopNewsActivity), hs);
                        if(fieldId != null)
                        {
                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_ZALL_TITLE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_ZALL_TITLE), 0);
                        }
                    }
                }

            }

        });
    }
    /**
     * Returns the ads of an AdBeans, or null for any other model type, which refreshUi treats the
     * same as an empty list.
     */
    public ArrayList<AdItemBean> getAdItemBeanList(CMSBaseMode data)
    {
        ArrayList<AdItemBean> result = null;
        if (data instanceof AdBeans)
        {
            result = ((AdBeans) data).getAds();
        }
        return result;
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position)
    {
        if (data != null)
        {
            ArrayList<AdItemBean> results = getAdItemBeanList(data);
            fieldId = data.getFieldId();
            // An empty or missing list keeps the previous adItems and index, so the switchers go
            // on showing the old items.
            if (StringUtils2.ListNotNull(results))
            {
                adItems = results;
                currentIndex = 0;
                // Rebinding resets currentIndex to 0, but a step that is already pending is kept
                // rather than restarted, so the new list first appears at that step's scheduled
                // time.
                if (!handler.hasMessages(SWITCH_MESSAGE))
                {
                    handler.sendEmptyMessageDelayed(SWITCH_MESSAGE, 2000);
                }
            }
        }

    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case SWITCH_MESSAGE:
                // Show the next two ads, one per switcher, then schedule the next rotation
                if (adItems != null && adItems.size() > 0)
                {
                    // Worked example with items A, B, C and currentIndex 0: the first switcher
                    // shows A and the index becomes 1, the second shows B and the index becomes 2.
                    // On the next step the first shows C and the index wraps to 0, then the second
                    // shows A and the index ends at 1.
                    AdItemBean adOne = adItems.get(currentIndex);
                    if (adOne != null)
                    {
                        if (StringUtils2.StringNotNull(adOne.getAdvLabel()))
                        {
                            labelOne.setVisibility(View.VISIBLE);
                            labelOne.setText(adOne.getAdvLabel());
                        } else
                        {
                            labelOne.setVisibility(View.GONE);
                        }
                        contentOne.setText(adOne.getContent());
                    }
                    try
                    {
                        firstAd = adItems.get(currentIndex);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // With a single item the index stays 0, so both switchers show the same item.
                    if (currentIndex < adItems.size() - 1)
                    {
                        currentIndex++;
                    } else
                    {
                        currentIndex = 0;
                    }
                    AdItemBean adTwo = adItems.get(currentIndex);
                    if (adTwo != null)
                    {
                        if (StringUtils2.StringNotNull(adTwo.getAdvLabel()))
                        {
                            labelTwo.setVisibility(View.VISIBLE);
                            labelTwo.setText(adTwo.getAdvLabel());
                        } else
                        {
                            labelTwo.setVisibility(View.GONE);
                        }
                        contentTwo.setText(adTwo.getContent());
                    }
                    try
                    {
                        secondAd = adItems.get(currentIndex);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    if (currentIndex < adItems.size() - 1)
                    {
                        currentIndex++;
                    } else
                    {
                        currentIndex = 0;
                    }
                    // The message is re-sent unconditionally, so rotation continues until the list
                    // is empty or the row leaves the window.
                    switcherOne.setDisplayedChild(0);
                    switcherTwo.setDisplayedChild(0);
                    handler.sendEmptyMessageDelayed(SWITCH_MESSAGE, 2000);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Takes the query after the prefix, splits it on "&" and returns the first "newsId=" value as
     * is, with no URL decoding. For "prefix?a=1&newsId=42" it returns "42", for "prefix?newsId="
     * an empty string, and null when no parameter matches. The input must start with the prefix,
     * which both click listeners check first.
     */
    private static String newsIdOf(String linkUrl)
    {
        String query = linkUrl.substring("valnonia://zallNews?".length());
        for (String param : query.split("&"))
        {
            if (param.startsWith("newsId="))
            {
                return param.substring("newsId=".length());
            }
        }
        return null;
    }

    /**
     * Clicks are handled by the two listeners set in afterView; this holder-level callback has an
     * empty body.
     */
    @Override
    public void onClick(View v)
    {
    }

}
