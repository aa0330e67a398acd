package app.theme.util;

public class ApiUrls {

    public static final String PlayStoreDomain = "https://play.google.com/store/apps/details";
}
