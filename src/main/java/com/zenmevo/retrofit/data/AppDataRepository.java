/*
 * SQLiteOpenHelper over two flat tables: videos rows hold a layer key and the Section fields, apps
 * rows the AppItem fields with promoted as 0 or 1. Each replace method deletes its whole table and
 * inserts the new rows inside one transaction, so a failure midway rolls back to the old rows.
 * Reads order by rowid, which follows insertion order within a batch. All database work happens in
 * synchronized methods of the instance.
 */
package com.zenmevo.retrofit.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmevo.model.Section;
import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The local store of the downloaded videos, per layer key, and of the maker's apps, in download
 * order. Each call opens the database and closes it again.
 */
public class AppDataRepository extends SQLiteOpenHelper {

    public AppDataRepository(Context context) {
        super(context, "catalog.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE videos (layer_key TEXT, title TEXT, title_flag INTEGER, video_id TEXT)");
        db.execSQL("CREATE TABLE apps (app_name TEXT, package_name TEXT, size TEXT, short_description TEXT, icon_path TEXT, promoted INTEGER)");
    }

    /**
     * Empty: raising the version would open the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Counts video rows across all layers; COUNT(*) always returns one row, so moveToFirst needs
     * no check. It is 0 until a download has been stored.
     */
    public synchronized int getCount() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM videos", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            close();
        }
    }

    /**
     * Rows stored under layerKey, bound as a query argument; an unknown key gives an empty list.
     */
    public synchronized ArrayList<Section> getVideos(String layerKey) {
        ArrayList<Section> list = new ArrayList<Section>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT title, title_flag, video_id FROM videos WHERE layer_key = ? ORDER BY rowid", new String[]{layerKey})) {
            while (c.moveToNext()) {
                list.add(new Section(c.getString(0), c.getInt(1), c.getString(2)));
            }
        } finally {
            close();
        }
        return list;
    }

    /**
     * The promoted apps.
     */
    public ArrayList<AppItem> getGpAds() {
        return getApps(" WHERE promoted = 1");
    }

    /**
     * The apps that are not promoted.
     */
    public ArrayList<AppItem> getAllApps() {
        return getApps(" WHERE promoted = 0");
    }

    /**
     * Empty filter: every app, e.g. P1, P2, O1, O2 in download order.
     */
    public ArrayList<AppItem> getExitApps() {
        return getApps("");
    }

    /**
     * where is pasted into the SQL text, so it must be empty or start with a space; only the three
     * fixed strings above reach it.
     */
    private synchronized ArrayList<AppItem> getApps(String where) {
        ArrayList<AppItem> list = new ArrayList<AppItem>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT app_name, package_name, size, short_description, icon_path, promoted FROM apps" + where + " ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                list.add(new AppItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5) == 1));
            }
        } finally {
            close();
        }
        return list;
    }

    public synchronized void replaceVideos(Map<String, List<Section>> videos) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Clears every layer, so a layer absent from the new map is gone from the store
            // afterwards.
            db.delete("videos", null, null);
            for (Map.Entry<String, List<Section>> layer : videos.entrySet()) {
                for (Section s : layer.getValue()) {
                    ContentValues v = new ContentValues();
                    v.put("layer_key", layer.getKey());
                    v.put("title", s.getTitle());
                    v.put("title_flag", s.getTitleFlag());
                    v.put("video_id", s.getVideoId());
                    db.insert("videos", null, v);
                }
            }
            // Without this mark endTransaction rolls back, so an exception in the loop restores
            // the old rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    public synchronized void replaceApps(List<AppItem> apps) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("apps", null, null);
            for (AppItem app : apps) {
                ContentValues v = new ContentValues();
                v.put("app_name", app.getAppName());
                v.put("package_name", app.getPackageName());
                v.put("size", app.getSize());
                v.put("short_description", app.getShortDescription());
                v.put("icon_path", app.getIconPath());
                // SQLite has no boolean type; getApps maps 1 back to true.
                v.put("promoted", app.isPromoted() ? 1 : 0);
                db.insert("apps", null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }
}
