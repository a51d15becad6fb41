package com.bradaren.gurunanakstatus.room;

import callbacks.d0_2;

import dao.MediaDao;

public abstract class RoomFire extends d0_2{

   /**
    * Single accessor for the media DAO; the implementation creates it lazily and caches one
    * instance.
    */
   public abstract MediaDao getRoomModelDao();
}
