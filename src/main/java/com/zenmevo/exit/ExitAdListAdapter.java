/*
 * Fills the exit dialog's list with promoted-app cards. Each row is inflated from the gp_adv
 * layout, or reused when the list hands back an old row. The row is shaded by the parity of its
 * position and bound to one AppItem through a fresh GpAdCard. The activity and repository come
 * from the ExitDialog passed in.
 */
package com.zenmevo.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.appsbangla.birjoghono.R;
import com.zenmevo.gpcard.GpAdCard;
import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;

class ExitAdListAdapter extends ArrayAdapter<AppItem> {
    final ExitDialog exitDialog;
    Context context;
    ArrayList<AppItem> items;

    public ExitAdListAdapter(ExitDialog exitDialog, Context context, int resourceId,
                             ArrayList<AppItem> items) {
        super(context, resourceId, items);
        this.exitDialog = exitDialog;
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with no parent leaves the root's layout params unresolved by a parent. The
            // root must be a LinearLayout, because it is cast to one below.
            row = inflater.inflate(R.layout.gp_adv, null);
        } else {
            row = convertView;
        }

        // Even positions get one colour and odd positions the other, so rows 0, 2 and 4 match and
        // neighbouring rows always differ.
        if (position % 2 == 0) {
            row.setBackgroundColor(exitDialog.activity.getResources().getColor(R.color.exit_dialog_button_bg));
        } else {
            row.setBackgroundColor(exitDialog.activity.getResources().getColor(R.color.exit_dialog_border));
        }

        AppItem item = items.get(position);

        // A new card is built on every call, including for reused rows, so its constructor's ad
        // check runs once per displayed row.
        GpAdCard gpCard = new GpAdCard(exitDialog.activity, (LinearLayout) row, exitDialog.repository);

        gpCard.bind(item);

        return row;
    }
}
