package util;

import config.Endpoints;

/**
 * Builds the URLs of the media files on the content server.
 */
public final class ServerUrls {

    public static String fileUrl(String folder, String name) {
        // fileUrl("images", "a.jpg") gives baseUrl + "images/a.jpg". baseUrl already ends in "/".
        return Endpoints.baseUrl + folder + "/" + name;
    }

    public static String videoUrl(String name) {
        return fileUrl("video", name);
    }
}
