/*
 * Builds a shareable product poster and lets the user save it to the gallery or share it to QQ or
 * WeChat. afterViews reads a PosterShare from the launch bundle and fills the banner, price,
 * titles, QR code and logo. After the first layout pass it records free storage and then shows the
 * save and share options. A tap on an option draws the whole scroll content into a bitmap and
 * saves it, and a share tap then passes that same bitmap to the share helper. The chosen storage
 * check result decides whether it proceeds, warns about space, or offers to open app settings.
 */
package com.valnonia.merchdetail.merchdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.bean.merchDetail.PosterShare;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.QrCodeUtil;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.merchdetail.R;

/**
 * 分享的活动
 */

public class PosterShareActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Posted to after layout, so the storage check and the options panel wait until the views have
     * sizes.
     */
    private LinearLayout rootContent;
    private ScrollView scrollView;
    //海报内容
    private LinearLayout posterContent;
    private ImageView bannerImage;
    private TextView priceView;
    private TextView oldPriceView;
    private TextView remainStockView;
    private TextView topicTypeView;
    private TextView mainTitleView;
    private TextView secondTitleView;
    private ImageView qrCodeView;
    private ImageView stallLogoView;
    private ImageView closeView;
    /**
     * Corner radius passed to the round image loader for the stall logo.
     */
    public static final int ROUND_RADIUS = 5;
    /**
     * Currency symbol read once from resources and put in front of both the current price and the
     * old price.
     */
    private String rmbSymbol;
    /**
     * Container that receives the inflated save and share options in showSaveDialog.
     */
    private LinearLayout bottomContent;
    private TextView qqView;
    private TextView wechatView;
    private TextView savePhotoView;
    /**
     * Set by captureScrollView during saveAndShare and read later by shareToPlatform, so sharing
     * always uses the most recent capture.
     */
    private Bitmap posterBitmap;
    /**
     * Free space from CacheStorage.checkStorage, compared against the poster's bitmap size before
     * saving; it is set in the same posted task that adds the options, so it is filled before any
     * option can be tapped.
     */
    private long storageSpace;
    /**
     * Filled in bindQrAndLogo and then used in the QR content, the saved file name and every
     * tracker event.
     */
    private String productId;
    private PosterShare posterShare;
    /**
     * Created lazily the first time a warning is needed and reused for later warnings.
     */
    private ConfirmDialog shareDialog;

    private void bindViews() {
        rootContent = (LinearLayout) findViewById(R.id.ll_root_content);
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        posterContent = (LinearLayout) findViewById(R.id.ll_poster_content);
        bannerImage = (ImageView) findViewById(R.id.iv_banner);
        priceView = (TextView) findViewById(R.id.tv_price);
        oldPriceView = (TextView) findViewById(R.id.tv_old_price);
        // Draws the market price with a line through it so it reads as the former price.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        remainStockView = (TextView) findViewById(R.id.tv_remain_stock);
        topicTypeView = (TextView) findViewById(R.id.tv_topic_type);
        mainTitleView = (TextView) findViewById(R.id.tv_title_main);
        secondTitleView = (TextView) findViewById(R.id.tv_title_second);
        qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        stallLogoView = (ImageView) findViewById(R.id.iv_stall_logo);
        closeView = (ImageView) findViewById(R.id.iv_poster_close);
        bottomContent = (LinearLayout) findViewById(R.id.ll_bottom_content);
        //绑定事件
        closeView.setOnClickListener(this);

        rmbSymbol = getString(R.string.rmb);
    }

    @Override
    public String getThisHost() {
        return "";
    }

    @Override
    public int getViewId() {
        return R.layout.activity_poster_share;
    }

    @Override
    public void afterViews() {
        // Views must be bound before any bind* call below, because those methods write straight
        // into these fields.
        bindViews();
        Bundle bundle = getBundleParams();
        if (bundle != null) {
            // With no bundle or no PosterShare under this key, nothing is bound and the options
            // panel never appears.
            posterShare = (PosterShare) bundle.getSerializable("merch_detail_bean");
            if (posterShare == null) {
                return;
            }
            // The result is not used here; saveAndShare checks it again when the user taps an
            // option.
            CacheStorage.checkWrite(getContext());
            bindPosterImage(posterShare);
            bindPrice(posterShare);
            bindTitles(posterShare);
            bindQrAndLogo(posterShare);
            // Deferred until after layout so the options are shown once the poster is on screen;
            // the storage value is read first, so saveAndShare can compare against it.
            rootContent.post(new Runnable() {
                @Override
                public void run() {
                    storageSpace = CacheStorage.checkStorage();
                    showSaveDialog();
                }
            });

        }
    }

    /**
     * 保存截图到相册并分享
     */
    private void saveAndShare(final SHARE_MEDIA shareMedia, final Context context) {
        // Branches on the CacheStorage code: 0 saves, 1 shows the not_storage_space dialog, 2
        // shows the write_file_permission dialog with a link to settings, and any other value
        // shows the save_fail toast.
        int checkWrite = CacheStorage.checkWrite(context);
        if (checkWrite == 0) {
            // Posting to the scroll view runs the capture on the UI thread after any pending
            // layout, so child heights are current.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    posterBitmap = captureScrollView();
                    if (posterBitmap != null) {
                        int bitmapSize = CacheStorage.getBitmapSize(posterBitmap);
                        // A poster larger than the recorded free space is never written and shows
                        // the not_storage_space dialog.
                        if (storageSpace > bitmapSize) {
                            // The product id makes the file name differ per product, so saving the
                            // same product again reuses that name.
                            String fileName = getString(R.string.PosterShare)+productId+".jpg";
                            boolean saveSucc = ImageUtils.saveBitmapToGallery(PosterShareActivity.this, posterBitmap, fileName,
                                    getString(R.string.valnoniaPosterShareImage));
                            if (saveSucc) {
                                // A null shareMedia comes from the save option and only confirms
                                // the save; QQ or WeChat shows a launch toast and then shares the
                                // saved bitmap.
                                if (shareMedia != null) {
                                    if(shareMedia.equals(SHARE_MEDIA.QQ)){
                                        ToastUtils.toastShow(PosterShareActivity.this, getString(R.string.start_QQ));
                                    }else if(shareMedia.equals(SHARE_MEDIA.WEIXIN)){
                                        ToastUtils.toastShow(PosterShareActivity.this, getString(R.string.start_weixin));
                                    }
                                    shareToPlatform(shareMedia);
                                } else {
                                    ToastUtils.toastShow(PosterShareActivity.this, getString(R.string.save_success));
                                }
                            } else {
                                ToastUtils.toastShow(PosterShareActivity.this, getString(R.string.save_fail));
                            }
                        } else {
                            if (shareDialog == null) shareDialog = new ConfirmDialog(PosterShareActivity.this);
                            shareDialog.show("提示", getString(R.string.not_storage_space), "", "确定", null, null);
                        }
                    }
                }
            });
        } else if (checkWrite == 1) {
            if (shareDialog == null) shareDialog = new ConfirmDialog(this);
            shareDialog.show("提示", getString(R.string.not_storage_space), "", "确定", null, null);
        } else if (checkWrite == 2) {
            //需要在系统设置中开放存储功能
            if (shareDialog == null) shareDialog = new ConfirmDialog(this);
            // The confirm listener closes the dialog before opening settings, so the dialog is
            // gone when the user returns.
            shareDialog.show("提示", getString(R.string.write_file_permission), "", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                    openAppSettings();
                }
            });
        } else {
            ToastUtils.toastShow(this, getString(R.string.save_fail));
        }
    }

    /**
     * 调用系统的设置
     */
    private void openAppSettings() {
        // API 9 and later opens the app's details page through a package URI; API 8 and earlier
        // targets the settings component directly and passes the package name as an extra.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            //旧版本
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        // Request code 100 is the one onActivityResult looks for when the user comes back from
        // settings.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Only the banner is bound again on return; prices, titles and the QR code keep what
            // afterViews set.
            if (posterShare != null) bindPosterImage(posterShare);
        }
    }

    /**
     * 截取scrollview的屏幕
     */
    private Bitmap captureScrollView() {
        // Adds up every child's height so the bitmap covers the full scroll content, not only the
        // part on screen.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // A white background is painted on each child because RGB_565 has no alpha, which
            // keeps the saved image from showing a black or undefined backdrop.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the scroll view into the canvas renders its children at their laid-out
        // positions.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 初次的显示，显示保存的方式
     */
    private void showSaveDialog() {
        // Clearing first keeps repeated calls from stacking more than one options panel.
        if (bottomContent != null) bottomContent.removeAllViews();
        final View dialogView = View.inflate(this, R.layout.dialog_poster_save, null);
        // The option fields point into the newly inflated view, and onClick tells the options
        // apart by view id.
        qqView = (TextView) dialogView.findViewById(R.id.tv_qq_view);
        wechatView = (TextView) dialogView.findViewById(R.id.tv_wechat_view);
        savePhotoView = (TextView) dialogView.findViewById(R.id.tv_save_photo_view);
        qqView.setOnClickListener(this);
        wechatView.setOnClickListener(this);
        savePhotoView.setOnClickListener(this);
        // The options appear 200 ms after this call rather than at once.
        bottomContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomContent.addView(dialogView);
            }
        }, 200);
    }


    /**
     * 绑定二维码和logo
     */
    private void bindQrAndLogo(PosterShare posterShare) {
        productId = posterShare.getProductId();
        String logoUrl = posterShare.getStallsImgUrl();
        //需要动态加上merch id
        String qcUrl = "https://h5.shop.example/#!/prod/detail?me_mi=" + productId;
        // 500 dp converted to pixels sets both the width and the height of the square QR bitmap;
        // if creation returns null, the view keeps its layout image.
        int width = DensityUtils.dip2px(this,500);
        Bitmap qrBitmap = QrCodeUtil.createQRImage(qcUrl, width, width, null);
        if (qrBitmap != null) qrCodeView.setImageBitmap(qrBitmap);
        //加载logo,需要删除默认小店的背景
        ImageLoader.displayRound(logoUrl, stallLogoView, ROUND_RADIUS, -1, new BitmapImageViewTarget(stallLogoView) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                // A loaded logo gets a transparent background; a null bitmap or a failed load
                // falls back to the default stall image on its default background.
                if (resource != null) {
                    stallLogoView.setImageBitmap(resource);
                    stallLogoView.setBackgroundResource(R.drawable.shape_poster_transparent);
                } else {
                    stallLogoView.setImageResource(R.drawable.default_stall);
                    stallLogoView.setBackgroundResource(R.drawable.shape_poster_defult);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                stallLogoView.setImageResource(R.drawable.default_stall);
                stallLogoView.setBackgroundResource(R.drawable.shape_poster_defult);
            }
        });
    }

    /**
     * 绑定标题
     */
    private void bindTitles(PosterShare posterShare) {
        String mainTitle = posterShare.getMainTitle();
        String secondTitle = posterShare.getSecondTitle();
        //加载主标题
        mainTitleView.setText(StringUtils2.StringNotNull(mainTitle) ? mainTitle : "");
        //加载次要标题
        if (StringUtils2.StringNotNull(secondTitle)) {
            secondTitleView.setText(secondTitle);
            secondTitleView.setVisibility(View.VISIBLE);
        } else {
            secondTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定价格
     */
    private void bindPrice(PosterShare posterShare) {
        double price = posterShare.getPrice();
        String unit = posterShare.getUnit();
        long segmentsesNumber = posterShare.getSegmentsesNumber();
        long stock = posterShare.getStock();
        //价格
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        // The currency symbol and the unit are added with a first argument of 12 and the price
        // with 20, so the price stands out between them.
        spannableBuilder.addText(12, -1, rmbSymbol);
        // Prices at or above 99999.99 are shown as the capped text "99999+"; for example 123456.0
        // shows as 99999+, while 99999.98 goes through MoneyUtils.
        String priceStr = price >= 99999.99 ? "99999+" : MoneyUtils.rahToStr(price);
        spannableBuilder.addText(20, -1, priceStr);
        spannableBuilder.addText(12, -1, "/" + unit);
        priceView.setText(spannableBuilder.toSpannableString());
        //加载topic type，cheap，cu1，cu2
        int topicType = posterShare.getTopicType();
        // Type 0 hides the tag and the old price and shows the minimum batch count; for example 10
        // with unit "box" gives "10box" plus the batch suffix.
        if (topicType == 0) {
            topicTypeView.setVisibility(View.GONE);
            oldPriceView.setVisibility(View.GONE);
            remainStockView.setText(segmentsesNumber + unit + "起批");
        } else if (topicType == 1) {
            topicTypeView.setVisibility(View.VISIBLE);
            oldPriceView.setVisibility(View.VISIBLE);
            double marketPrice = posterShare.getMarketPrice();
            String marketPriceStr = marketPrice >= 99999.99 ? rmbSymbol + "99999+" : rmbSymbol + MoneyUtils.rahToStr(marketPrice);
            oldPriceView.setText(marketPriceStr);
            // Three outcomes: a fixed truncated stock text when isStockWarning holds, the stock
            // with its unit when stock is positive, or empty text when stock is zero or negative.
            boolean isStockWarning = isStockWarning(price, stock, marketPrice);
            if (isStockWarning) {
                remainStockView.setText("仅剩99999999...");
            } else if (stock > 0) {
                remainStockView.setText("仅剩" + stock + unit);
            } else {
                remainStockView.setText("");
            }
            topicTypeView.setText("巨便宜");
            topicTypeView.setTextColor(Color.WHITE);
            topicTypeView.setBackgroundResource(R.drawable.shape_poster_share_cheap);
        } else if (topicType == 2 || topicType == 3) {
            topicTypeView.setVisibility(View.VISIBLE);
            oldPriceView.setVisibility(View.VISIBLE);
            double marketPrice = posterShare.getMarketPrice();
            String marketPriceStr = marketPrice >= 99999.99 ? rmbSymbol + "99999+" : rmbSymbol + MoneyUtils.rahToStr(marketPrice);
            oldPriceView.setText(marketPriceStr);
            remainStockView.setText(segmentsesNumber + unit + "起批");
            topicTypeView.setText("促销价");
            topicTypeView.setTextColor(0xFFFF2C2A);
            topicTypeView.setBackgroundResource(R.drawable.shape_poster_share_cu);
        }
    }

    /**
     * 判断库存是否大于 99999999，且屏幕宽度不超过720、价格与市场价均为五位数
     */
    private boolean isStockWarning(double price, long stock, double marketPrice) {
        // Both prices must lie in (9999.99, 99999.98], the five-digit range not capped to
        // "99999+". Example: stock 100000000, width 720, price 12345.00 and market price 15000.00
        // gives true, while a width of 1080 gives false.
        return stock > 99999999L && ClientInfo.getScreenWidth() <= 720
                && price <= 99999.98 && price > 9999.99
                && marketPrice <= 99999.98 && marketPrice > 9999.99;
    }

    /**
     * 绑定图片
     */
    private void bindPosterImage(PosterShare posterShare) {
        int screenWidth = ClientInfo.getScreenWidth();

        //设置宽高
        LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        // The banner fills the screen width with a width to height ratio of 1.15; a 1080 px screen
        // gives 1080 / 1.15 = 939.13, so a height of 939 px.
        bannerLayoutParams.width = screenWidth;
        bannerLayoutParams.height = (int) (screenWidth / 1.15f);
        bannerImage.setLayoutParams(bannerLayoutParams);

        ImageLoader.displayImage(posterShare.getImageUrl(),bannerImage);
    }

    @Override
    public void onClick(View view) {
        // Every branch logs a tracker event with its own field id and the product id before it
        // acts.
        int viewId = view.getId();
        if (viewId == R.id.tv_qq_view) {
            //分享到qq
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,String.valueOf(ValnoNiaTrackerFiledID.SHARE_POSTER_QQ),0,
                    String.valueOf(DataType.TRACK_PRODUCT), productId);
            // Sharing only starts when the target client is installed; otherwise a toast is shown
            // and nothing is saved.
            if (StringUtils2.isQQClientAvailable(this)) {
                saveAndShare(SHARE_MEDIA.QQ, getActivity());
            } else {
                ToastUtils.toastShow(this, "应用未安装", R.drawable.tip_wrong_xhdip);
            }
        } else if (viewId == R.id.tv_wechat_view) {
            //分享到微信
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,String.valueOf(ValnoNiaTrackerFiledID.SHARE_POSTER_WEIXIN),0,
                    String.valueOf(DataType.TRACK_PRODUCT), productId);
            if (StringUtils2.isWeixinAvilible(this)) {
                saveAndShare(SHARE_MEDIA.WEIXIN, getActivity());
            } else {
                ToastUtils.toastShow(this, "应用未安装", R.drawable.tip_wrong_xhdip);
            }
        } else if (viewId == R.id.tv_save_photo_view) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,String.valueOf(ValnoNiaTrackerFiledID.SHARE_POSTER_SAVE),0,
                    String.valueOf(DataType.TRACK_PRODUCT), productId);
            //保存到相册
            saveAndShare(null, getActivity());
        } else if (viewId == R.id.iv_poster_close) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,String.valueOf(ValnoNiaTrackerFiledID.SHARE_POSTER_CLOSE),0,
                    String.valueOf(DataType.TRACK_PRODUCT), productId);
            //关闭
            finish();
        }
    }

    /**
     * 分享海报到指点的平台
     */
    private void shareToPlatform(SHARE_MEDIA shareMedia) {
        // Uses the bitmap just saved by saveAndShare, so this is only called after a successful
        // capture and save.
        UMImage image = new UMImage(this, posterBitmap);
        ShareHelper.getInstance().shareImage(this, image, shareMedia, new ShareHelper.ShareCallback(this) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                // The activity closes after any share result the callback reports, returning the
                // user to the previous screen.
                finish();
            }
        });
    }
}
