/*
 * Stand-in for LitePal's DataSupport (org.litepal.crud), which no registry here serves: a model
 * class that extends it is stored for real in SQLite (LitePal.getDatabase()), one table per class
 * (its simple name), an "id" key and one column per field. Simple fields (text, numbers, booleans,
 * dates) are plain columns; other fields (objects, lists) are kept as JSON text (fastjson) and read
 * back whatever the eager flag says. Every value goes to SQL as a parameter.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every call first goes through database(), which creates the class's table from its fields the
 * first time that class is seen on the current database handle. save inserts while baseObjId is 0
 * and writes the new key back to baseObjId and to any id field; otherwise it updates that row.
 * Queries build each row with the no-argument constructor and fill its fields column by column.
 */
public class DataSupport {

    private static final String TAG = "LitePal";
    private static SQLiteDatabase sTablesDb;
    private static final Set<String> sTables = new HashSet<>();

    /** Row id; 0 until saved. */
    long baseObjId;

    public boolean save() {
        try {
            SQLiteDatabase db = database(getClass());
            ContentValues values = new ContentValues();
            for (Field f : fields(getClass())) put(values, f, f.get(this));
            String table = getClass().getSimpleName();
            if (baseObjId > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insert(table, null, values);
                if (id == -1) return false;
                baseObjId = id;
                setId(this, id);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return findLast(modelClass, false);
    }

    public static <T> T findLast(Class<T> modelClass, boolean isEager) {
        List<T> rows = query(modelClass, null, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return query(modelClass, null, "id", null);
        String[] where = new String[ids.length + 1];
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            where[i + 1] = String.valueOf(ids[i]);
        }
        where[0] = in.append(')').toString();
        return query(modelClass, where, "id", null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(modelClass.getSimpleName(), "1", null);
        }
        return db.delete(modelClass.getSimpleName(), conditions[0], args(conditions));
    }

    /** Rows of {@code modelClass} matching {@code conditions} (clause, then its values). */
    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = database(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(modelClass.getSimpleName(), null, where,
                where == null ? null : args(conditions), null, null, orderBy, limit)) {
            List<Field> fields = fields(modelClass);
            // A model class without a declared no-argument constructor fails here with
            // IllegalStateException; LitePal instead picks the constructor with the fewest
            // parameters and passes default values.
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T row = ctor.newInstance();
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                ((DataSupport) row).baseObjId = id;
                setId(row, id);
                for (Field f : fields) read(c, f, row);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return rows;
    }

    private static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The database, with the table of {@code modelClass} made if it is not there yet. */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != sTablesDb) {
            sTablesDb = db;
            sTables.clear();
        }
        String table = modelClass.getSimpleName();
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, unlike LitePal, which adds
        // columns when the litepal.xml version rises. A field added later therefore has no column:
        // insert returns -1, so save gives false, and read skips that field.
        if (sTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /** Stored fields: those of the model class and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class
                || t == Byte.class || t == Boolean.class || t == Date.class) return "INTEGER";
        return "TEXT";
    }

    private static void put(ContentValues v, Field f, Object value) {
        String k = f.getName();
        String type = sqlType(f.getType());
        if (value == null) v.putNull(k);
        else if (value instanceof Boolean) v.put(k, (Boolean) value ? 1 : 0);
        else if (value instanceof Date) v.put(k, ((Date) value).getTime());
        else if (type.equals("INTEGER")) v.put(k, ((Number) value).longValue());
        else if (type.equals("REAL")) v.put(k, ((Number) value).doubleValue());
        else if (value instanceof String || value instanceof Character) v.put(k, value.toString());
        else v.put(k, JSON.toJSONString(value));
    }

    /** A field named "id" (as LitePal does) carries the row id too. */
    private static void setId(Object row, long id) {
        for (Class<?> k = row.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !f.getName().equalsIgnoreCase("id")) continue;
                try {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(row, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(row, (int) id);
                } catch (IllegalAccessException e) {
                    Log.w(TAG, "cannot set id", e);
                }
                return;
            }
        }
    }

    private static void read(Cursor c, Field f, Object row) throws IllegalAccessException {
        int i = c.getColumnIndex(f.getName());
        if (i < 0 || c.isNull(i)) return; // a null stays as the constructor left it
        Class<?> t = f.getType();
        Object value;
        if (t == String.class) value = c.getString(i);
        else if (t == char.class || t == Character.class) value = c.getString(i).charAt(0);
        else if (t == boolean.class || t == Boolean.class) value = c.getLong(i) != 0;
        else if (t == int.class || t == Integer.class) value = c.getInt(i);
        else if (t == long.class || t == Long.class) value = c.getLong(i);
        else if (t == short.class || t == Short.class) value = c.getShort(i);
        else if (t == byte.class || t == Byte.class) value = (byte) c.getInt(i);
        else if (t == float.class || t == Float.class) value = c.getFloat(i);
        else if (t == double.class || t == Double.class) value = c.getDouble(i);
        else if (t == Date.class) value = new Date(c.getLong(i));
        else {
            try {
                value = JSON.parseObject(c.getString(i), f.getGenericType());
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot read " + f.getName() + " of " + row.getClass().getSimpleName(), e);
                return;
            }
        }
        f.set(row, value);
    }
}
