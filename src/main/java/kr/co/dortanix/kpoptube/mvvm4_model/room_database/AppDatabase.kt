/*
 * Provides one shared Room database over the Items table, built either empty or prepopulated from
 * an asset file. Both getters return the cached instance when set; otherwise they delete an older
 * database file by name, then build under a lock with a second check. Whichever getter builds
 * first decides how the shared instance was made, and the other getter then just returns that same
 * instance.
 */
package kr.co.dortanix.kpoptube.mvvm4_model.room_database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kr.co.dortanix.kpoptube.mvvm4_model.data.res_video_desc.Items
import kr.co.dortanix.kpoptube.mvvm4_model.room_database.dao.VideoDescItemDao
import kr.co.dortanix.neobase.util.ULog

@Database(entities = [Items::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        private const val dbForDelete = "kpop_tube_database3"
        private const val dbForCreate = "kpop_tube_database4"

        /**
         * Volatile so a write made inside the lock is seen by threads taking the unlocked fast
         * path.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {

            INSTANCE?.let {
                return it
            }

            // Runs outside the lock on every call that finds no instance, so racing threads may
            // both delete; deleteDatabase returns false once the file is gone.
            deleteRoomDatabase(context)

            return synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }

                INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        dbForCreate
                ).build()

                INSTANCE!!
            }
        }

        fun getDatabaseFromAsset(context: Context): AppDatabase {

            INSTANCE?.let {
                return it
            }

            deleteRoomDatabase(context)

            return synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }

                INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        dbForCreate
                ).createFromAsset("database/$dbForCreate").build()

                INSTANCE!!
            }
        }

        fun deleteRoomDatabase(context: Context) {

            val isDelete = context.deleteDatabase(dbForDelete)
            ULog.d("isDelete database=$isDelete")
        }
    }

    abstract fun videoDescItemDao(): VideoDescItemDao
}
