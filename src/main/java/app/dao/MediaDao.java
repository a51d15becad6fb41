/*
 * Declares MediaItem storage operations: list by type, check existence by video id, image id or
 * id, insert, and delete by video or image id.
 */
package app.dao;

import java.util.List;

public interface MediaDao {
    public List<MediaItem> getByType(String type);

    public Boolean existsByVideoId(String videoId);

    public Boolean existsByImageId(String imageId);

    public Boolean existsById(int id);

    public void insert(MediaItem mediaItem);

    public void deleteByVideoId(String videoId);

    public void deleteByImageId(String imageId);
}
