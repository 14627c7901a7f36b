/*
 * Uploads local files to an Alibaba Cloud OSS bucket through one shared instance, and builds video
 * snapshot URLs for stored objects. init must run first because it creates the OSS client from STS
 * credentials, and uploadFile uses that client; before init, oss is null. uploadFile starts one
 * asynchronous put and passes progress, success and failure back to an UploadFileListener through
 * HandlerDelivery. uploadFiles chains uploadFile calls one file at a time, using the caller's path
 * list as a queue. destroy cancels only the most recently started put.
 */
package com.ixvera.popularitymap.manager.ali;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.cache.FileDealwithUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.wd.libcommon.BaseBean.HandlerDelivery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：阿里oss多张，单张，文件
 */
public class AliOssMyUtils {
    /**
     * Created lazily by getInstance and shared by every caller, so all uploads use the same
     * client, bucket settings and last task.
     */
    private static AliOssMyUtils instance;

    private OSS oss;
    /**
     * Bucket used for every put and by videoCover; uploadFiles also looks for this name in a path
     * to tell an uploaded URL from a local file.
     */
    private String BUCKETNAME = "popularity-map";//oss--bucketName
    /**
     * Used only by videoCover; the client connects to the region passed to init.
     */
    private String REGION = "oss-cn-beijing.aliyuncs.com";
    private String PREFIX = "And";

    /**
     * Holds only the latest put started by uploadFile, since each call overwrites it, so destroy
     * cannot reach earlier uploads.
     */
    private OSSAsyncTask<PutObjectResult> task;

    public static AliOssMyUtils getInstance() {
        if (instance == null) {
            instance = new AliOssMyUtils();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param bean
     */
    public void init(OSSAutographBean bean) {
        //设置鉴权模式
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(),
                bean.getAccessKeySecret(), bean.getSecurityToken());

        //设置超时时间
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时
        conf.setConnectionTimeout(35000);
        //socket超时
        conf.setSocketTimeout(35000);
        //设置最大并行
        conf.setMaxConcurrentRequest(5);
        //重试次数
        conf.setMaxErrorRetry(2);

        // The endpoint comes from the bean's region, not from REGION; each call replaces the
        // previous client, so later uploads use the newer STS credentials.
        oss = new OSSClient(MyApp.getMyAPP(), bean.getRegion(), credentialProvider, conf);
    }

    /**
     * 回调接口
     */
    public interface MultiUploadFileListener {
        default void uploadProgress(String localPath, long currentSize, long totalSize) {

        }

        /**
         * Receives the beans in upload order, once after all paths have finished.
         */
        void uploadSuccess(List<UploadFileBean> list);

        void uploadFailed(String msg);
    }

    public interface UploadFileListener {

        default void uploadProgress(String localPath, long currentSize, long totalSize) {

        }

        void uploadSuccess(UploadFileBean fileBean);

        default void uploadFailed(String msg) {

        }
    }


    /**
     * @param paths 多张
     */
    public void uploadFiles(MultiUploadFileListener listener, List<String> paths) {

        List<UploadFileBean> fileBeans = new ArrayList<>();

        // The paths list works as a queue: each success removes the head and appends that file's
        // full URL, and the chain stops when the head already contains the bucket name. For [a,
        // b]: a uploads and the list becomes [b, urlA]; b uploads and it becomes [urlA, urlB];
        // urlA holds the bucket name, so the listener gets both beans. The caller's list is
        // changed in place, so it must be mutable and not empty, and the stop check needs the full
        // URL to contain the bucket name.
        uploadFile(new UploadFileListener() {
            @Override
            public void uploadProgress(String localPath, long currentSize, long totalSize) {
                listener.uploadProgress(localPath, currentSize, totalSize);

            }

            @Override
            public void uploadSuccess(UploadFileBean fileBean) {
                paths.remove(0);
                paths.add(fileBean.getFullUrl());
                LogUtil.i("上传过程：" + fileBean.getFullUrl());
                fileBeans.add(fileBean);
                if (paths.get(0).contains(BUCKETNAME)) {
                    listener.uploadSuccess(fileBeans);
                } else {
                    // Passes this same listener again so fileBeans keeps collecting across files.
                    uploadFile(this, paths.get(0));
                }
            }

            @Override
            public void uploadFailed(String msg) {
                // A failure ends the chain: paths stays partly rotated and the beans gathered so
                // far are not passed to the listener.
                listener.uploadFailed(msg);
            }
        }, paths.get(0));

    }


    /**
     * @param path 仅一张文件上传
     */
    public void uploadFile(UploadFileListener listener, String path) {
        // The key is PREFIX, the separator, the current time in milliseconds and the file's
        // suffix, e.g. And/<millis>.jpg for a JPEG.
        String objectKey = PREFIX + File.separator + System.currentTimeMillis() + FileDealwithUtil.getFileSuffix(path);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(BUCKETNAME, objectKey, path);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // SDK callbacks are posted through HandlerDelivery, so listeners run on the thread
                // it posts to rather than on the SDK's thread.
                HandlerDelivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                        listener.uploadProgress(request.getUploadFilePath(), currentSize, totalSize);
                    }
                });

            }
        });

        // Returns at once; the result arrives later in onSuccess or onFailure.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.i("数据：" + JSONObject.toJSONString(request) + "   " + JSONObject.toJSONString(request));
                HandlerDelivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The full URL is NetApi.OSS_BASE plus the object key, and the half URL is
                        // the key alone.
                        String path = NetApi.OSS_BASE + request.getObjectKey();
                        UploadFileBean bean = new UploadFileBean();
                        bean.setHalfUrl(request.getObjectKey());
                        bean.setFullUrl(path);
                        bean.setLocalPath(request.getUploadFilePath());

                        //返回路径事件
                        listener.uploadSuccess(bean);

                    }


                });
            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                HandlerDelivery.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener gets a fixed message; the exception details go only to the
                        // log.
                        listener.uploadFailed("上传失败");
                        // 请求异常
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            LogUtil.e("ErrorCode" + serviceException.getErrorCode());
                            LogUtil.e("RequestId" + serviceException.getRequestId());
                            LogUtil.e("HostId" + serviceException.getHostId());
                            LogUtil.e("RawMessage" + serviceException.getRawMessage());
                        }
                    }
                });
            }
        });
    }


    /**
     * 由对象路径拼出视频截图地址，直接访问即返回视频截图
     *
     * @param url 对象路径
     * @return 截图地址
     */
    public String videoCover(String url) {

        // The address is built from BUCKETNAME and REGION with the key appended. The query asks
        // OSS for a JPEG snapshot at 1000 ms, sized 800 by 600. url should be the object key with
        // no leading slash, or the result contains a double slash.
        url = "https://" + BUCKETNAME + "." + REGION + "/" + url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast";

        return url;
    }

    /**
     * Cancels only the last put; uploads started earlier keep running.
     */
    public void destroy() {
        if (task != null) {
            task.cancel();
        }

    }
}
