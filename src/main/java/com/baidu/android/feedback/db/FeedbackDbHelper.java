/*
 * SQLite open helper for the feedback store. Because it opens through DatabaseContext, it always
 * uses the fixed database file, where it creates the single MsgInfo table with the columns named
 * by MessageColumn.
 */
package com.baidu.android.feedback.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class FeedbackDbHelper extends SQLiteOpenHelper {

  public FeedbackDbHelper(Context context, String dbName) {
    // Schema version 1; raising this number makes the framework call onUpgrade on existing
    // installs.
    super(new DatabaseContext(context), dbName, null,
        1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    StringBuilder sb = new StringBuilder();
    sb.append("CREATE TABLE ").append("MsgInfo").append(" (");
    // queue id
    sb.append(MessageColumn._id.name()).append(" INTEGER PRIMARY KEY AUTOINCREMENT , ");
    // 消息id
    sb.append(MessageColumn.msg_id.name()).append(" INTEGER NOT NULL, ");
    // 消息来源
    sb.append(MessageColumn.msg_from.name()).append(" INTEGER NOT NULL, ");
    // 是否已读
    sb.append(MessageColumn.has_read.name()).append(" BOOLEAN NOT NULL, ");
    // 消息内容
    sb.append(MessageColumn.msg_body.name()).append(" TEXT NOT NULL, ");
    // 消息时间
    sb.append(MessageColumn.time.name()).append(" TEXT NOT NULL);");
    // has_read and time rely on SQLite's loose typing: MessageDao stores a boolean as 1 or 0 and a
    // long time value in the TEXT column, then reads them back as int and long.
    db.execSQL(sb.toString());
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // An upgrade discards every stored message and recreates an empty table.
    db.execSQL("DROP TABLE IF EXISTS MsgInfo");
    onCreate(db);
  }
}
