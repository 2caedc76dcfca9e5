package com.baidu.android.feedback.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Context wrapper that pins the feedback database to one fixed file, baidu_feedback.db in the
 * app's files directory, whatever name the SQLite helper asks for.
 */
final class DatabaseContext extends ContextWrapper {
  public DatabaseContext(Context base) {
    super(base);
  }

  @Override
  public File getDatabasePath(String name) {
    // The requested name is ignored, so every database opened through this wrapper resolves to the
    // same file.
    String path = new File(getFilesDir().toString()).getAbsolutePath();
    String mName = path + "/" + "baidu_feedback.db";
    if (!mName.endsWith(".db")) {
      mName += ".db";
    }

    File result = new File(mName);
    if (!result.getParentFile().exists()) {
      result.getParentFile().mkdirs();
    }
    return result;
  }

  @Override
  public SQLiteDatabase openOrCreateDatabase(String name, int mode,
      SQLiteDatabase.CursorFactory factory) {
    // Mode and factory are dropped; the file comes from getDatabasePath, which also creates the
    // parent directory if it is missing.
    return SQLiteDatabase
        .openOrCreateDatabase(getDatabasePath(name), null);
  }
}
