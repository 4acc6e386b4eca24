/*
 * Maps ActivityEntity objects to rows of the ACTIVITY_ENTITY table for greenDAO's AbstractDao. The
 * column order fixed in Properties and createTable is the contract every method shares: bindValues
 * fills statement slots 1 to 7 in that order, while readKey and both readEntity overloads read
 * cursor columns offset+0 to offset+6. The Long id is the key. A null id on insert lets SQLite
 * pick the row id, and updateKeyAfterInsert then writes that id back onto the entity.
 */
package com.tortevio.sdk.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ACTIVITY_ENTITY", in greenDAO 2.1's generated style.
 */
public class ActivityEntityDao extends AbstractDao<ActivityEntity, Long> {

    public static final String TABLENAME = "ACTIVITY_ENTITY";

    /**
     * Properties of entity ActivityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must stay in step with the cursor offsets in readEntity and, plus one,
         * with the binding slots in bindValues; reordering one without the others reads or writes
         * the wrong column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, long.class, "activityId", false, "ACTIVITY_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property PicUrl = new Property(3, String.class, "picUrl", false, "PIC_URL");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property PriceCent = new Property(5, long.class, "priceCent", false, "PRICE_CENT");
        public final static Property CityId = new Property(6, Long.class, "cityId", false, "CITY_ID");
    }


    public ActivityEntityDao(DaoConfig config) {
        super(config);
    }

    public ActivityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing on a database that already has the table,
        // while false makes it fail there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTIVITY_ID\" INTEGER NOT NULL ," + // 1: activityId
                "\"TITLE\" TEXT," + // 2: title
                "\"PIC_URL\" TEXT," + // 3: picUrl
                "\"ADDRESS\" TEXT," + // 4: address
                "\"PRICE_CENT\" INTEGER NOT NULL ," + // 5: priceCent
                "\"CITY_ID\" INTEGER);"); // 6: cityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityEntity entity) {
        // Null fields below are skipped rather than bound, so a reused statement would otherwise
        // keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the INTEGER PRIMARY KEY column gets a row id chosen
        // by SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns, so an
        // entity never given a price stores 0.
        stmt.bindLong(2, entity.getActivityId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(4, picUrl);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getPriceCent());

        Long cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindLong(7, cityId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ActivityEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that Long columns come back as null rather
        // than 0; activityId and priceCent are read directly because their columns are NOT NULL.
        ActivityEntity entity = new ActivityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // activityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getLong(offset + 5), // priceCent
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // cityId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPriceCent(cursor.getLong(offset + 5));
        entity.setCityId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityEntity entity, long rowId) {
        // Copies the new row id onto the entity so that later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ActivityEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
