/*
 * Exercises the database helper against the bundled database under Robolectric. Each test first
 * copies the asset, then inserts, updates, deletes or queries through the helper, reading recipes
 * back by the same JSON path the activity uses. Query tests build a small entries table so that
 * filters, ordering and sums can be checked exactly.
 */
package com.quavanix.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.quavanix.objects.RecipeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {

	private SqlLiteDbHelper helper;

	@Before
	public void copyBundledDatabase() throws Exception
	{
		helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
		helper.CopyDataBaseFromAsset();
	}

	/**
	 * Builds a recipe row whose dish_id also comes back as the row id, as the insert test shows.
	 */
	private static ContentValues recipe(long id, String title)
	{
		ContentValues values = new ContentValues();
		values.put("dish_id", id);
		values.put("dish_title", title);
		return values;
	}

	private List<String> titles()
	{
		List<String> titles = new ArrayList<>();
		for (RecipeInfo recipe : new Gson().fromJson(helper.getAllValueFromTable("recipes"), RecipeInfo[].class))
			titles.add(recipe.Title);
		return titles;
	}

	/**
	 * Reads one column from every row as text, then closes the cursor.
	 */
	private static List<String> column(Cursor cursor, String name)
	{
		List<String> values = new ArrayList<>();
		while (cursor.moveToNext())
			values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
		cursor.close();
		return values;
	}

	private void createEntries()
	{
		helper.getWritableDatabase().execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY, name TEXT, date TEXT, amount INTEGER)");
		// The rows get ids 1, 2 and 3 in this order; bob's amounts sum to 15 and all three rows to
		// 22.
		String[][] rows = {{"bob", "2026-01-02", "5"}, {"amy", "2026-01-01", "7"}, {"bob", "2026-01-03", "10"}};
		for (String[] row : rows) {
			ContentValues values = new ContentValues();
			values.put("name", row[0]);
			values.put("date", row[1]);
			values.put("amount", row[2]);
			helper.Insert("entries", values);
		}
	}

	@Test
	public void secondCopyKeepsInsertedRecipeInTitleOrder() throws Exception
	{
		helper.Insert("recipes", recipe(10, "Borscht"));
		// A second copy keeps the existing database, so Borscht survives and the titles come back
		// sorted alphabetically.
		new SqlLiteDbHelper(RuntimeEnvironment.getApplication()).CopyDataBaseFromAsset();
		assertEquals(Arrays.asList("Borscht", "Caesar Salad", "Guacamole", "Pancakes", "Tomato Soup"), titles());
	}

	@Test
	public void emptyTableGivesEmptyListAndClosesDatabase()
	{
		SQLiteDatabase database = helper.getWritableDatabase();
		database.execSQL("DELETE FROM recipes");
		assertEquals("[]", helper.getAllValueFromTable("recipes"));
		// The helper closes the database after reading, and an empty table still yields an empty
		// JSON array.
		assertFalse(database.isOpen());
	}

	@Test
	public void insertReturnsRowIdOrMinusOneOnFailure()
	{
		assertEquals(10, helper.Insert("recipes", recipe(10, "Borscht")));
		// Inserting id 10 a second time fails, and the helper reports -1 instead of throwing.
		assertEquals(-1, helper.Insert("recipes", recipe(10, "Chili")));
	}

	@Test
	public void updateChangesMatchingRowsOnly()
	{
		ContentValues values = new ContentValues();
		values.put("dish_title", "Pumpkin Soup");
		helper.update(values, "recipes", "dish_title", "Tomato Soup");
		assertEquals(Arrays.asList("Caesar Salad", "Guacamole", "Pancakes", "Pumpkin Soup"), titles());
	}

	@Test
	public void openedDatabaseQueriesFilterAndOrder()
	{
		createEntries();
		helper.openDataBase();
		// getAllData orders by id, highest first; the partner filter keeps bob's rows 1 and 3,
		// while null drops the filter and sorts by name.
		assertEquals(Arrays.asList("3", "2", "1"), column(helper.getAllData("entries"), "_id"));
		assertEquals(Arrays.asList("1", "3"), column(helper.getAllDataPartner("entries", "bob"), "_id"));
		assertEquals(Arrays.asList("amy", "bob", "bob"), column(helper.getAllDataPartner("entries", null), "name"));
		assertEquals(Arrays.asList("2"), column(helper.getAllFilterDate("entries", "2026-01-01"), "_id"));
		// A null date drops the filter and sorts by date, newest first, giving ids 3, 1, 2.
		assertEquals(Arrays.asList("3", "1", "2"), column(helper.getAllFilterDate("entries", null), "_id"));
	}

	@Test
	public void totalSumsMatchingRowsOrEmptyWhenNone()
	{
		createEntries();
		assertEquals("15", helper.getTotal("entries", "amount", "name", "bob"));
		assertEquals("22", helper.getTotal("entries", "amount", "name", null));
		// When no row matches, the result is a blank string rather than zero.
		assertEquals("", helper.getTotal("entries", "amount", "name", "zoe"));
	}
}
