/*
 * Shows a user's header card: avatar, name, identity icons, two count fields and title buttons,
 * with buyer or seller wording and backgrounds. setUserInfo with a type and status picks the buyer
 * or seller layout, setUserInfo with a profile loads the avatar and name for that type, and
 * setAuthenticationStatus sets the left title button text. Every button click goes to a single
 * UserInfoClickListener, which may be null. The two setUserInfo overloads change separate views,
 * so a full refresh calls both.
 */
package com.valnonia.ui.mime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.store.my.widget.UserInfoClickListener;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

/***
 * 用户信息
 */
public class UserInfoView extends LinearLayout implements View.OnClickListener {

	private CircleImageView userImage;
	//用户的身份
	private ImageView userTypeImage;
	//用户的类型
	private TextView userTypeDesc;
	//用户的姓名
	private TextView userName;

	private LinearLayout bgView;

	private View rightView, shareView;

	// 用户设置
	private TextView settingButton;
	// 认证申请
	private View changeUserTypeButton;
	// 标题右侧按钮
	private View titleRightButton;
	// 认证申请文字
	private TextView titleLeftText;
	// 收藏(左)
	private TextView collectLeftText;
	// 收藏(右)
	private TextView collectRightText;
	//收藏的数量（左）
	private TextView collectCountLeft;
	//收藏的数量（右）
	private TextView collectCountRight;
	//认证图标
	private ImageView titleLeftIcon;
	// 会员图标
	private ImageView nameIcon;

	private UserInfoClickListener titleClickListener;

	public void setOnTitleClick(UserInfoClickListener titleClickListener) {
		this.titleClickListener = titleClickListener;
	}

	public UserInfoView(Context context) {
		super(context);
		initView();
	}

	public UserInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public UserInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Some views are looked up inside the title buttons rather than in the inflated root, so those
	 * ids only need to be unique within their button.
	 */
	private void initView() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		View baseview = View.inflate(getContext(), R.layout.widget_user_info, null);

		bgView = (LinearLayout) baseview.findViewById(R.id.view_bg);
		changeUserTypeButton = baseview.findViewById(R.id.btn_change_user_type);
		titleRightButton = baseview.findViewById(R.id.btn_title_right);

		titleLeftIcon = (ImageView) changeUserTypeButton.findViewById(R.id.title_left_icon);

		rightView = titleRightButton.findViewById(R.id.right_view);

		shareView = titleRightButton.findViewById(R.id.share_view);

		titleLeftText = (TextView) changeUserTypeButton.findViewById(R.id.title_left_text);
		userImage = (CircleImageView) baseview.findViewById(R.id.user_img);

		collectLeftText = (TextView) baseview.findViewById(R.id.txt_collect_left);
		collectCountLeft = (TextView) baseview.findViewById(R.id.txt_collect_count_left);

		collectRightText = (TextView) baseview.findViewById(R.id.txt_collect_right);
		collectCountRight = (TextView) baseview.findViewById(R.id.txt_collect_count_right);

		userName = (TextView) baseview.findViewById(R.id.txt_user_name);

		settingButton = (TextView) baseview.findViewById(R.id.btn_user_setting);

		userTypeImage = (ImageView) baseview.findViewById(R.id.user_type_image);
		userTypeDesc = (TextView) baseview.findViewById(R.id.user_type_desc);

		nameIcon = (ImageView) baseview.findViewById(R.id.name_icon);

		changeUserTypeButton.setOnClickListener(this);
		titleRightButton.setOnClickListener(this);

		baseview.findViewById(R.id.btn_user_setting).setOnClickListener(this);
		baseview.findViewById(R.id.btn_show_collect_product).setOnClickListener(this);
		baseview.findViewById(R.id.btn_show_collect_product_store).setOnClickListener(this);

		addView(baseview, params);
	}

	public void setUserTypeImage(int res) {
		userTypeImage.setImageResource(res);
	}

	public CircleImageView getUserImage() {
		return userImage;
	}

	/**
	 * PASSED and FINISH both show a switch label that depends on the user type, NOT_PASSED and IN
	 * both show "我的认证", and NONE shows the join prompt. A type that is neither BUY nor SELL leaves
	 * the text unchanged, and the button is made visible in every case.
	 */
	public void setAuthenticationStatus(UserTypeEnum userTypeEnum, AuthenticationStatus authenticationStatus) {
		if (authenticationStatus == AuthenticationStatus.PASSED) {
			if (userTypeEnum == UserTypeEnum.BUY) {
				titleLeftText.setText("切换为卖家");
			} else if (userTypeEnum == UserTypeEnum.SELL) {
				titleLeftText.setText("切换为买家");
			}
		} else if (authenticationStatus == AuthenticationStatus.NOT_PASSED) {
			titleLeftText.setText("我的认证");
		} else if (authenticationStatus == AuthenticationStatus.NONE) {
			titleLeftText.setText("申请入驻云市场");
		} else if (authenticationStatus == AuthenticationStatus.FINISH) {
			// 完善资料
			if (userTypeEnum == UserTypeEnum.BUY) {
				titleLeftText.setText("切换为卖家");
			} else if (userTypeEnum == UserTypeEnum.SELL) {
				titleLeftText.setText("切换为买家");
			}
		} else if (authenticationStatus == AuthenticationStatus.IN) {
			// 认证中
			titleLeftText.setText("我的认证");
		}

		changeUserTypeButton.setVisibility(View.VISIBLE);
	}

	/***
	 * 设置用户信息
	 */
	public void setUserInfo(UserTypeEnum userTypeEnum, AuthenticationStatus authenticationStatus) {
		// Any type other than BUY, including null, gets the seller layout.
		if (userTypeEnum == UserTypeEnum.BUY) {
			applyBuyerLayout(authenticationStatus);
		} else {
			applySellerLayout(authenticationStatus);
		}
	}

	/**
	 * A null profile changes nothing. Each avatar URL goes through ImageUrlUtils.addImageSize with
	 * 140, and user_default_head comes from the display options.
	 */
	public void setUserInfo(UserTypeEnum userTypeEnum, UserInfo pProfile) {
		if (pProfile != null) {
			DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.user_default_head);
			if (userTypeEnum == UserTypeEnum.BUY) {
				ImageLoader.getInstance().displayImage(ImageUrlUtils.addImageSize(pProfile.getBuyerLogo(), 140),
						userImage, options);
			} else if (userTypeEnum == UserTypeEnum.SELL) {
				ImageLoader.getInstance().displayImage(
						ImageUrlUtils.addImageSize(pProfile.getSellerLogo(),140), userImage, options);
			}

			if (userTypeEnum == UserTypeEnum.BUY) {
				userName.setText(pProfile.getName());
			} else {
				userName.setText(pProfile.getStallsName());
			}

			if (userTypeEnum == UserTypeEnum.BUY) {
				nameIcon.setVisibility(View.GONE);
			} else {
				// The badge appears only when getVip() returns exactly 1.
				if (pProfile.getVip() == 1) {
					nameIcon.setImageResource(R.drawable.icon_cheng);
					nameIcon.setVisibility(View.VISIBLE);
				} else {
					nameIcon.setVisibility(View.GONE);
				}
			}

			if (userTypeEnum == UserTypeEnum.SELL) {
				// This branch only makes the description visible; nothing in this class hides it
				// again.
				if (1 == pProfile.getIsSupplyProxy()) {
					userTypeDesc.setVisibility(View.VISIBLE);
				}
			}

			// The icon follows the buyer certification status for both user types: exactly 3
			// selects icon_attestation, and any other value selects icon_unautherized.
			if (pProfile.getBuyerCertificationStatus() == 3) {
				userTypeImage.setImageResource(R.drawable.icon_attestation);
			} else {
				userTypeImage.setImageResource(R.drawable.icon_unautherized);
			}
		}
	}

	public void setTitleLeftText(String title) {
		titleLeftText.setText(title);
	}

	/***
	 * 设置收藏左
	 */
	public void setCollectCountLeft(int text) {
		collectCountLeft.setText(String.valueOf(text));
	}

	/***
	 * 收藏右
	 */
	public void setCollectCountRight(int text) {
		collectCountRight.setText(String.valueOf(text));
	}

	/**
	 * The buyer layout turns on the message area and the identity icon; neither layout turns off
	 * what the other one turned on.
	 */
	private void applyBuyerLayout(AuthenticationStatus authenticationStatus) {
		titleRightButton.setVisibility(View.VISIBLE);
		bgView.setBackgroundResource(R.drawable.assisant_buyer_bg);
		settingButton.setText("个人设置");
		rightView.setVisibility(View.VISIBLE);
		titleRightButton.setVisibility(View.VISIBLE);
		userTypeImage.setVisibility(View.VISIBLE);

		collectLeftText.setText("商品收藏");
		collectRightText.setText("档口收藏");
	}

	/**
	 * visibility is passed through unchanged, so callers give View.VISIBLE, INVISIBLE or GONE.
	 */
	public void showMessageHit(int visibility) {
		View reddote_message = rightView.findViewById(R.id.red_dot2);
		reddote_message.setVisibility(visibility);
	}

	private void applySellerLayout(AuthenticationStatus authenticationStatus) {
		titleRightButton.setVisibility(View.VISIBLE);
		shareView.setVisibility(View.VISIBLE);
		bgView.setBackgroundResource(R.drawable.assisant_seller_bg);
		settingButton.setText("查看我的店铺");
		collectLeftText.setText("全部商品");
		collectRightText.setText("新品上架");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.btn_show_collect_product_store) {
			if (titleClickListener != null) {
				titleClickListener.onCollectClickRight();
			}
		}

		if (id == R.id.btn_show_collect_product) {
			if (titleClickListener != null) {
				titleClickListener.onCollectClickLeft();
			}
		}

		if (id == R.id.btn_user_setting) {
			if (titleClickListener != null) {
				titleClickListener.onUserInfoClick();
			}
		}

		if (id == R.id.btn_change_user_type) {
			if (titleClickListener != null) {
				titleClickListener.titleClickLeft();
			}
		}

		if (id == R.id.btn_title_right) {
			if (titleClickListener != null) {
				titleClickListener.titleClickRight();
			}
		}
	}
}
