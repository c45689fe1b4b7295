/*
 * Shows a welcome screen with a reveal animation, particle effects and an auto-rotating wheel of
 * ad images. afterViews looks up the views, then starts the RevealAnimator. Once the animator
 * reports it is visible, the particles start. Its data callback hands a TradeAmount to
 * handleTradeAmount, which fills the wheel with placeholders and then loads the real images into
 * them. A Timer thread ticks every 50 ms through scrollHandler to turn the wheel, unless
 * userTouching is set by touch or by onPause. finish() only ends the animation, and the screen
 * actually closes through finishToMain when a finished FinishedFlag event arrives.
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.bean.TradeAmount;
import com.valnonia.alliance.chinesemetal.effects.ParticleEffects;
import com.valnonia.alliance.chinesemetal.effects.ParticleSystemManager;
import com.valnonia.alliance.chinesemetal.effects.RevealAnimator;
import com.valnonia.component.animation.Rotate3dAnimation;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.wheelview.WheelView;
import com.valnonia.component.widgets.wheelview.adapter.WheelAdapter;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.model.FinishedFlag;
import com.valnonia.core.moduleBean.cms.home.AdItemBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EcosphereWelcomeActivity extends ValnoNiaActivity {

  /**
   * One task instance, scheduled only once because setupWheel creates the Timer only while
   * scrollTimer is null; a TimerTask cannot be scheduled twice.
   */
  private final ScrollTask scrollTask = new ScrollTask();
  /**
   * Set by onEventMainThread; while false, finish() ends the reveal animation instead of closing
   * the screen.
   */
  boolean finishedLoading = false;
  private Resources resources;
  private WheelView wheelView;
  private RelativeLayout backgroundLayout;
  private TextView particleLabelTop;
  private TextView particleLabelBottom;
  private RevealAnimator openAnimator;
  private ParticleSystemManager particleGroup;

  // 正在滚动轮
  private Timer scrollTimer;
  // 定时滚动轮周期，单位：毫秒
  private static long scrollPeriod = 50;
  // 正在操作轮
  private boolean userTouching = false;

  /**
   * Created on the thread that builds the activity, so Timer ticks are applied to the wheel on the
   * UI thread; each tick with what == 1 subtracts 0.25 from the angle, which at one tick per 50 ms
   * is 5 per second.
   */
  private Handler scrollHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if(msg == null)
        return;
      if(msg.what == 1 && !userTouching){
        wheelView.setAngle(wheelView.getAngle() - 0.25f);
      }
    }
  };

  /**
   * Shared with the wheel adapter, which reads it live; indexes match the ad list, so image loads
   * can replace entries in place.
   */
  private List<Drawable> wheelDrawables = new ArrayList<>();

  @Override
  public int getViewId() {
    return AllianceResources.Layout.activity_eco_welcome;
  }

  @Override
  public void afterViews() {
    resources = getActivity().getResources();
    initViews();
    // Runs after initViews because the animator callbacks use the wheel, the background layout and
    // the labels.
    startOpenAnimation();
  }


  private void initViews() {
    particleGroup = new ParticleSystemManager();

    AppPreferences.setMainTabIndex(this, 2);

    backgroundLayout = (RelativeLayout) findViewById(AllianceResources.Id.rl_bg);
    particleLabelTop = (TextView) findViewById(AllianceResources.Id.tv_particle_system_02);
    particleLabelBottom = (TextView) findViewById(AllianceResources.Id.tv_particle_system_03);
    wheelView = (WheelView) findViewById(AllianceResources.Id.wheelview);
  }

  private void startOpenAnimation() {
    // The data callback may deliver null; handleTradeAmount ignores that case.
    openAnimator = new RevealAnimator(this, new SuccessCallback<TradeAmount>() {
      @Override
      public void succeedCallBack(@Nullable TradeAmount tradeAmount) {
        handleTradeAmount(tradeAmount);
      }
    });

    // Particles start only when the animator reports true; a false report does nothing.
    openAnimator.startOpenAnimation(new RevealAnimator.VisibilityListener() {
      @Override
      public void isVisable(boolean isVisible) {
        if (isVisible) startParticles();
      }
    });
  }

  /**
   * Each target keeps its own index, so images may finish loading in any order and still replace
   * the right placeholder. This needs wheelDrawables to already hold at least urlList.size()
   * entries, otherwise set throws.
   */
  private void loadAdImages(ArrayList<AdItemBean> urlList) {
    SimpleTarget<Drawable> target;
    for (int i = 0; i < urlList.size(); i++) {
      final int index = i;
      target = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable drawable, com.bumptech.glide.request.animation.GlideAnimation animation) {
          wheelDrawables.set(index, drawable);
          // Redraws just the changed item, since the adapter returns the updated list entry.
          wheelView.invalidateWheelItemDrawable(index);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
          // On failure the default placeholder stays in that slot.
          super.onLoadFailed(e, errorDrawable);
        }
      };
      ImageLoader.displayWithListener(urlList.get(i).getImageUrl(), target,
          EcosphereWelcomeActivity.this);
    }
  }


  /**
   * Placeholders are added first, then the adapter is installed, then loads start. This way every
   * index exists before any image arrives. For example, 3 ads give 3 eco_default entries, an
   * adapter count of 3, and loads that set indexes 0 to 2. A null amount or a list that
   * ListNotNull rejects leaves the wheel as it was.
   */
  private void handleTradeAmount(TradeAmount tradeAmount) {
    if (tradeAmount != null) {
      ArrayList<AdItemBean> tradeUrlList = tradeAmount.getTradeUrlList();
      if (!StringUtils2.ListNotNull(tradeUrlList)) return;
      wheelDrawables.clear();
      for (int i = 0; i < tradeUrlList.size(); i++) {
        wheelDrawables.add(resources.getDrawable(AllianceResources.Drawable2.eco_default));
      }
      setupWheel(tradeUrlList, wheelDrawables);
      loadAdImages(tradeUrlList);
    }
  }


  private void startParticles() {
    // Posting to the layout delays the first two systems until the view is attached and measured.
    backgroundLayout.post(new Runnable() {
      @Override
      public void run() {
        particleGroup.add(ParticleEffects.emitParticleSystem01(getActivity(), backgroundLayout));
        particleGroup.add(ParticleEffects.emitParticleSystem02(getActivity(), backgroundLayout));
      }
    });
    // The label-based systems start 1000 ms after the first pair; all four go into particleGroup
    // so that clear() can stop them.
    backgroundLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        particleGroup.add(ParticleEffects.emitParticleSystem03(getActivity(), particleLabelTop));
        particleGroup.add(ParticleEffects.emitParticleSystem04(getActivity(), particleLabelBottom));
      }
    }, 1000);
  }

  private void setupWheel(final ArrayList<AdItemBean> urlList,
      final List<Drawable> drawables) {
    // Repeated calls reuse the running Timer, which keeps a second schedule of scrollTask from
    // throwing.
    if (scrollTimer == null) {
      scrollTimer = new Timer();
      scrollTimer.schedule(scrollTask,scrollPeriod, scrollPeriod);
    }

    wheelView.setAdapter(new WheelAdapter() {

      @Override
      public Drawable getDrawable(final int index) {
        return drawables.get(index);
      }

      @Override
      public int getCount() {
        return drawables.size();
      }
    });

    wheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
      @Override
      public void onWheelItemClick(WheelView parent, int position, boolean onCenter) {
        // position indexes urlList, which matches the adapter because the drawables were built one
        // per ad item.
        startClass(urlList.get(position).getLinkUrl(), null);
      }
    });

    wheelView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // DOWN and MOVE pause auto-rotation and UP resumes it; returning false lets the
                // wheel still receive the touch for dragging and clicks.
                if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    userTouching = true;
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    userTouching = false;
                }
                return false;
            }
        });
  }

  /**
   * 开始自动滚动
   *
   */
  private class ScrollTask extends TimerTask {
    @Override
    public void run() {
      // Runs on the Timer thread, so it only sends a pooled message and leaves the view change to
      // scrollHandler.
      Message message = Message.obtain();
      message.what = 1;
      scrollHandler.sendMessage(message);
    }
  }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes auto-rotation on return; the Timer itself keeps ticking through pause.
        userTouching = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks from changing the angle while the screen is hidden.
        userTouching = true;
    }

    /**
     * Never closes the activity itself; after finishedLoading is true this does nothing, and
     * closing happens through super.finish() in finishToMain.
     */
    @Override public void finish() {
    if (!finishedLoading) openAnimator.endAnimation();
  }

  /**
   * A finished event marks loading done before leaving, so any later finish() call no longer
   * touches the animator.
   */
  public void onEventMainThread(FinishedFlag event) {
    if (event.isFinished()) {
      finishedLoading = true;
      finishToMain();
    }
  }

  /**
   * Opens the main screen only when fromHome is "1", on tab fromHometab, or on tab 0 when that key
   * is absent. For example, fromHome=1 and fromHometab=3 call goToMainActivity(3). A non-numeric
   * fromHometab makes parseInt throw. super.finish() runs whether or not main was opened.
   */
  private void finishToMain() {
    HashMap<String, String> params = getUrlParam();
    int fromHomeTab = 0;
    if (params.containsKey("fromHome")){
      String fromhome=params.get("fromHome");
      if(fromhome!=null&&"1".equals(fromhome)){
        if (params.containsKey("fromHometab")) {
          String tabIndex = params.get("fromHometab");
          fromHomeTab = Integer.parseInt(tabIndex);
        }
        goToMainActivity(fromHomeTab);
      }
    }
    super.finish();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    clear();
  }

  /**
   * Stops the particles and the Timer, then removes queued tick messages so none reaches the wheel
   * after destroy.
   */
  public void clear() {
    particleGroup.clear();

    if (scrollTimer != null) {
      scrollTimer.cancel();
      scrollTimer.purge();
    }

    scrollHandler.removeCallbacksAndMessages(null);
    Rotate3dAnimation.onDestroy();
  }
}
