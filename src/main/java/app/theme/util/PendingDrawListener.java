package app.theme.util;

import android.view.View;
import android.view.ViewTreeObserver;

class PendingDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PendingDrawHelper owner;
    final View view;
    final PendingDrawHelper.PendingDraw pending;
    final int count;
    final Object payload;

    PendingDrawListener(PendingDrawHelper owner, View view, PendingDrawHelper.PendingDraw pending,
                        int count, Object payload) {
        this.owner = owner;
        this.view = view;
        this.pending = pending;
        this.count = count;
        this.payload = payload;
    }

    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        PendingDrawHelper.runPendingDraw(owner, pending, count, payload);
        return true;
    }
}
