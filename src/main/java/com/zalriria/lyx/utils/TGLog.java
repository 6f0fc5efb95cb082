/*
 * Appends timestamped, level-tagged lines to a single log file through one shared FileWriter,
 * which is created when the class is first used. Each static method checks its level against
 * logLevel and, if the level is allowed, builds "time[level][tag]:text" followed by CRLF. It then
 * hands that line to the instance's log method, which writes and flushes immediately. If the file
 * cannot be opened, writer stays null and every log call does nothing.
 */
package com.zalriria.lyx.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class TGLog {
    /**
     * Higher numbers mean more severe. A call is written when logLevel is at or below its level,
     * and NONE sits above every level, so it suppresses all output.
     */
    public class LogLevel{
        public static final int NONE = 10;
        public static final int FATAL = 4;
        public static final int ERROR = 3;
        public static final int WARN = 2;
        public static final int INFO = 1;
        public static final int DEBUG = 0;
    }

    /**
     * Example: after setLogLevel(LogLevel.WARN), debug and info (0 and 1) are dropped, while warn,
     * error and fatal (2 to 4) are written.
     */
    private static int logLevel = LogLevel.DEBUG;
    /**
     * Created during class initialization, so the first call to any TGLog method triggers the file
     * setup in the constructor.
     */
    private final static TGLog shareInstance = new TGLog();

    private FileWriter writer;

    private TGLog(){
        // The log file is zalriria/lyx.log at the root of external storage. The directory and the
        // file are created only when they do not already exist.
        String dirPath = Environment.getExternalStorageDirectory() + "/zalriria/";
        File d = new File(dirPath);
        if(!d.exists()){
            d.mkdirs();
        }
        File f = new File(dirPath + "lyx.log");
        if(!f.exists()){
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try{
            // Append mode keeps lines from earlier runs; if opening fails, writer stays null.
            writer = new FileWriter(f, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String tag, String text){
        if(logLevel <= LogLevel.DEBUG){
            shareInstance.log(TGDateTime.Now() + "[debug][" + tag + "]:" + text + "\r\n");
        }
    }

    public static void info(String tag, String text){
        if(logLevel <= LogLevel.INFO){
            shareInstance.log(TGDateTime.Now() + "[info][" + tag + "]:" + text + "\r\n");
        }
    }

    public static void warn(String tag, String text){
        if(logLevel <= LogLevel.WARN){
            shareInstance.log(TGDateTime.Now() + "[warn][" + tag + "]:" + text + "\r\n");
        }
    }

    public static void error(String tag, String text){
        if(logLevel <= LogLevel.ERROR){
            shareInstance.log(TGDateTime.Now() + "[error][" + tag + "]:" + text + "\r\n");
        }
    }

    public static void fatal(String tag, String text){
        if(logLevel <= LogLevel.FATAL){
            shareInstance.log(TGDateTime.Now() + "[error][" + tag + "]:" + text + "\r\n");
        }
    }

    public static void debug(String text){
        if(logLevel <= LogLevel.DEBUG){
            shareInstance.log(TGDateTime.Now() + "[debug]:" + text + "\r\n");
        }
    }

    public static void info(String text){
        if(logLevel <= LogLevel.INFO){
            shareInstance.log(TGDateTime.Now() + "[info]:" + text + "\r\n");
        }
    }

    public static void warn(String text){
        if(logLevel <= LogLevel.WARN){
            shareInstance.log(TGDateTime.Now() + "[warn]:" + text + "\r\n");
        }
    }

    public static void error(String text){
        if(logLevel <= LogLevel.ERROR){
            shareInstance.log(TGDateTime.Now() + "[error]:" + text + "\r\n");
        }
    }

    public static void fatal(String text){
        if(logLevel <= LogLevel.FATAL){
            shareInstance.log(TGDateTime.Now() + "[error]:" + text + "\r\n");
        }
    }

    public static void setLogLevel(int level){
        // logLevel is static, so the new level applies to every later call. Any value of 10 or
        // more silences all output.
        logLevel = level;
    }

    public void log(String text){
        if(writer != null){
            try{
                writer.write(text);
                // Flushing after each line gets every entry to the file without depending on a
                // later close.
                writer.flush();
            }catch (IOException e){
                e.printStackTrace();
                try{
                    if(writer != null){
                        writer.close();
                    }
                }catch(IOException e2){
                    e2.printStackTrace();
                }
            }
        }
    }
    @Override
    protected void finalize() throws IOException {
        if(writer != null){
            writer.close();
        }
    }
}
