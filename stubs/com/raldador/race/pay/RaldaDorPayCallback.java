package com.raldador.race.pay;

/**
 * Stand-in for the billing wrapper's callback (not its code): the answer to one
 * RaldadorPay.pay call, with the id that was paid for.
 */
public interface RaldaDorPayCallback {
	void onSuccess(int payId);

	void onFaild(int payId);
}
