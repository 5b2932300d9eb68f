package com.raldador.race.pay;

import a5game.common.XTool;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raldador.race.data.UserData;
import com.raldador.race.xui.gamestate.XGSGameStateBase;

/**
 * Stand-in for the billing wrapper (not its code): nothing can be paid here, so every pay() is
 * answered onFaild(id), later, on the game thread, with a short Toast saying so as the billing
 * service's own screen would. show_toast shows an Android Toast.
 */
public class RaldadorPay {
	private static RaldadorPay instance = null;

	public static RaldadorPay getInstance() {
		if (instance == null) {
			instance = new RaldadorPay();
		}
		return instance;
	}

	protected RaldadorPay() {
	}

	/** Returns at once; the answer comes on a later turn of the main Looper. */
	public void pay(final int id, final RaldaDorPayCallback cb, XGSGameStateBase xgs) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				answer(id, cb);
			}
		});
	}

	/** 未支付: 计费服务自己的提示, 再通知 */
	protected void answer(int id, RaldaDorPayCallback cb) {
		show_toast("支付未完成");
		cb.onFaild(id);
	}

	/** 支付成功: 礼包 7-10 先记为售完, 再通知. */
	protected void paid(int id, RaldaDorPayCallback cb) {
		UserData user = UserData.instance();
		if (id == 7) {
			user.setButtonBaiZuan(-1);
		} else if (id == 8) {
			user.setButtonRenChe(-1);
		} else if (id == 9) {
			user.setButtonAoYun(-1);
		} else if (id == 10) {
			user.setButtonShanDian(-1);
		}
		cb.onSuccess(id);
	}

	public void show_toast(final String msg) {
		final Activity activity = XTool.getActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
