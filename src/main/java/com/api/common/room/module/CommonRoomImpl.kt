/*
 * Keeps one SQLCipher-encrypted Room database per name in a shared map: room calls the
 * synchronized getRoom, which returns the cached instance or builds one, and close closes the
 * database and drops its entry so that the next room call rebuilds it.
 */
package com.api.common.room.module

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.api.common.util.IdUtils
import java.util.concurrent.ConcurrentHashMap
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class CommonRoomImpl(val context: Context): CommonRoom {

    private val rooms = ConcurrentHashMap<String, RoomDatabase>()

    /**
     * Synchronized so that two first calls for the same name cannot build two instances.
     */
    @Synchronized
    private fun <T: RoomDatabase> getRoom(
        roomName: String,
        clazz: Class<T>,
        migrations: Array<Migration>
    ): RoomDatabase {
        // Only the first call for a name uses clazz and migrations; later calls get the cached
        // instance whatever they pass.
        var room = rooms[roomName]
        if (room == null) {

            /**
             * 设备唯一ID作为密码
             */
            val password = IdUtils.getUniqueId().toCharArray()
            // The ID's characters become the passphrase bytes that SupportFactory uses to open the
            // database file encrypted.
            val passphrase = SQLiteDatabase.getBytes(password)
            val factory = SupportFactory(passphrase)

            room = Room.databaseBuilder(
                context,
                clazz,
                "$roomName.db")
                /**
                 * 加密
                 */
                .openHelperFactory(factory)
                /**
                 * 允许在主线程中执行查询
                 */
                .allowMainThreadQueries()
                /**
                 * 升级逻辑
                 */
                .addMigrations(*migrations)
                .build()

            rooms[roomName] = room

        }


        return room
    }

    override fun <T : RoomDatabase> room(
        roomName: String,
        clazz: Class<T>,
        migrations: Array<Migration>
    ): T {

        return getRoom(roomName, clazz, migrations) as T
    }

    override fun close(roomName: String) {
        val room = rooms[roomName]
        if (room != null) {
            if (room.isOpen) {
                room.close()
            }
            rooms.remove(roomName)
        }
    }
}
