package app.theme.util;

import app.theme.behind.strong.blackholelaser.WidgetUpdateService;

public class ServiceRefreshListener implements RefreshEvents.RefreshListener {

    final WidgetUpdateService service;

    public ServiceRefreshListener(WidgetUpdateService service) {
        this.service = service;
    }

    @Override
    public void onRefresh() {
        WidgetUpdateService.updateWidgets(service);
    }
}
