/*
 * Shows the member header: a round avatar, a rank badge and a nickname, with taps leading to
 * settings, the member's rights page and the rank explanation. afterView looks up the four views
 * once. refreshUi gets the member info from CmsMemberData through getCmsMemberInfo. Only when that
 * info is present does it load the images, set the nickname and attach three click handlers that
 * capture it; otherwise the views keep what the previous bind left.
 */
package com.valnonia.cms.holder3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsMemberData;
import com.valnonia.core.bean.home.CmsMemberInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.glide.CircleBorderTransform;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc:会员头像信息
 */
public class MemberInfoViewHolder extends CMSBaseViewHolder {
    private ImageView headImage;
    private ImageView rankImage;
    private TextView nickNameText;
    private TextView rightsText;

    public MemberInfoViewHolder(ViewGroup parent) {
        super(parent,AppResources.layout.holder_member_view);
    }

    @Override
    protected void afterView(View convertView) {
        headImage = (ImageView) convertView.findViewById(AppResources.id.iv_head);
        rankImage = (ImageView) convertView.findViewById(AppResources.id.iv_member_rank);
        nickNameText = (TextView) convertView.findViewById(AppResources.id.tv_nick_name);
        rightsText = (TextView) convertView.findViewById(AppResources.id.tv_member_rights);
    }

    /**
     * Returns null unless the data is CmsMemberData with a non-null nested data object.
     */
    public CmsMemberInfo getCmsMemberInfo(CMSBaseMode cmsBaseMode) {
        CmsMemberInfo memberInfo = null;
        CmsMemberData memberData = null;
        if (cmsBaseMode instanceof CmsMemberData) {
            memberData = (CmsMemberData) cmsBaseMode;
            if (null != memberData) {
                if (null != memberData.getData()) {
                    memberInfo = memberData.getData().getCustomerMap();
                }
            }
        }
        return memberInfo;
    }

//======================================刷新UI==============================================//

    @Override
    protected void refreshUi(CMSBaseMode data,int position) {
        final CmsMemberInfo memberInfo = getCmsMemberInfo(data);
        if (null != memberInfo) {
            // The transform gets a border width argument of 2 and the gray_d8d8d8 colour;
            // user_default_head is the avatar placeholder passed to the loader.
            CircleBorderTransform circleBorderTransform = new CircleBorderTransform(icmsView.getContext(),
                    2, getColor(AppResources.color.gray_d8d8d8));
            ImageLoader.displayCicleImage(memberInfo.getCustomerHeadIconUrl(),
                    headImage, AppResources.Drawable2.user_default_head,circleBorderTransform);
            String curRankImage = memberInfo.getCustomerLevelIconUrl();
            ImageLoader.getDrawableRequestBuilder(curRankImage,rankImage);
            // A null or empty nickname falls back to a fixed placeholder text.
            if (!TextUtils.isEmpty(memberInfo.getCustomerNickName())){
                nickNameText.setText(memberInfo.getCustomerNickName());
            }else{
                nickNameText.setText("暂未设置昵称");
            }


            // The listeners are replaced on each bind, so a tap always uses the member info
            // captured by the latest bind that had one.
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    icmsView.startClass(getString(AppResources.string.SettingsActivity), null);
                }
            });

            rightsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens whatever target the member's CMS url field holds, with no extras.
                    icmsView.startClass(memberInfo.getCustomerCmsUrl(), null);
                }
            });

            rankImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // The service id is passed as an Object value under the key "serviceId".
                    map.put("serviceId", memberInfo.getServiceId());
                    icmsView.startClass(getString(AppResources.string.RankingExplainActivity), map);
                }
            });

        }
    }
}
