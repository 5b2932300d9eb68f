package com.raldador.tar2.xui.components;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import a5game.common.XActionListener;
import a5game.motion.XNode;

import com.raldador.GameTest;
import com.raldador.race.pay.RaldaDorPayCallback;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.service.GetDialog;

/**
 * Shop layers shown on the running home page, as the event screen will show them. The game's own
 * classes are instrumented so that their System.currentTimeMillis() follows Robolectric's clock,
 * which the tests move on.
 */
@Config(instrumentedPackages = "com.raldador")
public abstract class ShopTest extends GameTest {
	/** How often the opener was told a layer closed. */
	protected int closed = 0;
	protected final XActionListener listener = e -> closed++;

	/** From now on the billing stand-in answers paid. */
	protected void paid() {
		setPay(new RaldadorPay() {
			@Override
			protected void answer(int id, RaldaDorPayCallback cb) {
				paid(id, cb);
			}
		});
	}

	@After
	public void unpaid() throws Exception {
		setPay(null);
	}

	private static void setPay(RaldadorPay pay) {
		try {
			Field f = RaldadorPay.class.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, pay);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected <T extends ComponentBase> T open(T layer) {
		page().addComponent(layer);
		run(0.5f);
		return layer;
	}

	/** A member the layer keeps to itself. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	protected void tap(Object layer, String button) {
		tap((XNode) field(layer, button));
	}

	protected boolean shows(Object layer, String node) {
		return ((XNode) field(layer, node)).isShown();
	}

	/** Takes each award the dialogs show. */
	protected void closeDialogs() {
		while (find(GetDialog.class) != null) {
			run(0.3f);
			tap(427, 430);
		}
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The game starts again the next day. */
	protected void nextDay() {
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		activity.finish();
		start();
	}
}
