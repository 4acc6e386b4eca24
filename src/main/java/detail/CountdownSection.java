/*
 * Drives a pre-sale countdown on a detail screen: startCountdown starts the given counter with the
 * seconds left until the sale starts, and each tick rewrites the countdown view with either a
 * labelled start time or mm:ss digits. When the remaining seconds reach zero, the countdown view
 * is hidden, the buy button is shown and enabled, and the ready flag is set. The counter and start
 * time are kept in fields so refreshCountdown can later reset the counter from the current server
 * time. refreshCountdown acts only after startCountdown has supplied a counter.
 */
package detail;

import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.integration.callback.TimeCallback;
import app.util.DateUtils;

import com.tortevio.R;
import com.tortevio.sdk.serviceimpl.SystemService;
import com.tortevio.sdk.timer.TorteVioCounter;

import java.util.Calendar;

public class CountdownSection {
    /**
     * Counter from the last startCountdown call, stored even when the countdown is not started;
     * refreshCountdown does nothing while it is null.
     */
    private TorteVioCounter counter;
    /**
     * Sale start on the same millisecond clock as the server time; assigned only when the
     * countdown actually starts.
     */
    private long startTime;

    public void startCountdown(TorteVioCounter counter,
                               boolean soldOut,
                               int invnetoryType,
                               long startTime, final Button countdownButton, final View countdownView, final ObservableBoolean ready) {
        final TextView firstMin = (TextView) countdownView.findViewById(R.id.firstMin);
        final TextView secondMin = (TextView) countdownView.findViewById(R.id.secondMin);
        final TextView firstSeconds = (TextView) countdownView.findViewById(R.id.firstSeconds);
        final TextView secondSeconds = (TextView) countdownView.findViewById(R.id.secondSeconds);
        final TextView preSellText = (TextView) countdownView.findViewById(R.id.preSellTxt);
        final View countSeconds = countdownView.findViewById(R.id.countSeconds);
        this.counter = counter;

        TimeCallback timeCallback = new TimeCallback() {

            @Override
            public void onTick(long times) {

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(CountdownSection.this.startTime);
                // Seconds from midnight to the sale's clock time, built from its hour and minute;
                // a 14:30 start gives 14*3600 + 30*60 = 52200. A remaining time at or below this
                // value is treated as a sale later today.
                long todayStart = cal.get(Calendar.HOUR_OF_DAY) * 3600;
                todayStart = todayStart + cal.get(Calendar.MINUTE) * 60;
                if (times <= todayStart) {// 今天的活动
                    if (times / 3600 >= 1) {// 距离开售大于一小时
                        String timeText = new StringBuffer(DateUtils
                                .formatMillis(CountdownSection.this.startTime, "HH:mm")).insert(0, "今天\n").append("开售").toString();
                        setTextIfPresent(preSellText, timeText);

                    } else if (times / 3600 < 1) {//距离开售小于一小时
                        countSeconds.setVisibility(View.VISIBLE);
                        preSellText.setVisibility(View.GONE);
                        // This branch runs only under one hour, so minutes stay within 0-59 and
                        // fit the two digit views: 3000 seconds shows 50 and 00.
                        long min = times / 60;
                        long second = times % 60;
                        showDigits(min, firstMin, secondMin);
                        showDigits(second, firstSeconds, secondSeconds);
                        // At zero the sale is open: the countdown is swapped for an enabled buy
                        // button, and ready is signalled if a flag was supplied.
                        if (times == 0) {
                            countdownView.setVisibility(View.GONE);
                            countdownButton.setVisibility(View.VISIBLE);
                            countdownButton.setEnabled(true);
                            countdownButton.setText("立即购买");
                            if (ready != null) {
                                ready.set(true);
                            }
                        }
                    }
                } else {
                    // Seconds beyond the start's time of day, compared in whole days: with
                    // todayStart 52200 and 152200 seconds left, dayLost is 100000, about 1.16
                    // days, which picks the second label.
                    double dayLost = times - todayStart;
                    if (dayLost * 1.0 / 86400 >= 2) {// 大于两天
                        String timeText = new StringBuffer(DateUtils
                                .formatMillis(CountdownSection.this.startTime, "MM月dd日\nHH:mm")).append("开售").toString();
                        setTextIfPresent(preSellText, timeText);
                    } else if (dayLost * 1.0 / 86400 >= 1) {// 后天
                        String timeText = new StringBuffer(DateUtils
                                .formatMillis(CountdownSection.this.startTime, "HH:mm")).insert(0, "后天\n").append("开售").toString();
                        setTextIfPresent(preSellText, timeText);
                    } else if (dayLost * 1.0 / 86400 >= 0) {// 明天
                        String timeText = new StringBuffer(DateUtils
                                .formatMillis(CountdownSection.this.startTime, "HH:mm")).insert(0, "明天\n").append("开售").toString();
                        setTextIfPresent(preSellText, timeText);
                    }
                }

            }
        };

        // The countdown starts only with a counter, stock not sold out and inventory type -1, and
        // only while the server clock is still before the start; otherwise the views are left as
        // they were.
        if (counter != null && !soldOut && invnetoryType == -1) {
            this.startTime = startTime;
            if (SystemService.getInstance()
                    .getServerTime() < this.startTime) {
                counter.stop();
                countdownButton.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                // Remaining time is passed in whole seconds, which is the unit onTick receives and
                // compares against todayStart.
                counter.start(this.startTime / 1000 - SystemService.getInstance().getServerTime() / 1000, 0,
                        TorteVioCounter.CounterType.DECREASE, 1000, timeCallback);
            }
        }
    }

    /**
     * Recomputes the remaining seconds from the stored start time and the current server time, and
     * pushes them into the counter.
     */
    public void refreshCountdown() {
        if (counter != null) {
            counter.setCount(startTime / 1000 - SystemService.getInstance().getServerTime() / 1000);
        }
    }

    private void setTextIfPresent(TextView textView, String text) {
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    private void showDigits(final long number, final TextView firstView, final TextView secondView) {
        // Splits a value under 100 into tens and units, so 7 shows as 0 and 7.
        long firstDigit = number / 10;
        long secondDigit = number % 10;
        firstView.setText(String.valueOf(firstDigit));
        secondView.setText(String.valueOf(secondDigit));
    }
}
