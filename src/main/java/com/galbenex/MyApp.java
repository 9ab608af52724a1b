/*
 * Launch step that initialises Flurry, starts MainActivity and then finishes itself, so it does
 * not stay on the back stack.
 */
package com.galbenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorredor.volume.bassbosster.soundbooster.MainActivity;
import com.flurry.android.FlurryAgent;

public class MyApp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();

	}
}
