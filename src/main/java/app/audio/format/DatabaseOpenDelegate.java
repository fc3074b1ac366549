/*
 * Supplies Room's open callbacks for two separate SQLite databases from one class. Every method
 * switches on kind, which each constructor sets. Room uses createAllTables to build a fresh file,
 * dropAllTables to wipe it, the pre- and post-migrate hooks around migrations, onValidateSchema to
 * compare the live table with the expected layout, and onOpen once a connection is ready. The
 * identity hash passed to the superclass has to equal the one createAllTables stores in
 * room_master_table. A schema change therefore means updating the CREATE statement, the validation
 * map, both hash strings and the version together.
 */
package app.audio.format;

import com.calvidex.musicplay.util.AppDatabase_Impl;
import com.calvidex.musicplay.util.UrlDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DatabaseOpenDelegate extends RoomOpenDelegate {

    // 0 for the media item database, 1 for the url cache database
    public final int kind;

    /**
     * Stored as the base type and cast back in onOpen according to kind. Only the constructors set
     * it, and each one pairs its own kind with its own runtime type.
     */
    public final RoomDatabase database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        // Schema version 2, its identity hash and its legacy hash. The identity hash is the same
        // string that case 0 of createAllTables inserts into room_master_table.
        super(2, "1cee70ba436f06fb38147b60d85898f1", "4ac19e1893a4024daae160a3a7732552");
        this.kind = 0;
        this.database = database;
    }

    public DatabaseOpenDelegate(UrlDatabase_Impl database) {
        // Schema version 1 for the second database. Its identity hash likewise equals the value
        // that the default case of createAllTables inserts.
        super(1, "2157e7ac6efc50309232c6eaf9eebb49", "586221ce448afb1d39762da3e3420a43");
        this.kind = 1;
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Any kind other than 0 takes the default branch and gets the url_cache schema.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Any column added, renamed or retyped here has to be mirrored in case 0 of
                // onValidateSchema. That method reads the live table back and compares it, so a
                // mismatch fails validation on open.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT, `mediaId` TEXT, `title` TEXT, `writer` TEXT, `compilation` TEXT, `composer` TEXT, `artists` TEXT, `album` TEXT, `albumArtists` TEXT, `thumb` TEXT, `trackNumber` INTEGER, `discNumber` INTEGER, `genre` TEXT, `recordingDay` INTEGER, `recordingMonth` INTEGER, `recordingYear` INTEGER, `releaseYear` INTEGER, `artistId` INTEGER, `albumId` INTEGER, `genreId` INTEGER, `author` TEXT, `addDate` INTEGER, `duration` INTEGER NOT NULL, `modifiedDate` INTEGER, `cdTrackNumber` INTEGER, `songHash` TEXT, `lrcId` TEXT, `lrcAccesskey` TEXT, `songtitle` TEXT)");
                // Room's bookkeeping table. Row 42 holds the identity hash that is compared with
                // the constructor's value when the file is opened again.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42, even if such a row already
                // exists.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cee70ba436f06fb38147b60d85898f1')");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // hash is the primary key, so there is at most one row per hash, and none of the
                // three columns accepts null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `url_cache` (`hash` TEXT NOT NULL, `url` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`hash`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2157e7ac6efc50309232c6eaf9eebb49')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Only media_items is dropped here; this method leaves room_master_table as it is.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `media_items`");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `url_cache`");
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // Neither database does any extra work after creation; both branches only check the
        // argument for null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
        }
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The cast succeeds because only the kind 0 constructor stores an
                // AppDatabase_Impl. onOpened then receives the ready connection.
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) database;
                appDatabase.onOpened(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                UrlDatabase_Impl urlDatabase = (UrlDatabase_Impl) database;
                urlDatabase.onOpened(connection);
                return;
        }
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Neither kind does any work before a migration.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Room's post-migration step that removes leftover FTS sync triggers; both kinds
                // run it.
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                Intrinsics.checkNotNullParameter(connection, "connection");
                DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The expected columns must mirror the CREATE statement: same names, same types,
                // and a true third argument exactly for the NOT NULL columns (id and duration
                // here).
                Map columns = new LinkedHashMap();
                // The fourth argument is 1 only for the primary-key column, as it is for hash in
                // url_cache.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
                columns.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("writer", new TableInfo.Column("writer", "TEXT", false, 0, null, 1));
                columns.put("compilation", new TableInfo.Column("compilation", "TEXT", false, 0, null, 1));
                columns.put("composer", new TableInfo.Column("composer", "TEXT", false, 0, null, 1));
                columns.put("artists", new TableInfo.Column("artists", "TEXT", false, 0, null, 1));
                columns.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, 1));
                columns.put("albumArtists", new TableInfo.Column("albumArtists", "TEXT", false, 0, null, 1));
                columns.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                columns.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", false, 0, null, 1));
                columns.put("discNumber", new TableInfo.Column("discNumber", "INTEGER", false, 0, null, 1));
                columns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
                columns.put("recordingDay", new TableInfo.Column("recordingDay", "INTEGER", false, 0, null, 1));
                columns.put("recordingMonth", new TableInfo.Column("recordingMonth", "INTEGER", false, 0, null, 1));
                columns.put("recordingYear", new TableInfo.Column("recordingYear", "INTEGER", false, 0, null, 1));
                columns.put("releaseYear", new TableInfo.Column("releaseYear", "INTEGER", false, 0, null, 1));
                columns.put("artistId", new TableInfo.Column("artistId", "INTEGER", false, 0, null, 1));
                columns.put("albumId", new TableInfo.Column("albumId", "INTEGER", false, 0, null, 1));
                columns.put("genreId", new TableInfo.Column("genreId", "INTEGER", false, 0, null, 1));
                columns.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                columns.put("addDate", new TableInfo.Column("addDate", "INTEGER", false, 0, null, 1));
                columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                columns.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1));
                columns.put("cdTrackNumber", new TableInfo.Column("cdTrackNumber", "INTEGER", false, 0, null, 1));
                columns.put("songHash", new TableInfo.Column("songHash", "TEXT", false, 0, null, 1));
                columns.put("lrcId", new TableInfo.Column("lrcId", "TEXT", false, 0, null, 1));
                columns.put("lrcAccesskey", new TableInfo.Column("lrcAccesskey", "TEXT", false, 0, null, 1));
                columns.put("songtitle", new TableInfo.Column("songtitle", "TEXT", false, 0, null, 1));
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                // TableInfo.read loads the live table's layout for comparison. A mismatch produces
                // a failed ValidationResult whose message prints both layouts, so the difference
                // can be read from the log.
                TableInfo expected = new TableInfo("media_items", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(connection, "media_items");
                // Succeeds with a null message only when the two layouts are equal. On failure the
                // message names the table and its entity class, then lists the expected and found
                // layouts.
                return !expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, "media_items(com.calvidex.musicplay.data.libraries.MediaItemEntity).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenDelegate.ValidationResult(true, null);
            }
            default: {
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map columns = new LinkedHashMap();
                // These three entries have to stay in step with the url_cache CREATE statement in
                // createAllTables.
                columns.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                TableInfo expected = new TableInfo("url_cache", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(connection, "url_cache");
                return !expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, "url_cache(com.calvidex.musicplay.data.libraries.UrlCacheEntry).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenDelegate.ValidationResult(true, null);
            }
        }
    }

}
