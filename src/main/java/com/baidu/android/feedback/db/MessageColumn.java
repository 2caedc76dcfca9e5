/*
 * Column names of the message table, one constant per column.
 */
package com.baidu.android.feedback.db;

/** Columns of the MsgInfo table. */
enum MessageColumn {
  _id, msg_id, msg_from, has_read, msg_body, time
}
