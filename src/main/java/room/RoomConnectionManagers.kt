package room

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's `RoomConnectionManager`: its open callback stores the
 * opened database in the private field `supportDatabase`, which is set here through reflection.
 */
object RoomConnectionManagers {
    /** `manager.supportDatabase = db`. */
    @JvmStatic
    fun setSupportDatabase(manager: Any, db: SupportSQLiteDatabase) {
        manager.javaClass.getDeclaredField("supportDatabase")
            .also { it.isAccessible = true }
            .set(manager, db)
    }
}
