package app.theme.util;

import android.os.Handler;
import android.os.Message;

import app.theme.behind.strong.blackholelaser.CitySearchDialog;

public class SearchResultHandler extends Handler {

    final CitySearchDialog dialog;

    public SearchResultHandler(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                CitySearchDialog.searchCity(dialog, (String) msg.obj);
                break;
            }

            default:
                break;
        }
    }
}
