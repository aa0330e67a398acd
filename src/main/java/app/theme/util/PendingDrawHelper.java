package app.theme.util;

import android.view.View;

public class PendingDrawHelper {

    public interface PendingDraw {
        void onPendingDraw(Object payload);
    }

    private int count = 0;

    public void runBeforeDraw(View view, PendingDraw pending, Object payload) {
        count += 1;
        view.getViewTreeObserver().addOnPreDrawListener(
                new PendingDrawListener(this, view, pending, count, payload));
    }

    static void runPendingDraw(PendingDrawHelper owner, PendingDraw pending, int count, Object payload) {
        if (count == owner.count) {
            pending.onPendingDraw(payload);
        }
    }
}
