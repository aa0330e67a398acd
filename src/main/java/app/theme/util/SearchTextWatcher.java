package app.theme.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.behind.strong.blackholelaser.CitySearchDialog;

public class SearchTextWatcher implements TextWatcher {

    final CitySearchDialog dialog;

    public SearchTextWatcher(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CitySearchDialog.getSearchHandler(dialog).removeMessages(0);
        // Clear the results when the query is empty.
        if (TextUtils.isEmpty(s)) {
            CitySearchDialog.getCityAdapter(dialog).clear();
        }

        CitySearchDialog.getSearchHandler(dialog).sendMessageDelayed(
                CitySearchDialog.getSearchHandler(dialog).obtainMessage(0, s.toString()), 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
