package app.theme.util;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.behind.strong.blackholelaser.CitySearchDialog;

public class DialogItemClickListener implements AdapterView.OnItemClickListener {

    final CitySearchDialog dialog;

    public DialogItemClickListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        String selectedCity = CitySearchDialog.getCityAdapter(dialog).getValue(position);
        Intent intent = new Intent("set_value")
                .putExtra("value", selectedCity)
                .setPackage(dialog.getPackageName());
        dialog.sendBroadcast(intent);
        CitySearchDialog.setCitySelected(dialog, true);
        dialog.finish();
    }
}
