package compat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.telrevex.acremote.panasonic.RemoteActivity;
import com.telrevex.acremote.panasonic.RemoteModelListActivity;

import java.util.Map;

/**
 * Row tap on the model list: stores the tapped model's data under "jsonData" and opens the remote
 * screen titled with the row's number.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final RemoteModelListActivity activity;
    public final int mode;
    public final SharedPreferences.Editor prefsEditor;

    public ItemClickListener(RemoteModelListActivity activity, int mode, SharedPreferences.Editor prefsEditor) {
        this.activity = activity;
        this.mode = mode;
        this.prefsEditor = prefsEditor;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedPosition is zero-based, while the title passed on is one-based.
        activity.selectedPosition = position;
        // position indexes modelList directly, so the list must keep its rows in the order the
        // adapter shows them.
        Map row = (Map) activity.modelList.get(position);
        // commit, not apply: RemoteActivity reads the key as soon as it is created.
        prefsEditor.putString("jsonData", (String) row.get("jsonData"));
        prefsEditor.commit();
        Intent intent = new Intent(activity, RemoteActivity.class);
        // rows are numbered from 1, as their titles are
        intent.putExtra("title", String.valueOf(position + 1));
        activity.startActivity(intent);
    }
}
