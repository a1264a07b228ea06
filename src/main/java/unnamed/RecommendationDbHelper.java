/*
 * Caches recommendation data in the SQLite database "HOMEDECORPHOTOFRAME" as the single-row table
 * Recommended_rec. saveRecommendations replaces that row and getRecommendations reads every row
 * back as RecommandDatabaseModel objects. Each method opens the database and closes it before
 * returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanetor.sherwaniphotosuit.model.RecommandDatabaseModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendationDbHelper extends SQLiteOpenHelper {
    public RecommendationDbHelper(Context context) {
        // Raising the version from 2 makes SQLiteOpenHelper run onUpgrade on next open.
        super(context, "HOMEDECORPHOTOFRAME", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table Recommended_rec(id INTEGER PRIMARY KEY, current_date TEXT,show_data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the cached row, and onCreate recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS Recommended_rec");
        onCreate(db);
    }

    /**
     * Keeps one row (id 1): the day's date and the server's answer that RecommendedApp lists.
     */
    public void saveRecommendations(String currentDate, String showData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // With a fixed id of 1 and CONFLICT_REPLACE, a save overwrites the previous row, so the
        // table holds at most one.
        values.put("id", 1);
        values.put("current_date", currentDate);
        values.put("show_data", showData);
        db.insertWithOnConflict("Recommended_rec", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public List<RecommandDatabaseModel> getRecommendations() {
        List<RecommandDatabaseModel> recommendationList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM Recommended_rec", null);

        // Any exception while reading is printed, and the rows read so far are returned.
        try {
            if (cursor.moveToFirst()) {
                do {
                    RecommandDatabaseModel model = new RecommandDatabaseModel();
                    // Columns come back in table order: id, current_date, show_data; current_date
                    // goes to setTitle and show_data to setImageUrl.
                    model.setIndex(Integer.parseInt(cursor.getString(0)));
                    model.setTitle(cursor.getString(1));
                    model.setImageUrl(cursor.getString(2));
                    recommendationList.add(model);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
            cursor.close();
        }
        return recommendationList;
    }
}
