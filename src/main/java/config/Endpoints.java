package config;

/**
 * The one content-server setting: the base URL and the API URLs made from it.
 */
public final class Endpoints {
    public static String baseUrl;
    public static String imagesUrl;
    public static String IMAGES_SUB_CAT;
    public static String videosUrl;
    public static String categoriesUrl;

    static {
        // The system property content.baseUrl, when set, replaces the local default at class load.
        setBaseUrl(System.getProperty("content.baseUrl", "http://localhost:8080/"));
    }

    /**
     * Sets the base URL (a missing trailing "/" is added) and recomputes every URL from it.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        imagesUrl = baseUrl + "api/images";
        // Holds the same value as imagesUrl.
        IMAGES_SUB_CAT = baseUrl + "api/images";
        videosUrl = baseUrl + "api/videos";
        categoriesUrl = baseUrl + "api/categories";
    }
}
