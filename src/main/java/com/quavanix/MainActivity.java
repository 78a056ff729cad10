/*
 * Copies the bundled recipe database into place and reads the whole recipes table back as a JSON
 * array. Each recipe's title is then shown in a list that fills the screen.
 */
package com.quavanix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quavanix.helper.Debug;
import com.quavanix.helper.SqlLiteDbHelper;
import com.quavanix.objects.RecipeInfo;

import java.io.IOException;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
		try {
			// A failed copy is only logged, so startup goes on and queries whatever database is
			// already present.
			dbHelper.CopyDataBaseFromAsset();
		} catch (IOException e) {
			Debug.e("MainActivity", e.toString());
		}
		// Gson maps each JSON object onto a RecipeInfo, and only Title is kept for display.
		RecipeInfo[] recipes = new Gson().fromJson(dbHelper.getAllValueFromTable("recipes"), RecipeInfo[].class);
		String[] titles = new String[recipes.length];
		for (int i = 0; i < recipes.length; i++)
			titles[i] = recipes[i].Title;
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
		setContentView(list);
	}
}
