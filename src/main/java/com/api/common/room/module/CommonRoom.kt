package com.api.common.room.module

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * 开放安卓客户端的数据库
 */
interface CommonRoom {

    /**
     * 每一个名字返回的都是一个room的单例对象
     */
    fun <T: RoomDatabase> room(
        roomName: String,
        clazz: Class<T>,
        migrations: Array<Migration>
    ): T

    /**
     * 某个数据库关闭
     * 下次访问，会重启一个实例
     */
    fun close(roomName: String)
}
