/*
 * Room database whose only accessor returns a MediaDao.
 */
package com.bradaren.gurunanakstatus.room;

import androidx.room.RoomDatabase;

import app.dao.MediaDao;

public abstract class RoomFire extends RoomDatabase{

   public abstract MediaDao getRoomModelDao();
}
