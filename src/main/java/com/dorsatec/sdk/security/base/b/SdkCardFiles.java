/*
 * File helpers: create a directory or empty file, test existence, delete, stream an InputStream
 * into a new file, and copy one file to another. The stream and copy methods print I/O errors
 * rather than throwing them, so callers see failure only through a null File or a false result.
 */
package com.dorsatec.sdk.security.base.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SdkCardFiles {
    //初始化大小，也就是我们将要申请的内存的大小
    private static final int BUFFER_SIZE = 1024;
     
    /**
     * 在SD卡上创建目录
     */
    public File createSDDir(String dirName){
        File dir = new File(dirName);
        // mkdir makes only the last path element and its result is ignored, so the File is
        // returned whether or not the directory exists.
        dir.mkdir();
        return dir;
    }
     
     
    /**
     * 在SD 上创建文件
     *
     * @throws IOException
     */
    public File createSDFile(String fileName) throws IOException {
        File file = new File(fileName);
        // createNewFile leaves an existing file alone; its content is truncated later when a
        // FileOutputStream opens it.
        file.createNewFile();
        return file;
    }
     
     
    /**
     * 判断SD卡上的文件夹是否存在
     */
    public boolean existSDFile(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }
     
     
    /**
     * 删除SD卡上的文件
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // delete returns false when the file is missing or is a non-empty directory.
        return file.delete();
    }
    
    /**
     * 写入文件
     */
    public File write2SDCARDFromInputSteam(String fileDir, String fileName, InputStream input) {
        // Returns the File once created, even if copying fails partway; null only when
        // createSDFile throws. The caller's input stream is closed here too.
        File file = null;
        OutputStream output = null;
        try{
            createSDDir(fileDir);
            file = createSDFile(fileDir + "/" + fileName);
            output = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int temp;
            // read returns -1 at end; only temp bytes are written because the last read may be
            // short.
            while((temp = input.read(buffer)) != -1){
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch(FileNotFoundException e){
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        } finally{
            try{
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch(IOException e){
                e.printStackTrace();
            }
        }
        return file;
    }
    
    public static boolean copyFile(String src, String dst) {
        int byteread = 0; // 读取的字节数
        FileOutputStream outStream = null;
        InputStream inStream = null;
        File dstFile = new File(dst);
        // Any old dst is removed first, so it is gone even if the copy later fails.
        if (dstFile.exists()) {
            dstFile.delete();
        }

        try {
            File srcFile = new File(src);
            // When src does not exist nothing is copied, yet true is still returned.
            if (srcFile.exists()) {
                inStream = new FileInputStream(src); // 读入原文件
                outStream = new FileOutputStream(dst);
                // Buffer size only changes how many reads are made.
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, byteread);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // false only when opening or copying throws; the finally block still closes both
            // streams.
            return false;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return true;
    }
}
