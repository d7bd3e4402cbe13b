/*
 * Checks the random quiz screen, opened both from the menu's button10 and directly from an intent
 * whose extras param1 to param4 carry a line range, a title and a further value. button1 draws a
 * question into button4, button2 reveals its answer in button5 and button3 closes the screen. When
 * no more questions may be drawn, the next draw shows an "End" toast.
 */
package com.Elrivia.pharmacology;

import static com.Elrivia.pharmacology.BaseTest.click;
import static com.Elrivia.pharmacology.BaseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {

	@Test
	public void randomQuizFromTheMenuShowsAQuestionItsAnswerAndGoesBack() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.button10).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(random.class.getName(), intent.getComponent().getClassName());
		random quiz = Robolectric.buildActivity(random.class, intent).setup().get();
		assertEquals("Random questions", text(quiz, R.id.textView1));

		// Before any question is drawn, button2 puts "Answer" in the answer field.
		click(quiz, R.id.button2, 1);
		assertEquals("Answer", text(quiz, R.id.button5));

		click(quiz, R.id.button1, 1);
		String question = text(quiz, R.id.button4);
		// The draw is random, so only the title's form is checked, and the failure message shows
		// the actual text.
		assertTrue(question, question.matches(".+ question \\d+"));
		assertEquals("¿........?", text(quiz, R.id.button5));
		click(quiz, R.id.button2, 1);
		// An answer's text is its question's text with " question " replaced by " answer ".
		assertEquals(question.replace(" question ", " answer "), text(quiz, R.id.button5));

		click(quiz, R.id.button3, 1);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void drawsUnseenQuestionsWithTheirAnswersUntilTheEnd() {
		// Of the 30 questions, 10 draws leave 20 undrawn, so the eleventh click brings the "End"
		// toast.
		Intent intent = new Intent().putExtra("param1", -2).putExtra("param2", 60)
				.putExtra("param3", "Random questions").putExtra("param4", 0);
		random quiz = Robolectric.buildActivity(random.class, intent).setup().get();
		Set<String> shown = new HashSet<String>();
		// Lines 0 to 59 hold 30 questions; the quiz ends 20 before they run out.
		for (int i = 0; i < 10; i++) {
			click(quiz, R.id.button1, 1);
			String question = text(quiz, R.id.button4);
			// HashSet.add returns false for a title already seen, so a repeated draw fails here.
			assertTrue(question, shown.add(question));
			click(quiz, R.id.button2, 1);
			assertEquals(question.replace(" question ", " answer "), text(quiz, R.id.button5));
		}
		// No toast before this click shows that "End" appears only on the eleventh draw.
		assertNull(ShadowToast.getTextOfLatestToast());
		click(quiz, R.id.button1, 1);
		assertEquals("End", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rangesOfTwentyOrFewerShowEachOfTheirQuestionsThenEnd() {
		// Lines 0 to 19 of Antibiotics I, then lines 100 to 117 of Antibiotics II.
		int[][] ranges = {{-2, 20, 10}, {98, 118, 9}};
		for (int[] range : ranges) {
			// Clears the previous range's "End" toast so the null check before the last click is
			// valid again.
			ShadowToast.reset();
			String title = range[0] < 0 ? "Antibiotics I" : "Antibiotics II";
			Intent intent = new Intent().putExtra("param1", range[0]).putExtra("param2", range[1])
					.putExtra("param3", title).putExtra("param4", 0);
			random quiz = Robolectric.buildActivity(random.class, intent).setup().get();
			Set<String> shown = new HashSet<String>();
			for (int i = 0; i < range[2]; i++) {
				click(quiz, R.id.button1, 1);
				shown.add(text(quiz, R.id.button4));
			}
			Set<String> expected = new HashSet<String>();
			for (int k = 1; k <= range[2]; k++) expected.add(title + " question " + k);
			// Equal sets mean that range[2] draws covered every question in the range once, with
			// none from outside it.
			assertEquals(expected, shown);
			assertNull(ShadowToast.getTextOfLatestToast());
			click(quiz, R.id.button1, 1);
			assertEquals("End", ShadowToast.getTextOfLatestToast());
		}
	}
}
