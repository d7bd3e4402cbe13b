/*
 * Runs the launcher activity through AppStart.launch and checks that the splash, once it has
 * handed on, is a finished Cargando whose bar is full and whose next started activity is
 * MainActivity.
 */
package com.Elrivia.pharmacology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CargandoTest {

	@Test
	public void splashFillsTheBarThenOpensTheMenuAndFinishes() throws Exception {
		Activity splash = AppStart.launch();
		assertTrue(splash instanceof Cargando);
		assertTrue(splash.isFinishing());
		ProgressBar bar = (ProgressBar) splash.findViewById(R.id.bar);
		// Max and progress both at 10 show the bar was filled completely before the hand-on.
		assertEquals(10, bar.getMax());
		assertEquals(10, bar.getProgress());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
