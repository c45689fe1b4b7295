/*
 * Wraps the UMeng share SDK: the share methods put a text, image, web link, music or video payload
 * into a ShareAction with a platform and listener and start it. The doCustomShare and
 * doCustomCMSShare methods show a ShareDialog and map the clicked view id to WeChat, WeChat
 * Moments, QQ or Sina, in some variants logging a ValnoNiaTracker click first. ShareCallback is
 * the listener used by the overloads that take none; it shows a loading dialog while sharing and a
 * toast on the outcome. The getImageIcon overloads turn a URL, drawable id, bitmap or file into a
 * thumbnail and fall back to the app logo.
 */
package com.valnonia.core.utils;

import com.melnotix.architecture.tracker.utils.LogUtil;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.SocializeUtils;
import com.valnonia.core.R;
import com.valnonia.core.bean.ShareParams;
import com.valnonia.core.dialog.LoadingDialog;
import com.valnonia.core.dialog.ShareDialog;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.ui.PosterShareView;

import java.io.File;

public class ShareHelper {

	public static ShareHelper getInstance() {
		return SingletonHolder.instance;
	}

	private ShareHelper() {
	}

	/**
	 * mWeixinCircle is passed straight to setPlatform, so it selects whatever platform the caller
	 * gives. umShareListener receives the SDK's start, result, error and cancel callbacks.
	 */
	public void shareText(Activity activity, String content,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		new ShareAction(activity).withText(content)
				.setPlatform(mWeixinCircle).setCallback(umShareListener)
				.share();
	}

	public void shareImage(Activity activity, UMImage image,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		new ShareAction(activity).withMedia(image).setPlatform(mWeixinCircle)
				.setCallback(umShareListener).share();
	}

	/**
	 * 分享链接
	 *
	 * @param activity
	 * @param shareParams
	 * @param mWeixinCircle
	 */
	public void shareUMWeb(Activity activity, ShareParams shareParams,
			SHARE_MEDIA mWeixinCircle) {
		// Reads the URL, title, content, thumbnail and listener from shareParams, which must not
		// be null. The values go to UMWeb unchecked, so a null thumbnail is not replaced by the
		// logo here.
		UMWeb web = new UMWeb(shareParams.getUrl());
		web.setTitle(shareParams.getTitle());//标题
		web.setThumb(shareParams.getUmImage());  //缩略图
		web.setDescription(shareParams.getContent());//描述
		new ShareAction(activity).withMedia(web).setPlatform(mWeixinCircle)
				.setCallback(shareParams.getListener()).share();
	}

	/**
	 * 分享链接
	 *
	 * @param activity
	 * @param url
	 * @param title
	 * @param content
	 * @param umImage
	 * @param mWeixinCircle
	 * @param umShareListener
	 */
	public static void shareUMWeb(Activity activity, String url,
			String title, String content, UMImage umImage,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		// Same as the ShareParams version but with explicit arguments. Being static, it is the
		// overload the dialog handlers below reach when they pass a UMImage and a ShareCallback.
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		web.setThumb(umImage);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(activity).withMedia(web).setPlatform(mWeixinCircle)
				.setCallback(umShareListener).share();
	}


	/**
	 * Resolves the thumbnail through getImageIcon first, so a null or empty iconUrl, or a URL the
	 * UMImage constructor rejects, still produces the logo thumbnail.
	 */
	public static void shareUMWeb(Activity activity, String url,
			String title, String content, String iconUrl,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		UMImage image = getImageIcon(activity, iconUrl); //缩略图
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(activity).withMedia(web).setPlatform(mWeixinCircle)
				.setCallback(umShareListener).share();
	}

	/**
	 * An icon of 0 or below is replaced by the logo drawable via getImageIcon.
	 */
	public static void shareUMWeb(Activity activity, String url,
			String title, String content, @DrawableRes int icon,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		UMImage image = getImageIcon(activity, icon); //缩略图
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(activity).withMedia(web).setPlatform(mWeixinCircle)
				.setCallback(umShareListener).share();
	}

	/**
	 * A null bitmap falls back to the logo via getImageIcon.
	 */
	public static void shareUMWeb(Activity activity, String url,
			String title, String content, Bitmap bitmap,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		UMImage image = getImageIcon(activity, bitmap); //缩略图
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(activity).withMedia(web).setPlatform(mWeixinCircle)
				.setCallback(umShareListener).share();
	}

	/**
	 * A null file falls back to the logo via getImageIcon; whether the file exists is not checked
	 * here.
	 */
	public static void shareUMWeb(Activity activity, String url,
			String title, String content, File file,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		UMImage image = getImageIcon(activity, file); //缩略图
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(activity).withMedia(web).setPlatform(mWeixinCircle)
				.setCallback(umShareListener).share();
	}

	/**
	 * Every branch yields a UMImage. An empty or null iconUrl uses the logo drawable directly, and
	 * an exception while building the URL image is printed and also replaced by the logo, so
	 * callers never receive null.
	 */
	public static UMImage getImageIcon(Activity activity, String iconUrl) {
		UMImage image;
		if (!TextUtils.isEmpty(iconUrl)) {
			try {
				image = new UMImage(activity, iconUrl);
			} catch (Exception e) {
				e.printStackTrace();
				image = new UMImage(activity, R.drawable.zhuoegoulogo);
			}
		} else {
			image = new UMImage(activity, R.drawable.zhuoegoulogo);
		}
		return image;
	}

	public static UMImage getImageIcon(Activity activity, @DrawableRes int icon) {
		UMImage image;
		// Resource ids are positive, so 0 or a negative value goes straight to the logo without
		// trying the constructor.
		if (icon > 0) {
			try {
				image = new UMImage(activity, icon);
			} catch (Exception e) {
				e.printStackTrace();
				image = new UMImage(activity, R.drawable.zhuoegoulogo);
			}
		} else {
			image = new UMImage(activity, R.drawable.zhuoegoulogo);
		}
		return image;
	}

	public static UMImage getImageIcon(Activity activity, Bitmap bitmap) {
		UMImage image;
		if (bitmap != null) {
			try {
				image = new UMImage(activity, bitmap);
			} catch (Exception e) {
				e.printStackTrace();
				image = new UMImage(activity, R.drawable.zhuoegoulogo);
			}
		} else {
			image = new UMImage(activity, R.drawable.zhuoegoulogo);
		}
		return image;
	}

	public static UMImage getImageIcon(Activity activity, File file) {
		UMImage image;
		if (file != null) {
			try {
				image = new UMImage(activity, file);
			} catch (Exception e) {
				e.printStackTrace();
				image = new UMImage(activity, R.drawable.zhuoegoulogo);
			}
		} else {
			image = new UMImage(activity, R.drawable.zhuoegoulogo);
		}
		return image;
	}

	/**
	 * Instance overload with no listener argument. The anonymous ShareCallback only calls super,
	 * so the result is the standard loading dialog and the success, failure or cancel toasts.
	 */
	public void shareUMWeb(Activity activity, String url, String title,
			String content, UMImage umImage, SHARE_MEDIA platform) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		web.setThumb(umImage);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(activity)
				.withMedia(web).setPlatform(platform)
				.setCallback(new ShareCallback(activity) {
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						super.onResult(share_media);
					}

					@Override
					public void onError(SHARE_MEDIA share_media, Throwable throwable) {
						super.onError(share_media, throwable);
					}

				})
				.share();
	}

	/**
	 * 分享音乐
	 * @param activity
	 * @param musicUrl
	 * @param targetUrl
	 * @param title
	 * @param content
	 * @param umImage
	 * @param mWeixinCircle
	 * @param umShareListener
	 */
	public void shareMusic(Activity activity, String musicUrl,String targetUrl,
			String title, String content, UMImage umImage,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener) {
		UMusic music = new UMusic(musicUrl);
		music.setTitle(title);//标题
		music.setThumb(umImage);  //缩略图
		music.setDescription(content);//描述
		// targetUrl is stored separately from musicUrl, which is the media given to the UMusic
		// constructor.
		music.setmTargetUrl(targetUrl);
		new ShareAction(activity).withMedia(music)
				.setPlatform(mWeixinCircle).setCallback(umShareListener)
				.share();
	}

	/**
	 * 分享视频
	 * @param activity
	 * @param videoUrl
	 * @param title
	 * @param content
	 * @param umImage
	 * @param mWeixinCircle
	 * @param umShareListener
	 */
	public void shareVideo(Activity activity,String videoUrl,
			String title, String content, UMImage umImage,
			SHARE_MEDIA mWeixinCircle, UMShareListener umShareListener ){
		// Unlike shareMusic, no target URL is set; the video URL given to the constructor is the
		// only link.
		UMVideo umVideo = new UMVideo(videoUrl);
		umVideo.setThumb(umImage);
		umVideo.setTitle(title);
		umVideo.setDescription(content);
		new ShareAction(activity).withMedia(umVideo)
				.setPlatform(mWeixinCircle).setCallback(umShareListener)
				.share();
	}

	/**
	 * Maps a platform to a short tag: WEIXIN gives "hy", WEIXIN_CIRCLE "pyq", SINA "sina" and QQ
	 * "qq". A null platform gives an empty string, and any other constant gives its toString text
	 * through concatenation with an empty string.
	 */
	public static String getShareTag(SHARE_MEDIA share_middle) {
		String tag = "";
		if (share_middle == null) {
			tag = "";
		} else if (share_middle.equals(SHARE_MEDIA.WEIXIN)) {
			tag = "hy";
		} else if (share_middle.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
			tag = "pyq";
		} else if (share_middle.equals(SHARE_MEDIA.SINA)) {
			tag = "sina";
		} else if (share_middle.equals(SHARE_MEDIA.QQ)) {
			tag = "qq";
		} else {
			tag = share_middle + "";
		}
		return tag;
	}

	/**
	 * The nested holder is initialised only when getInstance first reads it, so the instance is
	 * built lazily, and class initialisation ensures a single construction across threads.
	 */
	private static class SingletonHolder {
		private static ShareHelper instance = new ShareHelper();
	}

	/**
	 * 自定义分享工具
	 * @param activity
	 * @param shareParams
	 */
	public void doCustomShare(final Activity activity,
			ShareParams shareParams) {
		// Builds a fresh ShareCallback and passes null as src. The listener stored in shareParams
		// is not used on this path, unlike shareUMWeb(Activity, ShareParams, SHARE_MEDIA).
		doCustomShare(activity, shareParams.getUrl(),shareParams.getTitle(),shareParams.getContent(),shareParams.getUmImage(),new ShareHelper.ShareCallback(activity),null);
	}


	/**
	 * 自定义分享工具
	 * @param activity
	 * @param url
	 * @param title
	 * @param content
	 * @param umImage
	 */
	public void doCustomShare(final Activity activity,final String url,final String title,final String content, final UMImage umImage) {
		// The anonymous subclass only forwards to super, so it acts exactly like a plain
		// ShareCallback; src is null.
		doCustomShare(activity,url,title,content,umImage,new ShareHelper.ShareCallback(activity){
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				super.onResult(share_media);
			}
			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				super.onError(share_media, throwable);
			}
		},null);
	}

	/**
	 * 自定义分享工具
	 * @param activity
	 * @param url
	 * @param title
	 * @param content
	 * @param umImage
	 * @param shareCallback
	 */
	public void doCustomShare(final Activity activity,final String url,final String title,final String content, final UMImage umImage,final ShareCallback shareCallback) {
		// Uses the caller's callback and a null src.
		doCustomShare(activity,url,title,content,umImage,shareCallback,null);
	}
	/**
	 * Uses a default ShareCallback and forwards the caller's src to the ShareDialog constructor.
	 */
	public void doCustomShare(final Activity activity,final String url,final String title,final String content, final UMImage umImage,SHARE_MEDIA src) {
		doCustomShare(activity,url,title,content,umImage,new ShareHelper.ShareCallback(activity){
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				super.onResult(share_media);
			}
			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				super.onError(share_media, throwable);
			}
		},src);
	}

	/**
	 * 自定义分享工具
	 * @param activity
	 * @param url
	 * @param title
	 * @param content
	 * @param umImage
	 * @param umShareListener
	 * @param src
	 */
	public void doCustomShare(final Activity activity,final String url,final String title,final String content, final UMImage umImage,final ShareCallback umShareListener,SHARE_MEDIA src) {
		// A new ShareDialog is built on each call with src passed to its constructor. The click
		// handler captures the arguments of this call, so the dialog shares exactly what was given
		// here.
		final ShareDialog brandDialog = new ShareDialog(activity,src);
		//分享点击
		brandDialog.setOnListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int i = view.getId();
				// Each platform view id maps to one SHARE_MEDIA value and the same link; clicks on
				// any other id start no share.
				if (i == R.id.custom_share_wechat_view) {
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.WEIXIN, umShareListener);
				} else if (i == R.id.custom_share_friends_view) {
					shareUMWeb(activity, url, title,
							content, umImage, SHARE_MEDIA.WEIXIN_CIRCLE,
							umShareListener);
				} else if (i == R.id.custom_share_qq_view) {
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.QQ, umShareListener);
				} else if (i == R.id.custom_share_sina_view) {
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.SINA, umShareListener);
				}
				// Reached after every click, including ones that matched no branch, so the dialog
				// closes once a share has been started rather than waiting for its result.
				if (brandDialog != null) {
					brandDialog.dismiss();
				}
			}

		});
		brandDialog.showDialog();
	}

	public void doCustomShare(final Activity activity, final String url,
			final String title, final String content, final UMImage umImage,
			final ShareCallback shareCallback, SHARE_MEDIA src, final ShareClickListener shareClickListener) {
		// Same dialog flow as the overload above, but shareClickListener, if not null, is told
		// which platform was picked before the share starts and is also notified when the cancel
		// button is pressed.
		final ShareDialog brandDialog = new ShareDialog(activity, src);
		//分享点击
		brandDialog.setOnListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int i = view.getId();
				if (i == R.id.custom_share_wechat_view) {
					if (shareClickListener != null) {
						shareClickListener.shareOnclick(SHARE_MEDIA.WEIXIN);
					}
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.WEIXIN, shareCallback);
				} else if (i == R.id.custom_share_friends_view) {
					if (shareClickListener != null) {
						shareClickListener.shareOnclick(SHARE_MEDIA.WEIXIN_CIRCLE);
					}
					shareUMWeb(activity, url, title,
							content, umImage, SHARE_MEDIA.WEIXIN_CIRCLE,
							shareCallback);
				} else if (i == R.id.custom_share_qq_view) {
					if (shareClickListener != null) {
						shareClickListener.shareOnclick(SHARE_MEDIA.QQ);
					}
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.QQ, shareCallback);
				} else if (i == R.id.custom_share_sina_view) {
					if (shareClickListener != null) {
						shareClickListener.shareOnclick(SHARE_MEDIA.SINA);
					}
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.SINA, shareCallback);
				} else if (i == R.id.tv_cancel) {
					// Cancel starts no share; only the listener hears about it, and the dismiss
					// below closes the dialog.
					if (shareClickListener != null) {
						shareClickListener.cancelOnclick();
					}
				}
				if (brandDialog != null) {
					brandDialog.dismiss();
				}
			}

		});
		brandDialog.showDialog();
	}


	/**
	 * 弹出分享
	 * @param activity
	 * @param url
	 * @param title
	 * @param content
	 * @param umImage
	 * @param trackId
	 * @param posterShareView : 海报分享回调
	 */
	public void doCustomShare(final Activity activity,final String url,final String title,final String content, final UMImage umImage, final String trackId,final PosterShareView posterShareView) {
		// Passes null as src and makes the dialog ignore back-press and outside touches while
		// showing the poster option, so it closes only through the cancel, poster and success
		// paths in the handler.
		final ShareDialog brandDialog = new ShareDialog(activity,null);
		brandDialog.setCancelable(false);
		brandDialog.setCanceledOnTouchOutside(false);
		brandDialog.setPosterVisible(View.VISIBLE);
		//分享点击
		brandDialog.setOnListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int i = view.getId();
				if (i == R.id.custom_share_wechat_view) {//微信好友
					// Every platform click is tracked under SHANG_XIANG with its own field id and
					// trackId before sharing. The listener from getMySuccessShareListener closes
					// the dialog only on success, so after an error or cancel the user can pick
					// again.
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
							String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHARE_WEIXIN),0,String.valueOf(DataType.TRACK_PRODUCT),trackId);
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.WEIXIN, getMySuccessShareListener(activity,brandDialog));
				} else if (i == R.id.custom_share_friends_view) {//朋友圈
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
							String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHARE_WEIXIN_CIRCLE),0,String.valueOf(DataType.TRACK_PRODUCT),trackId);
					shareUMWeb(activity, url, title,
							content, umImage, SHARE_MEDIA.WEIXIN_CIRCLE,
							getMySuccessShareListener(activity,brandDialog));
				} else if (i == R.id.custom_share_qq_view) {//qq
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
							String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHARE_QQ),0,String.valueOf(DataType.TRACK_PRODUCT),trackId);
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.QQ, getMySuccessShareListener(activity,brandDialog));
				} else if (i == R.id.custom_share_sina_view) {//新浪微博
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
							String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHARE_SINA),0,String.valueOf(DataType.TRACK_PRODUCT),trackId);
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.SINA, getMySuccessShareListener(activity,brandDialog));
				}else if (i == R.id.custom_share_poster_view) {//海报分享
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
							String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHARE_POSTER),0,String.valueOf(DataType.TRACK_PRODUCT),trackId);
					// With a null posterShareView the click is still tracked but the dialog stays
					// open; otherwise the poster callback runs and the dialog is closed.
					if (null!=posterShareView){
						posterShareView.posterShare();
						if (brandDialog.isShowing()){
							brandDialog.dismiss();
						}
					}
					return;
				}
				else if (i == R.id.tv_cancel) {//取消
					// Cancel is tracked and closes the dialog without sharing; clicks on other
					// view ids fall through and change nothing.
					ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
							String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHARE_CANCEL),0,String.valueOf(DataType.TRACK_PRODUCT),trackId);
					if (brandDialog.isShowing()){
						brandDialog.dismiss();
					}
				}

			}

		});
		brandDialog.showDialog();
	}


	/**
	 * 弹出分享
	 * @param activity
	 * @param url
	 * @param title
	 * @param content
	 * @param umImage
	 * @param posterShareView : true 显示, false 隐藏
	 */
	public void doCustomCMSShare(final Activity activity,final String url,final String title,final String content, final UMImage umImage,final ShareCallback shareCallback,final boolean posterShareView,final int trackCMSId,final ShareDialog shareDialog,final View.OnClickListener onClickListener) {
		// The caller creates and owns shareDialog. This method only makes it cancelable by
		// back-press and outside touch, shows or hides the poster view from the flag, installs the
		// click handler and shows the dialog. onClickListener must not be null, because every
		// click calls it.
		shareDialog.setCancelable(true);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.setPosterVisible(posterShareView?View.VISIBLE:View.GONE);
		//分享点击
		shareDialog.setOnListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int i = view.getId();
				// Poster and cancel clicks are tracked under CMS only when trackCMSId is nonzero,
				// and they close the dialog here. The poster share itself is left to
				// onClickListener.
				if (i == R.id.custom_share_poster_view) {//海报分享
					if (trackCMSId!=0){
						ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS,
								String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE_POSTER), 0,
								String.valueOf(DataType.TRACK_CMS), String.valueOf(trackCMSId));
					}
					if (shareDialog.isShowing()){
						shareDialog.dismiss();
					}
				} else if (i == R.id.tv_cancel) {//取消
					if (trackCMSId!=0){
						ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS,
								String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE_CANCEL), 0,
								String.valueOf(DataType.TRACK_CMS), String.valueOf(trackCMSId));
					}
					if (shareDialog.isShowing()){
						shareDialog.dismiss();
					}
				}
				// The caller's listener runs for every click: after a poster or cancel click has
				// closed the dialog, and before any platform share starts.
				onClickListener.onClick(view);
				// Platform clicks are tracked the same way and then shared with shareCallback. The
				// dialog is not dismissed for them here, so closing it is left to onClickListener
				// or the callback.
				if (i == R.id.custom_share_wechat_view) {//微信好友
					if (trackCMSId!=0){
						ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS,
								String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE_WEIXIN), 0,
								String.valueOf(DataType.TRACK_CMS), String.valueOf(trackCMSId));
					}
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.WEIXIN, shareCallback);
				} else if (i == R.id.custom_share_friends_view) {//朋友圈
					if (trackCMSId!=0){
						ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS,
								String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE_WEIXIN_CIRCLE), 0,
								String.valueOf(DataType.TRACK_CMS), String.valueOf(trackCMSId));
					}
					shareUMWeb(activity, url, title,
							content, umImage, SHARE_MEDIA.WEIXIN_CIRCLE,
							 shareCallback);
				} else if (i == R.id.custom_share_qq_view) {//qq
					if (trackCMSId!=0){
						ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS,
								String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE_QQ), 0,
								String.valueOf(DataType.TRACK_CMS), String.valueOf(trackCMSId));
					}
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.QQ, shareCallback);
				} else if (i == R.id.custom_share_sina_view) {//新浪微博
					if (trackCMSId!=0){
						ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CMS,
								String.valueOf(ValnoNiaTrackerFiledID.CMS_SHARE_SINA), 0,
								String.valueOf(DataType.TRACK_CMS), String.valueOf(trackCMSId));
					}
					shareUMWeb(activity, url, title, content, umImage,
							SHARE_MEDIA.SINA, shareCallback);
				}

			}

		});
		shareDialog.showDialog();
	}



	/**
	 * Keeps the standard ShareCallback behaviour and also dismisses the dialog, but only on
	 * success; error and cancel leave it open. A null dialog is allowed.
	 */
	public ShareCallback getMySuccessShareListener(final Activity activity, final ShareDialog dialog){
		return new ShareCallback(activity){
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				super.onResult(share_media);
				if (dialog!=null && dialog.isShowing()){
					dialog.dismiss();
				}
			}
		};
	}

	/**
	 * Release UMShareAPI resources
	 * @param application
	 */
	public void release(Context application) {
		// Calls release on the UMShareAPI obtained for the given context.
		UMShareAPI.get(application).release();
	}


	public static void weixinLogin(final Activity activity, final UMAuthListener listener){
		// Asks UMShareAPI for the WeChat user's platform info and delivers the outcome to
		// listener. The activity is used both to obtain the API and as the host of the request.
		UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
	}



	/**
	 * Reports dialog choices to a caller: shareOnclick receives the platform just before its share
	 * starts, and cancelOnclick fires on the cancel button. Only the eight-argument doCustomShare
	 * calls it.
	 */
	public interface ShareClickListener{

		public void shareOnclick(SHARE_MEDIA share_media);

		public void cancelOnclick();

	}



	/**
	 * 分享监听器
	 */
	public static class ShareCallback implements UMShareListener {
		/**
		 * Used for every toast this callback shows.
		 */
		private Context context;
		/**
		 * Each callback creates its own LoadingDialog in the constructor, so one instance shows
		 * and closes only its own loading indicator.
		 */
		private LoadingDialog dialog;

		public ShareCallback(Context activity) {
			this.context = activity;
			dialog = new LoadingDialog(activity);
		}

		@Override
		public void onStart(SHARE_MEDIA share_media) {
			// A loading dialog is shown for every platform except WEIXIN.
			if (!SHARE_MEDIA.WEIXIN.equals(share_media)) {
				SocializeUtils.safeShowDialog(dialog);
			}
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			// Closes the loading dialog before the success toast, for WEIXIN too, where none was
			// shown.
			SocializeUtils.safeCloseDialog(dialog);
			ToastUtils.toastShow(context, "分享成功",
					R.drawable.tip_success_xhdip);
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			SocializeUtils.safeCloseDialog(dialog);
			// Logs the error message, or the text "null" when the throwable or its message is
			// missing, because concatenating null with an empty string yields that text.
			LogUtil.d((throwable != null ? throwable.getMessage() : null)+"");
			// For example, a message containing "错误码：2008 " with its trailing space produces the
			// toast asking whether the app is installed. A null throwable, a null message or any
			// other text gets the generic failure toast.
			if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008 ")) {
				ToastUtils.toastShow(context, "请检查是否已安装该应用",
						R.drawable.tip_fail_xhdip);
			} else {
				ToastUtils.toastShow(context, "分享失败",
						R.drawable.tip_fail_xhdip);
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			// Shows the cancel toast first, then closes the loading dialog.
			ToastUtils.toastShow(context, "分享取消",
					R.drawable.tip_info_xhdip);
			SocializeUtils.safeCloseDialog(dialog);
		}
	}


}
