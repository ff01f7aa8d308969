/*
 * Stores a playback progress value per path in SQLite table path_progress_table, stamping each
 * save with the current time as text formatted by DatabaseDateFormat. Readers turn that text back
 * into epoch milliseconds, and clearBefore deletes rows older than a cutoff built with the same
 * format. Write failures are caught and reported as -1 or 0 rather than thrown, while query errors
 * propagate; cursors are closed in finally blocks.
 */
package com.easefun.polyvsdk.database.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.DatabaseDateFormat;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * title:本地视频播放数据库
 */

public class PathProgressDatabase {
    private static final String DB_NAME = "polyv_sdk_path_progress.db";

    private PathProgressDbHelper dbHelper = null;
    private static final String TAG = "PathProgressDatabaseService";

    public PathProgressDatabase(Context context) {
        dbHelper = new PathProgressDbHelper(context, DB_NAME, null, 1);
    }

    /**
     * Returns 0 for null, empty or unparseable text, so a zero timestamp means no usable date.
     */
    private long parseSaveDate(@NonNull String source) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        Date result;
        try {
            result = DatabaseDateFormat.getDateFormat().parse(source);
        } catch (ParseException e) {
            PolyvCommonLog.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return 0;
        }
        return result.getTime();
    }

    public int clearBefore(int month, int day, int hour) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Calendar now = Calendar.getInstance();
        // Calendar is lenient by default, so negative fields roll over: with day 5 on the 3rd,
        // DAY_OF_MONTH becomes -2 and normalizes to the third-to-last day of the previous month.
        now.set(Calendar.MONTH, now.get(Calendar.MONTH) - month);
        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) - day);
        now.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY) - hour);
        String deadline = DatabaseDateFormat.getDateFormat().format(now.getTime());
        String[] whereArgs = {deadline};
        try {
            // The cutoff is passed through SQLite datetime() and compared with save_date as text;
            // any failure counts as zero rows deleted.
            return db.delete("path_progress_table", "save_date < datetime(?)", whereArgs);
        } catch (Exception e) {
            return 0;
        }
    }

    public long save(@NonNull PolyvPathProgressVO path) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", path.getPath());
        values.put("progress", path.getProgress());
        // Same format that clearBefore and parseSaveDate rely on.
        values.put("save_date", DatabaseDateFormat.getDateFormat().format(new Date()));
        try {
            // replace acts as INSERT OR REPLACE: it returns the new row id, or -1 on failure, and
            // a row conflicting with a unique constraint is replaced with a refreshed date.
            long id = db.replace("path_progress_table", null, values);
            return id;
        } catch (Exception e) {
            return -1;
        }
    }

    public PolyvPathProgressVO findByPath(String path) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {"path", "progress", "save_date"};
        String selection = "path = ?";
        String[] selectionArgs = {path};
        Cursor cursor = null;
        try {
            cursor = db.query("path_progress_table", columns, selection, selectionArgs, null, null, null);
            // Only the first matching row is used; null is returned when none match.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                int progress = cursor.getInt(cursor.getColumnIndex("progress"));
                String dateString = cursor.getString(cursor.getColumnIndex("save_date"));
                return new PolyvPathProgressVO(path, progress, parseSaveDate(dateString));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public ArrayList<PolyvPathProgressVO> findAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {"path", "progress", "save_date"};
        ArrayList<PolyvPathProgressVO> paths;
        Cursor cursor = null;
        try {
            cursor = db.query("path_progress_table", columns, null, null, null, null, null);
            int count = cursor.getCount();
            if (count == 0) {
                // The early return still runs the finally block, which closes the cursor.
                return new ArrayList<>(0);
            } else {
                cursor.moveToFirst();
                paths = new ArrayList<>(count);
            }
            // do-while because moveToFirst already positioned the cursor on the first of count
            // rows.
            do {
                String path = cursor.getString(cursor.getColumnIndex("path"));
                int progress = cursor.getInt(cursor.getColumnIndex("progress"));
                String dateString = cursor.getString(cursor.getColumnIndex("save_date"));
                paths.add(new PolyvPathProgressVO(path, progress, parseSaveDate(dateString)));
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    public int deleteByPath(String path) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String whereClause = "path = ?";
        String[] whereArgs = {path};
        try {
            // Number of rows removed, or 0 if the delete throws.
            int rowChanges = db.delete("path_progress_table", whereClause, whereArgs);
            return rowChanges;
        } catch (Exception e) {
            return 0;
        }
    }
}
