package app.theme.util;

import app.theme.behind.strong.blackholelaser.WidgetUpdateService;

public class ServiceToggleListener implements ServiceEvents.ServiceListener {

    final WidgetUpdateService service;

    public ServiceToggleListener(WidgetUpdateService service) {
        this.service = service;
    }

    @Override
    public void onToggle(boolean value) {
        if (value) {
            WidgetUpdateService.startUpdates(service);
            WidgetUpdateService.updateWidgets(service);
        } else {
            WidgetUpdateService.stopUpdates(service);
        }
    }
}
