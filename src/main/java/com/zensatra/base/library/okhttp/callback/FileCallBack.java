/*
 * Saves an OkHttp response body to a file under a configured folder, reporting progress as it
 * copies. parseNetworkResponse delegates to saveFile, which streams the body in 2048-byte chunks
 * and posts each progress update through the delivery executor of OkHttpUtils.
 */
package com.zensatra.base.library.okhttp.callback;

import com.zensatra.base.library.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;
    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }


    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {

       return saveFile(response, id);
    }

    public File saveFile(Response response, int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        long total = 0;
        FileOutputStream fos = null;
        long sum;
        try {
            is = response.body().byteStream();
            //实现文件下载的进度条
            //计算文件的总长度
            total = response.body().contentLength();
            // Copied into final locals so the anonymous Runnable can capture the values.
            final long finalTotal = total;

            // mkdirs creates any missing parent folders; an existing file of the same name is
            // overwritten by FileOutputStream.
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);

            sum=0;
            while ((len = is.read(buf)) != -1) {
                final long finalSum = sum+len;
                fos.write(buf, 0, len);

                OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is bytes so far over content length; a 4096-byte body read in
                        // two full buffers reports 0.5 then 1.0.
                        inProgress(finalSum * 1.0f / finalTotal, finalTotal, id);
                    }
                });
                sum = finalSum;
            }
            fos.flush();
            return file;

        } finally {
            // Closing errors are swallowed so they don't replace the returned file or an earlier
            // exception.
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }

        }
    }

}
