/*
 * Counts one step per Timer tick from a start value toward a stop value, upward or downward. Each
 * value is reported to a TimeCallback either on the Timer thread or on the activity's UI thread.
 */
package com.tortevio.sdk.timer;

import android.app.Activity;

import app.integration.callback.TimeCallback;

import java.util.Timer;
import java.util.TimerTask;

public class TorteVioCounter {
	
	public enum CounterType {
		INCREASE, DECREASE
	}

	private TimerTask timerTask;
	private long target;
	private Timer timer;
	private Activity activity;
	// 是否同步回调
	private boolean callDirectly;
	private boolean running = false;
	private TimeCallback listener;
	private long count;

	public TorteVioCounter(Activity activity, boolean callDirectly) {
		this.activity = activity;
		this.callDirectly = callDirectly;
	}


	public void start(long start,long stop,CounterType type, int offset, TimeCallback listener) {
		// count and target are reset even while running, so a repeated start retargets the active
		// task but keeps its listener, direction and period.
		count=start;
		target=stop;
		if (!running) {
			this.listener = listener;
			running = true;
			if (timer == null) {
				timer = new Timer(false);
			}
			timerTask = createTask(type);
			// With zero delay the first tick runs at once and steps before reporting, so starting
			// at 10 counting down reports 9 first and never 10.
			timer.schedule(timerTask, 0, offset);
		}
	}

	public void setCount(long count2){
	    count=count2;
    }
	/**
	 * 创建定时器任务
	 * 
	 * @param type
	 *            INCREASE 为递增，否则递减
	 * @return 返回定时器任务
	 */
	private TimerTask createTask(final CounterType type) {
		return new TimerTask() {
			@Override
			public void run() {
				if (type == CounterType.INCREASE) {
					count++;
				} else {
					count--;
				}
				if ((type == CounterType.INCREASE && count >= target)
						|| (type != CounterType.INCREASE && count <= target)) {
					// Overshoot is clamped: start 5 with stop 3 counting up reports 3 once and
					// ends, and the final value is still reported.
					count = target;
					cancel();
					running = false;
				}
				notifyListener(count);
			}
		};
	}

	public synchronized void stop() {
		if (timerTask != null && running) {
			timerTask.cancel();
			running = false;
		}
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot schedule again, so it is dropped and the next start creates
			// a new one.
			timer = null;
		}
	}

	private void notifyListener(final long count) {
		if (callDirectly) {
			if (listener != null) {
				listener.onTick(count);
			}
		} else {
			if (activity != null && !activity.isFinishing()) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (listener != null) {
							listener.onTick(count);
						}
					}
				});
			}
		}
	}

}
