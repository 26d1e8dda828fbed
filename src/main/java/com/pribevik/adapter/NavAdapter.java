/*
 * Builds the navigation drawer's rows from a list of BaseContentFragment entries, one row per
 * entry showing its name and a fixed icon. Each row's holder gets a RowClickListener built from
 * this adapter and the row's position. The activity is used to get the layout inflater, and the
 * DrawerController passed in is kept in a field.
 */
package com.pribevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.pribevik.content.BaseContentFragment;
import com.pribevik.controller.DrawerController;
import com.base.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavAdapter extends ArrayAdapter<BaseContentFragment> {

	// List of BaseContentFragment

	List<BaseContentFragment> items = Collections.emptyList();
	DrawerController				 drawer;
	private MainActivity        activity;

	public NavAdapter(MainActivity activity, int layoutResourceId, ArrayList<BaseContentFragment> data, DrawerController drawer) {
		super(activity, layoutResourceId, data);
		// The same list is passed to super, so positions here match the adapter's count and
		// getItem.
		this.items = data;
		this.activity = activity;
		this.drawer = drawer;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		// Recycled rows are reused, and a new row is inflated only when none is given; it is
		// inflated with a null parent.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.nav_drawer_row, null);
		}

		final BaseContentFragment current = items.get(position);

		LinearLayout rowHolder = (LinearLayout) v.findViewById(R.id.ll_row_holder);
		TextView tv = (TextView) v.findViewById(R.id.title);
		ImageView iv = (ImageView) v.findViewById(R.id.iv_item);

		tv.setText(current.getName());

		iv.setBackgroundResource(R.drawable.ic_item);

		// A new listener is set on every bind because a recycled row would otherwise keep the
		// position it had before.
		rowHolder.setOnClickListener(new RowClickListener(this, position));

		return v;

	}
}
