/*
 * Shows a merchant's payee QR code built with the store logo, and lets the user save a copy to the
 * gallery. onCreate reads accountId from the URL parameters and requests the pay-stall data. The
 * reply (9001) is stored, and a background thread downloads the logo and posts it back as 9002.
 * Handling 9002 builds the QR bitmap with that logo, shows it, and writes it to a temp file under
 * external storage. Only then is the download button's listener set; a click copies the temp file
 * to a timestamped file in the Image folder and asks the media scanner to index it.
 */
package com.valnonia.ui.mime.marketservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valnonia.R;
import com.valnonia.core.bean.PayeeQrCodeEntity;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.QrCodeUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;

public class PayeeQrCodeActivity extends AbstractFragmentActivity implements View.OnClickListener {

	private TextView downloadButton, stallNameText;
	private Context context;
	private ImageView qrImageView;
	/**
	 * Stays 0 when the parameter is missing or not a number. The request is sent either way.
	 */
	private long accountId;
	private PayeeQrCodeEntity qrEntity;
	private Bitmap logoBitmap;
	private DisplayImageOptions imageOptions = ImageLoaderHelper.getOptions(R.drawable.cp_bg);
	/**
	 * Both the temp QR file and the Image folder sit under this directory.
	 */
	private String storageDir = Environment.getExternalStorageDirectory() + "/valnonia/Compress/";
	private String tempQrCodePath = storageDir + "/temp_qrcode.jpg";
	private String imageDir = storageDir + "/Image/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_payee_qr_code);
		context = this;
		initTitleBarWithTitle("我的收款码");
		// Sends the request before bindViews runs. The views are only used later, when the reply
		// is handled.
		readUrlParams();
		bindViews();
	}

	private void readUrlParams() {
		HashMap<String, String> param = getUrlParam();
		if (param != null && param.containsKey("accountId")) {
			try {
				accountId = Long.valueOf(param.get("accountId"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		loadPayStallUrl();
	}

	private void loadPayStallUrl() {
		showDialog();
		String token = AppPreferences.getToken(this);
		ApiClient.getInstance(this).getPayStallUrl(handler, token, accountId);
	}

	private static final int qrCodeSizeDp = 292;
	private void bindViews() {
		downloadButton = (TextView) findViewById(R.id.download_qr_code);
		stallNameText = (TextView) findViewById(R.id.stall_name);
		qrImageView = (ImageView) findViewById(R.id.qr_code_image);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 9001:
			ApiResponse response = (ApiResponse) msg.obj;
			// Status 0 counts as failure: the dialog closes, an error toast shows, and nothing
			// else happens.
			if (response.getStatus() == 0) {
				closeDialog();
				ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
				break;
			}
			PayeeQrCodeEntity entity = (PayeeQrCodeEntity) response.getData();
			if (response != null && entity != null) {
				qrEntity = entity;
				// load the store logo off the UI thread, the QR code is built once it arrives
				new Thread(new Runnable() {

					@Override
					public void run() {
						// The network fetch runs off the UI thread. A failed download gives null,
						// and null is still posted as 9002.
						Bitmap bmp = getBitmapFromURL(qrEntity.getStoreLogo());
						Message message = new Message();
						message.what = 9002;
						message.obj = bmp;
						handler.sendMessage(message);
					}
				}).start();
			}
			break;
		case 9002:
			closeDialog();
			logoBitmap = (Bitmap) msg.obj;
			// qrEntity was set by the 9001 reply that started the logo download.
			stallNameText.setText(qrEntity.getStoreName());
			downloadButton.setOnClickListener(this);
			// The Image folder must exist before the download button copies into it.
			ensureImageDir();
			try {
				String content = qrEntity.getPayeeQrcode().toString().trim();
				// An empty payee code skips both building and saving. Any exception in either step
				// shows the failure toast.
				if (content.length() != 0) {
					// Width and height are both 292dp converted to pixels, e.g. 876 px at density
					// 3.
					Bitmap qrBitmap = QrCodeUtil.createQRImage(content, StringUtils2.dip2px(this, qrCodeSizeDp),
							StringUtils2.dip2px(this, qrCodeSizeDp), logoBitmap);
					qrImageView.setImageBitmap(qrBitmap);
					// This file is the source the download button copies from.
					saveTempQrCode(qrBitmap);
				}
			} catch (Exception e) {
				Toast.makeText(context, "生成二维码失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	private void ensureImageDir() {
		File imageFile = new File(imageDir);
		if(!imageFile.exists()) {
			imageFile.mkdirs();
		}
	}

	public Bitmap getBitmapFromURL(String src) {
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			// Returns null when the stream cannot be decoded as a bitmap or when any IOException
			// occurs.
			return BitmapFactory.decodeStream(input);
		} catch (IOException e) {
			return null;
		}
	}

	private void saveTempQrCode(Bitmap bitmap) throws Exception {
		File tempQrCode = new File(tempQrCodePath);
		if (!tempQrCode.exists()) {
			tempQrCode.createNewFile();
		}
		FileOutputStream out = new FileOutputStream(tempQrCode);
		// PNG is lossless, so the quality argument of 50 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
		out.flush();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_qr_code:
			File qrImageFile = new File(tempQrCodePath);
			Calendar instence = Calendar.getInstance();
			int year = instence.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, hence the +1. Fields are not zero-padded, so minute 7
			// and second 9 end the name as -7-9.jpg.
			int month = instence.get(Calendar.MONTH) + 1;
			int day = instence.get(Calendar.DATE);
			int hour = instence.get(Calendar.HOUR_OF_DAY);
			int minuit = instence.get(Calendar.MINUTE);
			int second = instence.get(Calendar.SECOND);
			try {
				String imageName = year + "-" + month + "-" + day + "-" + hour + "-" + minuit + "-" + second + ".jpg";
				File imageFile = new File(imageDir + imageName);
				// Two saves within the same second get the same name, and the second copy
				// overwrites the first.
				if (!imageFile.exists()) {
					imageFile.createNewFile();
				}
				// copyFile either returns true or throws, so the catch below handles every failed
				// copy, including a missing temp file.
				if (copyFile(qrImageFile, imageFile)) {
					Toast.makeText(context, "二维码保存在:" + imageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
					// The scan broadcast makes the new file appear in gallery apps.
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.fromFile(imageFile);
					intent.setData(uri);
					sendBroadcast(intent);
				}
			} catch (Exception e) {
				Toast.makeText(context, "下载二维码图片失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	private boolean copyFile(File src, File newFile) throws IOException {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(src));
			bos = new BufferedOutputStream(new FileOutputStream(newFile));

			// Copies in 5 KB chunks until read returns -1 at end of file.
			byte[] buf = new byte[1024 * 5];
			int len;
			while ((len = bis.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			bos.flush();

			return true;
		} finally {
			if (bis != null) {
				bis.close();
			}
			if (bos != null) {
				bos.close();
			}
		}
	}
}
