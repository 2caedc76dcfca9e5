/*
 * Static data access for feedback messages in the MsgInfo table. Every public method is
 * synchronized and gets a writable database through one lazily built FeedbackDbHelper. It runs a
 * single insert, update or query and closes the database before returning; the helper reopens it
 * on the next call. When the database cannot be opened, methods return -1 or null instead of
 * throwing. Updates match on the local queue id (_id), while lookups and paging use the server
 * message id (msg_id).
 */
package com.baidu.android.feedback.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.android.feedback.message.FeedbackMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MessageDao {
  private static final String dbName = null;
  private static FeedbackDbHelper dbHelper;

  /**
   * 获取SQLiteDatabase
   */
  private static SQLiteDatabase getDatabase(Context context) {
    // A failure to open the database is printed and swallowed, and callers see it as a null
    // return.
    SQLiteDatabase db = null;
    FeedbackDbHelper helper = getHelper(context);
    if (null != helper) {
      try {
        db = helper.getWritableDatabase();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return db;
  }

  /**
   * Synchronized so that concurrent first calls build only one helper, which is then cached for
   * the process.
   */
  private static synchronized FeedbackDbHelper getHelper(Context context) {
    if (null == dbHelper) {
      File file = new File(context.getFilesDir().toString());
      if (!file.exists()) {
        file.mkdirs();
      }
      // This absolute path is passed as the database name, although DatabaseContext maps every
      // name to the same file anyway.
      String fullFile = file.getAbsolutePath() + "/baidu_feedback.db";
      dbHelper = new FeedbackDbHelper(context, fullFile);
    }
    return dbHelper;
  }

  /**
   * 插入一条消息
   */
  public static synchronized long insertMessage(Context context,
      FeedbackMessage message) {
    SQLiteDatabase db = null;
    long result = -1;
    if (null == (db = getDatabase(context))) {
      return result;
    }
    ContentValues values = new ContentValues();
    values.put(MessageColumn.msg_id.name(), message.msgId);
    values.put(MessageColumn.msg_from.name(), message.type);
    values.put(MessageColumn.has_read.name(), message.read);
    values.put(MessageColumn.msg_body.name(), message.content);
    values.put(MessageColumn.time.name(), message.time);


    // No _id is supplied and msg_id has no unique constraint, so replace acts as a plain insert.
    // Each call adds a row with a new autoincrement _id, which is returned, or -1 on failure.
    result = db.replace("MsgInfo", null, values);
    db.close();
    return result;
  }

  /**
   * 更新一条消息
   */
  public static synchronized int updateMessage(Context context, long queueId,
      FeedbackMessage message) {
    SQLiteDatabase db = null;
    int result = -1;
    if (null == (db = getDatabase(context))) {
      return result;
    }

    // The queue id is bound as a selection argument against _id. The result is the number of rows
    // changed, 0 when no row has that id.
    String[] params = new String[] {"" + queueId};
    String where = MessageColumn._id.name() + "=?";

    ContentValues values = new ContentValues();
    values.put(MessageColumn.msg_id.name(), message.msgId);
    values.put(MessageColumn.msg_from.name(), message.type);
    values.put(MessageColumn.has_read.name(), message.read);
    values.put(MessageColumn.msg_body.name(), message.content);
    values.put(MessageColumn.time.name(), message.time);
    
    result = db.update("MsgInfo", values, where, params);
    db.close();
    return result;
  }

  /**
   * 获取一条消息
   */
  public static synchronized FeedbackMessage getMessage(Context context, long msgId) {
    SQLiteDatabase db = null;
    FeedbackMessage message = null;
    if (null == (db = getDatabase(context))) {
      return message;
    }
    Cursor cursor;
    // msg_id is concatenated into the selection with " limit 1" appended. This works because the
    // query passes no group, having or order clause, so the selection text ends the statement.
    String sql = MessageColumn.msg_id.name() + " = " + msgId;

    cursor =
        db.query("MsgInfo", null, sql + " limit 1;", null, null, null, null);

    // 取出信息
    int fromIndex = cursor.getColumnIndex(MessageColumn.msg_from.name());
    int bodyIndex = cursor.getColumnIndex(MessageColumn.msg_body.name());
    int idIndex = cursor.getColumnIndex(MessageColumn.msg_id.name());
    int timeIndex = cursor.getColumnIndex(MessageColumn.time.name());

    int indexId = cursor.getColumnIndex(MessageColumn._id.name());

    // The message is created before the loop, so a msg_id with no row yields an empty
    // FeedbackMessage rather than null; null only means the database could not be opened.
    message = new FeedbackMessage();
    while (cursor.moveToNext()) {
      message.type = cursor.getInt(fromIndex);
      message.content = cursor.getString(bodyIndex);
      message.msgId = cursor.getLong(idIndex);
      message.time = cursor.getLong(timeIndex);
      message.queueId = cursor.getLong(indexId);
    }
    cursor.close();
    db.close();
    return message;
  }


  /**
   * 分页列出消息
   * <p>toBefore为true时按降序列出beginId之前的消息，否则按升序列出beginId之后的消息。</p>
   */
  public static synchronized List listMessages(Context context, long beginId,
      int size, boolean toBefore) {
    SQLiteDatabase db = null;
    List mlist = null;
    if (null == (db = getDatabase(context))) {
      return mlist;
    }

    mlist = new ArrayList();
    Cursor cursor;
    StringBuilder statementGenerator = new StringBuilder(MessageColumn.msg_id.name());

    // Example: beginId 100, size 20 and toBefore true give "msg_id < 100 order by msg_id DESC
    // limit 20", the 20 newest messages below 100. With toBefore false the selection becomes
    // "msg_id > 100 order by msg_id ASC limit 20".
    if (toBefore) {
      // For beginId 0 or below no comparison is added. The bare column then serves as the
      // condition, which SQLite treats as true for every nonzero msg_id, so paging starts from the
      // newest or oldest end.
      if (beginId > 0)
        statementGenerator.append(" < ").append(beginId);
      // 降序
      statementGenerator.append(" order by msg_id DESC");
    } else {
      if (beginId > 0)
        statementGenerator.append(" > ").append(beginId);
      // 升序
      statementGenerator.append(" order by msg_id ASC");
    }

    // Order and limit ride inside the selection string, for the same reason as in getMessage.
    statementGenerator.append(" limit ").append(size);


    cursor = db.query("MsgInfo", null, statementGenerator.toString() + ";",
        null, null, null, null);

    // 取出信息
    int fromIndex = cursor.getColumnIndex(MessageColumn.msg_from.name());
    int bodyIndex = cursor.getColumnIndex(MessageColumn.msg_body.name());
    int idIndex = cursor.getColumnIndex(MessageColumn.msg_id.name());
    int timeIndex = cursor.getColumnIndex(MessageColumn.time.name());
    int queueIndex = cursor.getColumnIndex(MessageColumn._id.name());
    int readIndex = cursor.getColumnIndex(MessageColumn.has_read.name());

    while (cursor.moveToNext()) {
      FeedbackMessage message = new FeedbackMessage();
      message.type = cursor.getInt(fromIndex);
      message.content = cursor.getString(bodyIndex);
      message.msgId = cursor.getLong(idIndex);
      message.time = cursor.getLong(timeIndex);
      // has_read was stored as 1 or 0, so any nonzero value reads back as true.
      message.read = cursor.getInt(readIndex) != 0;

      message.queueId = cursor.getLong(queueIndex);
      mlist.add(message);
    }
    cursor.close();


    db.close();
    return mlist;
  }

}
