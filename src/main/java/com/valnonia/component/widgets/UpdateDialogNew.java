/*
 * Shows an update prompt that cannot be dismissed by back or by an outside touch, and switches
 * between a choice panel and a download-progress panel. isForce, set through setUpdateInfo or
 * isForceUpdate, hides the cancel row and, during a download, the background button and its
 * divider. It should be set before the other state changes, because they read it. initStatus
 * resets the dialog to the choice panel and wires the three buttons to OnUpdateDiloagListener,
 * whose callbacks run only if a listener has been set.
 */
package com.valnonia.component.widgets;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;

/*
 * 程序版本更新对话框
 */
public class UpdateDialogNew extends BaseDialog {

	private TextView tvUpdate,tvUpdateProgressText,tvUpdateMsg,tvUpdateBackground;// 执行更新、正在下载文件
	private View vChosee,vStart;// 用户选择按钮状态、开始下载状态
	private GoodProgress updateProgress;
	private RelativeLayout rlCancelUpdate;
	private LinearLayout llDivide;
	private boolean isForce;
	private OnUpdateDiloagListener listener;

	public interface OnUpdateDiloagListener {
		void updatePresent();
		void cancleupdate();
		void updateBackgroud();
	}

	public void setUpdataListener(OnUpdateDiloagListener listener) {
		this.listener = listener;
	}

	public UpdateDialogNew(BaseActivity context) {
		super(context);
	}

	public UpdateDialogNew(BaseActivity context, int theme) {
		super(context, theme);
	}

	protected UpdateDialogNew(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void initView() {
		setView(ComponentResources.Layout.update_version_dialog_new);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		tvUpdateMsg = (TextView) findViewById(ComponentResources.Id.tv_update_msg);
		vChosee = findViewById(ComponentResources.Id.view_update_version_dialog_choose);
		rlCancelUpdate = (RelativeLayout) findViewById(ComponentResources.Id.rl_cancel_update);
		tvUpdate = (TextView) findViewById(ComponentResources.Id.tv_update);
		vStart = findViewById(ComponentResources.Id.view_update_version_dialog_start);
		tvUpdateProgressText = (TextView) findViewById(ComponentResources.Id.tv_update_progress_text);
		updateProgress = (GoodProgress) findViewById(ComponentResources.Id.tv_update_progress);
		llDivide = (LinearLayout) findViewById(ComponentResources.Id.ll_divide);
		tvUpdateBackground = (TextView) findViewById(ComponentResources.Id.tv_update_background);
		vChosee.setVisibility(View.VISIBLE);
		vStart.setVisibility(View.GONE);
	}


	/**
	 * Returns to the choice panel with zero progress and the default texts, then reattaches the
	 * button listeners. This also replaces any install listener set by setIntallApkListenr.
	 */
	public void initStatus(){
		vChosee.setVisibility(View.VISIBLE);
		vStart.setVisibility(View.GONE);
		updateProgress.setCurrentProgress(0);
		tvUpdateProgressText.setText(getCtrl().getContext().getText(ComponentResources.Strings.update_progress_text));
		tvUpdate.setText(getCtrl().getContext().getText(ComponentResources.Strings.once_update));

		setListener();
	}
	public void setUpdateInfo(String msg,boolean isForce) {
		setMessage(msg);
		isForceUpdate(isForce);
	}

	/**
	 * 是否强制更新
	 */
	public void isForceUpdate(boolean isForce){
		this.isForce = isForce;
		if (isForce) {
			rlCancelUpdate.setVisibility(View.GONE);
		} else {
			rlCancelUpdate.setVisibility(View.VISIBLE);
		}
	}
	public void setMessage(String msg) {
		//如果msg不为空则设置复合内容，否则用默认的内容
		if(!TextUtils.isEmpty(msg)){
			tvUpdateMsg.setText(msg);
		}

	}

	public void setListener(){
		// 取消更新
		rlCancelUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses first, then tells the listener. Cancel and background both close the
				// dialog, while update-now keeps it open so it can show progress.
				UpdateDialogNew.this.dismiss();
				if (listener != null) {
					listener.cancleupdate();
				}
			}
		});

		// 执行更新
		tvUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.updatePresent();
				}
			}
		});

		tvUpdateBackground.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpdateDialogNew.this.dismiss();
				if (listener != null){
					listener.updateBackgroud();
				}
			}
		});
	}

	/**
	 * Puts the dialog back on the choice panel with an install button. The given listener replaces
	 * the update-now listener until initStatus runs again.
	 */
	public void setIntallApkListenr(View.OnClickListener intallClick) {
		vChosee.setVisibility(View.VISIBLE);
		vStart.setVisibility(View.GONE);
		tvUpdate.setText("立即安装");
		tvUpdate.setOnClickListener(intallClick);
		if (isForce) {
			rlCancelUpdate.setVisibility(View.GONE);
		} else {
			rlCancelUpdate.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only changes the update button's text and reapplies the cancel row's visibility from
	 * isForce.
	 */
	public void setUpdateMsg(String msg) {
		if (isForce) {
			rlCancelUpdate.setVisibility(View.GONE);
		} else {
			rlCancelUpdate.setVisibility(View.VISIBLE);
		}
		tvUpdate.setText(msg);
	}

	/**
	 * 更新下载进度
	 */
	public void updateProgress(int progess){
		// Switches to the progress panel on every call. A value of 100 or more also sets the
		// completion text; lower values leave the progress text as initStatus set it, so 45, for
		// example, moves only the bar.
		vChosee.setVisibility(View.GONE);
		vStart.setVisibility(View.VISIBLE);
		if (isForce) {
			tvUpdateBackground.setVisibility(View.GONE);
			llDivide.setVisibility(View.GONE);
		} else {
			llDivide.setVisibility(View.VISIBLE);
			tvUpdateBackground.setVisibility(View.VISIBLE);
		}
		updateProgress.setCurrentProgress(progess);
		if (progess >= 100) {
			tvUpdateProgressText.setText("下载完成，请安装");
		}
	}

	@Override
	public void show() {
		// Does nothing when there is no activity or the activity is finishing.
		Activity activity = getCtrl().getActivity();
		if (activity!=null && !activity.isFinishing()) {
			super.show();
		}
	}

	@Override
	protected void init() {
		super.init();
		Window window = getWindow();
		// Zero decor padding together with WRAP_CONTENT makes the window exactly the size of its
		// content, centred on screen.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
	}
}
