package app.theme.util;

import app.theme.behind.strong.blackholelaser.WidgetUpdateService;

public class ServiceValueListener implements ValueEvents.ValueListener {

    final WidgetUpdateService service;

    public ServiceValueListener(WidgetUpdateService service) {
        this.service = service;
    }

    @Override
    public void onValueChanged(int value) {
        WidgetUpdateService.updateWidgets(service);
    }
}
