/*
 * Records a throwable's stack trace to a log file on external storage, keeping one file per
 * distinct crash and counting how often it recurs. The trace text is built first, and its MD5 with
 * parenthesised parts removed becomes the file name. If that file already exists, the count on its
 * first line is read and incremented, and the old file is deleted. A fresh file is then filled
 * with the text from CrashSnapshot.snapshot. All I/O errors are printed and swallowed, and nothing
 * is written when external storage is absent.
 */
package lorvedor.tortaren.polybeautyapp.utils.nimchat;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p/>
 * 存储crash，并生成一个摘要。
 */
class CrashSaver {
    /**
     * 保存引起crash的堆栈
     *
     * @param e 引起crash的异常
     */
    public final static void save(Context context, Throwable e, boolean isCrash) {
        // Without external storage the crash is not recorded at all.
        if (StorageUtil.isExternalStorageExist()) {
            String stackTrace = "";
            {
                Writer info = null;
                PrintWriter printWriter = null;
                try {
                    info = new StringWriter();
                    printWriter = new PrintWriter(info);
                    // After the main trace, the loop prints each cause again as its own trace,
                    // following getCause until it returns null.
                    e.printStackTrace(printWriter);
                    Throwable cause = e.getCause();
                    while (cause != null) {
                        cause.printStackTrace(printWriter);
                        cause = cause.getCause();
                    }
                    stackTrace = info.toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (info != null) {
                        try {
                            info.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (printWriter != null) {
                        printWriter.close();
                    }
                }
            }

            // 以堆栈去掉行为的md5，作为异常的id
            String crashId = MD5.getStringMD5(stackTrace.replaceAll("\\([^\\(]*\\)", ""));
            // The regex removes every parenthesised group, so "at a.B.c(B.java:42)" becomes "at
            // a.B.c"; crashes on the same call path share one id and file even when line numbers
            // differ.
            if (!TextUtils.isEmpty(crashId)) {
                BufferedWriter snapshot = null;
                try {
                    String time =
                            (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
                    File saver =
                            new File(StorageUtil.getWritePath(
                                    crashId + ".crashlog",
                                    StorageType.TYPE_LOG));
                    // Creates the log directory tree on first use.
                    File dir = saver.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Count for a first occurrence; it also stays 1 when there is no old file or
                    // its first line cannot be parsed.
                    int crashTime = 1;
                    if (saver.exists()) { // 如果存在一份旧的，读取次数后删掉
                        LineNumberReader reader = null;
                        try {
                            reader = new LineNumberReader(new FileReader(saver));
                            // 只读取第一行的次数记录
                            String line = reader.readLine();
                            // Expects a first line such as "count: 3"; the text after the first
                            // colon is trimmed and parsed, which gives crashTime 4.
                            if (line.startsWith("count")) {
                                int pos = line.indexOf(":");
                                if (pos != -1) {
                                    String countS = line.substring(pos + 1);
                                    if (countS != null) {
                                        crashTime = Integer.parseInt(countS.trim()) + 1;
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any read or parse error resets the count to 1 instead of abandoning
                            // the save.
                            crashTime = 1;
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        // The old file is deleted only after its count has been read, so each file
                        // keeps just the latest snapshot together with the running total.
                        saver.delete();
                    }
                    saver.createNewFile();
                    // Appends to the newly created empty file; the whole report comes from
                    // CrashSnapshot.snapshot, which receives the crash flag, time, trace and
                    // count.
                    snapshot = new BufferedWriter(new FileWriter(saver, true));
                    snapshot.append(CrashSnapshot.snapshot(context, isCrash, time,
                            stackTrace, crashTime));
                    snapshot.flush();

                } catch (Exception ex) {
                    // Write failures are only printed, so the caller does not see them.
                    ex.printStackTrace();
                } finally {
                    if (snapshot != null) {
                        try {
                            snapshot.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
