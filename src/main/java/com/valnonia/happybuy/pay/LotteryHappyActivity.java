/*
 * Runs a scratch-card draw screen. afterViews binds the views and reads the "num" URL parameter to
 * show either the remaining-chance count or a no-chance panel. The start button requests a draw
 * result from HappyBuyNetClient. Only then is erasing enabled, the prize or no-prize panel placed
 * in scratchContainer, and the count updated from the reply. Finishing the scratch clears and
 * locks the card, the again link resets it for another start, and back from the title bar or the
 * system finishes with result code 1001.
 */
package com.valnonia.happybuy.pay;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.ScratchView;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.SpannableBuilder;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.happybuy.R;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.pay.LotteryInfo;

public class LotteryHappyActivity extends HappyBuyActivity implements View.OnClickListener, CustomActionBar.OnBackLisenter {

    private ScratchView scratchView;
    private Button startButton;
    private RelativeLayout scratchContainer;
    private TextView overNumText;
    private TextView againText;
    private TextView ruleText;

    @Override
    public int getViewId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void afterViews() {
        initViews();
        showLotteryChance();
    }

    /**
     * Looks views up by id; the title bar's right action opens the history screen, and its back
     * action is routed to back() through setOnBackLisenter.
     */
    private void initViews() {
        titleBar.init("乐购刮刮卡", true, "中奖记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(R.string.HistoryLotteryActivity, null);
            }
        });
        titleBar.setOnBackLisenter(this);
        startButton = (Button) findViewById(R.id.bt_start_scratch);
        scratchView = (ScratchView) findViewById(R.id.scratch_view);
        scratchContainer = (RelativeLayout) findViewById(R.id.rl_scratch);
        ruleText = (TextView) findViewById(R.id.tv_lottery_rule);
        ruleText.setOnClickListener(this);
        startButton.setOnClickListener(this);
        overNumText = (TextView) findViewById(R.id.tv_over_num);
        againText = (TextView) findViewById(R.id.tv_again);
        againText.setOnClickListener(this);
        againText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * A missing or non-numeric num leaves num at 0: with no parameter, parseInt throws and the
     * no-chance branch runs. A num of 3 shows the count text with 3 in red. The raw string is
     * displayed, so "03" appears as 03.
     */
    private void showLotteryChance() {
        int num = 0;
        String numStr = getUrlParam().get("num");
        try {
            num = Integer.parseInt(numStr);
        } catch (Exception e) {
        }
        againText.setVisibility(View.GONE);
        if (num <= 0) {
            scratchContainer.removeAllViews();
            scratchView.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            View failueView = LayoutInflater.from(getContext()).inflate(R.layout.item_scratch_failue_layout, scratchContainer, true);
            ImageView failueImageView = (ImageView) failueView.findViewById(R.id.iv_faluie);
            TextView failueTextView = (TextView) failueView.findViewById(R.id.tv_faluie);
            failueImageView.setImageResource(R.drawable.icon_not_num);
            failueTextView.setText("没有刮奖机会");
            overNumText.setText("今日刮奖机会已用完");

        } else {
            scratchView.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            SpannableBuilder csb = new SpannableBuilder();
            csb.AddColor("#000000","今日你还有 ");
            csb.AddColor("#FF6155",numStr);
            csb.AddColor("#000000"," 次刮奖机会");
            overNumText.setText(csb.ToSpannedText());
            // Erasing stays off until requestLotteryInfo receives a result, so the card cannot be
            // scratched before the prize panel is set.
            scratchView.setCanERase(false);
            scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
                @Override
                public void onProgress(int percent) {
                    LogUtil.d("percent=" + percent);

                }

                @Override
                public void onCompleted(View view) {
                    scratchView.clear();
                    scratchView.setCanERase(false);

                }
            });
        }
    }

    /**
     * On success, erasing is enabled and the start button hidden before the null check, so a null
     * reply still unlocks the card but changes neither the panel nor the count. The again link
     * appears only when getCardNum is above 0; for example 0 leaves only the count text.
     */
    private void requestLotteryInfo() {
        HappyBuyNetClient
                .getInstance()
                .getIHappyBuyNetApi(new DataCallback<LotteryInfo>(new LotteryInfo(), this) {
                    @Override
                    public void onSuccess(LotteryInfo lotteryInfo, int status) {
                        scratchView.setCanERase(true);
                        startButton.setVisibility(View.GONE);
                        if (null == lotteryInfo) {
                            return;
                        }
                        showPrizeResult(lotteryInfo);
                        SpannableBuilder csb = new SpannableBuilder();
                        csb.AddColor("#000000","今日你还有 ");
                        csb.AddColor("#FF6155",lotteryInfo.getCardNum() + "");
                        csb.AddColor("#000000"," 次刮奖机会");
                        overNumText.setText(csb.ToSpannedText());
                        if (lotteryInfo.getCardNum() > 0) {
                            againText.setVisibility(View.VISIBLE);
                        } else {
                            againText.setVisibility(View.GONE);
                        }
                    }
                })
                .getLotteryInfo(getToken());

    }

    /**
     * isPrize must equal "1" exactly for the prize panel, and TextUtils.equals tolerates null;
     * anything else shows getPrizeInfo in the no-prize panel. Without a link, the prize button
     * passes an empty string to startClass.
     */
    private void showPrizeResult(final LotteryInfo info) {
        scratchContainer.removeAllViews();

        if (TextUtils.equals("1", info.getIsPrize())) {
            //中奖了
            View successView = LayoutInflater.from(getContext()).inflate(R.layout.item_scratch_successed_layout, scratchContainer, true);
            TextView firstText = (TextView) successView.findViewById(R.id.tv_success);
            Button successButton = (Button) successView.findViewById(R.id.bt_success);
            firstText.setText(info.getPrizeInfo());
            successButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(TextUtils.isEmpty(info.getLinkUrl())?"":info.getLinkUrl(), null);
                }
            });

        } else {
            //没有中奖
            View failueView = LayoutInflater.from(getContext()).inflate(R.layout.item_scratch_failue_layout, scratchContainer, true);
            TextView failueTextView = (TextView) failueView.findViewById(R.id.tv_faluie);
            failueTextView.setText(info.getPrizeInfo());
        }


    }

    /**
     * Each id is checked on its own. tv_again restores a fresh card without a new request, and the
     * next draw request happens only when start is tapped again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_start_scratch) {
            requestLotteryInfo();
        }
        if (v.getId() == R.id.tv_again) {
            againText.setVisibility(View.GONE);
            scratchContainer.removeAllViews();
            scratchView.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            scratchView.reset();
        }
        if (v.getId() == R.id.tv_lottery_rule) {
            startClass(R.string.WebViewActivity, getHashObj(new String[]{"url", "https://static.shop.example/h5/app/201705/paylimit/html/scratchCard.html"}));
        }
    }

    @Override
    public void back() {
        onBackPressed();
    }

    /**
     * Always reports result code 1001 to the caller before finishing, whether reached from the
     * title bar through back() or from the system back key.
     */
    @Override
    public void onBackPressed() {
        setResult(1001);
        finish();
    }
}
