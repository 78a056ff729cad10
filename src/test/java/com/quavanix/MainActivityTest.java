/*
 * Starts the activity under Robolectric and checks that its list holds the bundled recipe titles
 * in this exact order.
 */
package com.quavanix;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startListsBundledRecipesByTitle()
	{
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The activity sets the ListView as its content view, so it is the first child of the
		// content frame.
		ListView shown = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		String[] expected = {"Caesar Salad", "Guacamole", "Pancakes", "Tomato Soup"};
		assertEquals(expected.length, shown.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], shown.getAdapter().getItem(i));
	}
}
