/*
 * Drives the quiz screen Base through the menu with Robolectric. openTopic clicks a menu button,
 * takes the intent it started and builds Base from it, while text and click read and press views
 * by id (RandomTest reuses both). One test walks a single topic forward, reveals answers and steps
 * back. The other checks, for every topic, its title and first and last questions, and that extra
 * Next clicks stop at the last one.
 */
package com.Elrivia.pharmacology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

	/** Clicks a topic button of the menu and opens the quiz screen that it starts. */
	static Base openTopic(MainActivity menu, int topicButton) {
		menu.findViewById(topicButton).performClick();
		// Robolectric records the started intent rather than launching it, so the quiz only runs
		// once buildActivity is given the intent.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Base.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Base.class, intent).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks run synchronously, and a count of zero clicks nothing.
	 */
	static void click(Activity screen, int id, int times) {
		for (int i = 0; i < times; i++) screen.findViewById(id).performClick();
	}

	@Test
	public void topicStepsThroughItsQuestionsAndAnswers() {
		Base quiz = openTopic(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.button5);
		assertEquals("Hypertension", text(quiz, R.id.textView1));

		click(quiz, R.id.button1, 1);
		assertEquals("Hypertension question 1", text(quiz, R.id.button4));
		click(quiz, R.id.button3, 1);
		assertEquals("Hypertension answer 1", text(quiz, R.id.button5));

		click(quiz, R.id.button1, 1);
		assertEquals("Hypertension question 2", text(quiz, R.id.button4));
		// A newly shown question keeps this text in button5 until button3 reveals its answer.
		assertEquals("¿........?", text(quiz, R.id.button5));
		click(quiz, R.id.button3, 1);
		assertEquals("Hypertension answer 2", text(quiz, R.id.button5));

		click(quiz, R.id.button2, 1);
		assertEquals("Hypertension question 1", text(quiz, R.id.button4));
		assertEquals("¿........?", text(quiz, R.id.button5));

		// Previous goes back no further than the topic's first question.
		click(quiz, R.id.button2, 5);
		assertEquals("Hypertension question 1", text(quiz, R.id.button4));
	}

	@Test
	public void eachTopicRunsFromItsFirstToItsLastQuestion() {
		// Each pair is a menu button and that topic's question count. For example, button4 has 119
		// questions, so its last title is "… question 119".
		int[][] topics = {{R.id.button1, 50}, {R.id.button2, 50}, {R.id.button3, 65}, {R.id.button4, 119},
				{R.id.button5, 33}, {R.id.button6, 23}, {R.id.button7, 43}, {R.id.button8, 56}, {R.id.button9, 75}};
		for (int[] topic : topics) {
			MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
			// The menu button's label is both the quiz title and the prefix of every question and
			// answer.
			String title = text(menu, topic[0]);
			Base quiz = openTopic(menu, topic[0]);
			assertEquals(title, text(quiz, R.id.textView1));

			click(quiz, R.id.button1, 1);
			assertEquals(title + " question 1", text(quiz, R.id.button4));
			// From question 1, count + 5 more clicks would reach question count + 6 if unbounded,
			// so this assert shows Next stops at the last question.
			click(quiz, R.id.button1, topic[1] + 5);
			assertEquals(title + " question " + topic[1], text(quiz, R.id.button4));
			click(quiz, R.id.button3, 1);
			assertEquals(title + " answer " + topic[1], text(quiz, R.id.button5));
		}
	}
}
