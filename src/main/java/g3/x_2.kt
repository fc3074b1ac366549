package g3

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Thin helper for the R8 name of Room's `RoomConnectionManager`: its open callback stores the
 * opened database in the private field `supportDatabase`, which is set here through reflection.
 */
object x_2 {
    /** `manager.supportDatabase = db`. */
    @JvmStatic
    fun g(manager: Any, db: SupportSQLiteDatabase) {
        manager.javaClass.getDeclaredField("supportDatabase")
            .also { it.isAccessible = true }
            .set(manager, db)
    }
}
