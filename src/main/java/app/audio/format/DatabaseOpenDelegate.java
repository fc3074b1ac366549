package app.audio.format;

import com.calvidex.musicplay.util.AppDatabase_Impl;
import com.calvidex.musicplay.util.UrlDatabase_Impl;

import dbconnection.DbConnection;
import dbcore.Database;
import dbschema.OpenDelegate;
import dbtable.ColumnSpec;
import dbtable.TableSpec;
import dbvalidation.ValidationResult;

import runtime.Checks;

import util.CloseableUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves two databases from one class. The constructor used fixes kind and database together, and
 * every method switches on kind, so any kind other than 0 is handled as the url cache database.
 */
public final class DatabaseOpenDelegate extends OpenDelegate {

    // 0 for the media item database, 1 for the url cache database
    public final int kind;

    public final Database database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        // This hash string must equal the one inserted into room_master_table in createAllTables.
        // It must also change whenever the media_items schema below changes.
        super(2, "1cee70ba436f06fb38147b60d85898f1", "4a7ba1bfb29b3a7e63b9fce58a5a74d5");
        this.kind = 0;
        this.database = database;
    }

    public DatabaseOpenDelegate(UrlDatabase_Impl database) {
        // The same rule applies to url_cache: keep this hash equal to the one written in
        // createAllTables.
        super(1, "2157e7ac6efc50309232c6eaf9eebb49", "58adf3b3e651e84728a1e2b869d7aeb6");
        this.kind = 1;
        this.database = database;
    }

    @Override
    public final void createAllTables(DbConnection connection) {
        // Every statement uses IF NOT EXISTS or OR REPLACE, so running this on a database that
        // already has these tables leaves them intact.
        switch (this.kind) {
            case 0:
                Checks.requireNonNullParameter(connection, "connection");
                com.bumptech.glide.e_2.o("CREATE TABLE IF NOT EXISTS `media_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT, `mediaId` TEXT, `title` TEXT, `writer` TEXT, `compilation` TEXT, `composer` TEXT, `artists` TEXT, `album` TEXT, `albumArtists` TEXT, `thumb` TEXT, `trackNumber` INTEGER, `discNumber` INTEGER, `genre` TEXT, `recordingDay` INTEGER, `recordingMonth` INTEGER, `recordingYear` INTEGER, `releaseYear` INTEGER, `artistId` INTEGER, `albumId` INTEGER, `genreId` INTEGER, `author` TEXT, `addDate` INTEGER, `duration` INTEGER NOT NULL, `modifiedDate` INTEGER, `cdTrackNumber` INTEGER, `songHash` TEXT, `lrcId` TEXT, `lrcAccesskey` TEXT, `songtitle` TEXT)", connection);
                com.bumptech.glide.e_2.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // The fixed id 42 keeps room_master_table at a single row, so the replace
                // overwrites the stored hash instead of adding another row.
                com.bumptech.glide.e_2.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cee70ba436f06fb38147b60d85898f1')", connection);
                return;
            default:
                Checks.requireNonNullParameter(connection, "connection");
                com.bumptech.glide.e_2.o("CREATE TABLE IF NOT EXISTS `url_cache` (`hash` TEXT NOT NULL, `url` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`hash`))", connection);
                com.bumptech.glide.e_2.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                com.bumptech.glide.e_2.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2157e7ac6efc50309232c6eaf9eebb49')", connection);
                return;
        }
    }

    @Override
    public final void dropAllTables(DbConnection connection) {
        // Only the entity table is dropped. room_master_table stays, and the next createAllTables
        // overwrites its row.
        switch (this.kind) {
            case 0:
                Checks.requireNonNullParameter(connection, "connection");
                com.bumptech.glide.e_2.o("DROP TABLE IF EXISTS `media_items`", connection);
                return;
            default:
                Checks.requireNonNullParameter(connection, "connection");
                com.bumptech.glide.e_2.o("DROP TABLE IF EXISTS `url_cache`", connection);
                return;
        }
    }

    /**
     * For either kind, onCreate and onPreMigrate do nothing beyond the null check.
     */
    @Override
    public final void onCreate(DbConnection connection) {
        switch (this.kind) {
            case 0:
                Checks.requireNonNullParameter(connection, "connection");
                return;
            default:
                Checks.requireNonNullParameter(connection, "connection");
                return;
        }
    }

    @Override
    public final void onOpen(DbConnection connection) {
        // These casts hold because kind 0 is set only by the AppDatabase_Impl constructor and kind
        // 1 only by the UrlDatabase_Impl one.
        switch (this.kind) {
            case 0:
                Checks.requireNonNullParameter(connection, "connection");
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) database;
                appDatabase.onOpened(connection);
                return;
            default:
                Checks.requireNonNullParameter(connection, "connection");
                UrlDatabase_Impl urlDatabase = (UrlDatabase_Impl) database;
                urlDatabase.onOpened(connection);
                return;
        }
    }

    @Override
    public final void onPreMigrate(DbConnection connection) {
        switch (this.kind) {
            case 0:
                Checks.requireNonNullParameter(connection, "connection");
                return;
            default:
                Checks.requireNonNullParameter(connection, "connection");
                return;
        }
    }

    @Override
    public final void onPostMigrate(DbConnection connection) {
        // Both kinds make the same post-migration call.
        switch (this.kind) {
            case 0:
                Checks.requireNonNullParameter(connection, "connection");
                com.bumptech.glide.c_2.u(connection);
                return;
            default:
                Checks.requireNonNullParameter(connection, "connection");
                com.bumptech.glide.c_2.u(connection);
                return;
        }
    }

    @Override
    public final ValidationResult onValidateSchema(DbConnection connection) {
        switch (this.kind) {
            case 0: {
                Checks.requireNonNullParameter(connection, "connection");
                // The expected columns must mirror the CREATE statement: same names, same types,
                // and a true last argument exactly for the NOT NULL columns (id and duration
                // here).
                Map columns = new LinkedHashMap();
                // The first argument is 1 only for the primary-key column, as it is for hash in
                // url_cache.
                columns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                columns.put("uri", new ColumnSpec(0, 1, "uri", "TEXT", null, false));
                columns.put("mediaId", new ColumnSpec(0, 1, "mediaId", "TEXT", null, false));
                columns.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, false));
                columns.put("writer", new ColumnSpec(0, 1, "writer", "TEXT", null, false));
                columns.put("compilation", new ColumnSpec(0, 1, "compilation", "TEXT", null, false));
                columns.put("composer", new ColumnSpec(0, 1, "composer", "TEXT", null, false));
                columns.put("artists", new ColumnSpec(0, 1, "artists", "TEXT", null, false));
                columns.put("album", new ColumnSpec(0, 1, "album", "TEXT", null, false));
                columns.put("albumArtists", new ColumnSpec(0, 1, "albumArtists", "TEXT", null, false));
                columns.put("thumb", new ColumnSpec(0, 1, "thumb", "TEXT", null, false));
                columns.put("trackNumber", new ColumnSpec(0, 1, "trackNumber", "INTEGER", null, false));
                columns.put("discNumber", new ColumnSpec(0, 1, "discNumber", "INTEGER", null, false));
                columns.put("genre", new ColumnSpec(0, 1, "genre", "TEXT", null, false));
                columns.put("recordingDay", new ColumnSpec(0, 1, "recordingDay", "INTEGER", null, false));
                columns.put("recordingMonth", new ColumnSpec(0, 1, "recordingMonth", "INTEGER", null, false));
                columns.put("recordingYear", new ColumnSpec(0, 1, "recordingYear", "INTEGER", null, false));
                columns.put("releaseYear", new ColumnSpec(0, 1, "releaseYear", "INTEGER", null, false));
                columns.put("artistId", new ColumnSpec(0, 1, "artistId", "INTEGER", null, false));
                columns.put("albumId", new ColumnSpec(0, 1, "albumId", "INTEGER", null, false));
                columns.put("genreId", new ColumnSpec(0, 1, "genreId", "INTEGER", null, false));
                columns.put("author", new ColumnSpec(0, 1, "author", "TEXT", null, false));
                columns.put("addDate", new ColumnSpec(0, 1, "addDate", "INTEGER", null, false));
                columns.put("duration", new ColumnSpec(0, 1, "duration", "INTEGER", null, true));
                columns.put("modifiedDate", new ColumnSpec(0, 1, "modifiedDate", "INTEGER", null, false));
                columns.put("cdTrackNumber", new ColumnSpec(0, 1, "cdTrackNumber", "INTEGER", null, false));
                columns.put("songHash", new ColumnSpec(0, 1, "songHash", "TEXT", null, false));
                columns.put("lrcId", new ColumnSpec(0, 1, "lrcId", "TEXT", null, false));
                columns.put("lrcAccesskey", new ColumnSpec(0, 1, "lrcAccesskey", "TEXT", null, false));
                columns.put("songtitle", new ColumnSpec(0, 1, "songtitle", "TEXT", null, false));
                // The table declares no foreign keys or indices, so these sets stay empty. Adding
                // an index to the table means adding it here too.
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                TableSpec expected = new TableSpec("media_items", columns, foreignKeys, indices);
                TableSpec found = CloseableUtil.readTable("media_items", connection);
                // A mismatch fails with both specs in the message. A match returns no message.
                return !expected.equals(found) ? new ValidationResult("media_items(com.calvidex.musicplay.data.libraries.MediaItemEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false) : new ValidationResult(null, true);
            }
            default: {
                Checks.requireNonNullParameter(connection, "connection");
                Map columns = new LinkedHashMap();
                // hash is the primary key and, like url and timestamp, is NOT NULL, matching the
                // CREATE statement.
                columns.put("hash", new ColumnSpec(1, 1, "hash", "TEXT", null, true));
                columns.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, true));
                columns.put("timestamp", new ColumnSpec(0, 1, "timestamp", "INTEGER", null, true));
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                TableSpec expected = new TableSpec("url_cache", columns, foreignKeys, indices);
                TableSpec found = CloseableUtil.readTable("url_cache", connection);
                return !expected.equals(found) ? new ValidationResult("url_cache(com.calvidex.musicplay.data.libraries.UrlCacheEntry).\n Expected:\n" + expected + "\n Found:\n" + found, false) : new ValidationResult(null, true);
            }
        }
    }

}
