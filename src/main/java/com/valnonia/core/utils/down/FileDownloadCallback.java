/*
 * OkHttpUtils callback that writes a response body to saveDir/fileName and reports progress along
 * the way. The library calls parseNetworkResponse, which streams the body in 2048-byte chunks
 * through saveFile; after each chunk a progress update is posted to the library's delivery
 * executor, where subclasses receive it in inProgress.
 */
package com.valnonia.core.utils.down;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public  abstract class FileDownloadCallback extends Callback<File>
{
    private String saveDir;
    private String fileName;

    /**
     * 文件总字节
     */
    private long totalLength;

    public FileDownloadCallback(String saveDir, String fileName, long totalLength)
    {
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.totalLength = totalLength;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception
    {
        return saveFile(response, id);
    }

    public File saveFile(Response response, final int id) throws IOException
    {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try
        {
            is = response.body().byteStream();
            // The server's length replaces the one passed in only when it is positive; if neither
            // is positive, no progress is ever posted.
            if (response.body().contentLength() > 0) {
                totalLength = response.body().contentLength();
            }

            long sum = 0;

            File dir = new File(saveDir);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1)
            {
                sum += len;
                fos.write(buf, 0, len);
                // The running total is copied so each posted update reports the bytes written at
                // that moment, e.g. 4096 of 10240 gives 0.4.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (totalLength>0) {
                            inProgress(finalSum * 1.0f / totalLength, totalLength, id);
                        }

                    }
                });
            }
            fos.flush();

            return file;
        } finally
        {
            // Close failures are ignored so they do not replace the returned file or the exception
            // already being thrown.
            try
            {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e)
            {
            }
            try
            {
                if (fos != null) fos.close();
            } catch (IOException e)
            {
            }

        }
    }



}
