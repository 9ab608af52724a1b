/*
 * A dialog that neither back nor an outside tap can dismiss, showing a single image view with a
 * fixed drawable.
 */
package com.lordetix.librate.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import lib.visualizer.R;

public class RateBeauty extends Dialog {
	private Context context;
	public RateBeauty(Context context) {
		super(context);
		initRate();
		// Assigned after initRate, which does not use it; onCreate, which does, runs later when
		// the dialog is shown.
		this.context = context;
	}

	public void initRate(){
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imv = new ImageView(context);
		imv.setImageResource(R.drawable.abc_btn_radio_to_on_mtrl_000);
		setContentView(imv);
	}
}
