/*
 * Shows a full-screen exit dialog. It lists promoted apps first, in the order the repository
 * returns them, followed by all apps in shuffled order. Its Cancel and Exit buttons get listeners
 * that receive this dialog.
 */
package com.zenmevo.exit;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.appsbangla.birjoghono.R;
import com.base.activity.MainActivity;
import com.zenmevo.retrofit.data.AppDataRepository;
import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;
import java.util.Collections;

public class ExitDialog extends Dialog {

    /**
     * These fields are package-visible so the list adapter can read the activity and the
     * repository.
     */
    MainActivity activity;
    AppDataRepository repository;
    private ListView appList;

    public ExitDialog(MainActivity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        repository = new AppDataRepository(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_dialog);
        appList = (ListView) findViewById(R.id.lv_groups);

        ArrayList<AppItem> items = repository.getAllApps();
        ArrayList<AppItem> gpAdds = repository.getGpAds();

        // Only the general list is shuffled, so the promoted entries keep their order at the top.
        Collections.shuffle(items);

        ArrayList<AppItem> listedApps = new ArrayList<AppItem>();

        listedApps.addAll(gpAdds);
        listedApps.addAll(items);

        appList.setAdapter(new ExitAdListAdapter(this, activity, 0, listedApps));

        findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));

        findViewById(R.id.btnExit).setOnClickListener(new ExitClickListener(this));

    }
}
