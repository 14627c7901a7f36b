/*
 * Backs the profile-completion screen with backend calls and one file upload to object storage.
 * Every public method except getDictionaryRandom shows the activity's loading dialog. Each sends
 * its request through the OkHttpRequestUtil singleton and, on success or failure, moves to the
 * main thread with runOnUiThread. There it closes the loading dialog and calls the matching
 * IMerchantListView method. Failures all go to mError with a label naming the request. The
 * activity and view passed to the constructor are shared by every call for the presenter's
 * lifetime.
 */
package com.ixvera.popularitymap.ui.login.presenter;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.FileDealwithUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserPerfectPresenter {
    private BaseThemeActivity mActivity;
    private IMerchantListView merchantListView;

    public UserPerfectPresenter(BaseThemeActivity mActivity, IMerchantListView merchantListView) {
        this.mActivity = mActivity;
        this.merchantListView = merchantListView;
    }

    /**
     * Every callback is a default no-op, so a view overrides only the results it handles and the
     * rest are dropped silently.
     */
    public interface IMerchantListView {
        default void AgreementSuccess(String configName, String result) {
        }

        /**
         * requestName is the label the failing method passes, and code is either the network
         * layer's code or, for uploads, the storage service status or -1.
         */
        default void mError(String requestName, int code, String errorMsg) {
        }

        default void getCodeSuccess(String bodyStr) {
        }

        default void getOssAutographSuccess(String bodyStr) {
        }

        default void ossUploadSuccess(String name, String result) {
        }

        default void saveUserInfoSuccess(String bodyStr) {
        }

        /**
         * type echoes the argument given to getDictionaryRandom, so one view can tell apart
         * replies to several requests of different types.
         */
        default void getDictionaryRandomSuccess(String bodyStr,int type) {
        }
    }


    /**
     * name serves as the configName query value and as the request tag, and it is echoed to
     * AgreementSuccess and mError so the view knows which agreement answered.
     */
    public void getAgreement(String name) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("configName", name);
        OkHttpRequestUtil.getInstance().get(name, NetApi.AGREEMENT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... msg) {
                // runOnUiThread runs closeLoading and the view callback on the main thread,
                // whichever thread delivers the network result.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("协议：" + bodyStr);
                        mActivity.closeLoading();
                        merchantListView.AgreementSuccess(name, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError(name, code, msg);
                    }
                });
            }
        });

    }

    /**
     * Sends mobile and event as a form POST and hands the raw response body to getCodeSuccess
     * without parsing it.
     */
    public void getCode(String phone, String event) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", event);
        OkHttpRequestUtil.getInstance().formPost("验证码", NetApi.CODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("一键登录：" + bodyStr);
                        mActivity.closeLoading();
                        merchantListView.getCodeSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("验证码", code, msg);
                    }
                });
            }
        });

    }

    /**
     * Sends a GET through getWhitHead with an empty parameter map and passes the raw body to
     * getOssAutographSuccess for the view to interpret.
     */
    public void getOssAutograph() {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getOssAutographSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("获取阿里云", code, msg);
                    }
                });
            }
        });
    }

    /**
     * The objectKey argument is used as the local file path: it becomes PutObjectRequest's upload
     * path and the source of the suffix, while the remote key is built separately. The returned
     * task lets the caller cancel the upload, and a cancelled upload reports no error to the view.
     */
    public OSSAsyncTask<PutObjectResult> ossUploadFile(String objectKey, OSSAutographBean bean) {
        // The temporary key id, secret and security token all come from the bean, so the bean must
        // hold credentials still valid for its bucket.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(35 * 1000); // 连接超时
        conf.setSocketTimeout(35 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // bean.getRegion() is passed in the position where OSSClient takes its endpoint.
        OSS oss = new OSSClient(MyApp.getMyAPP(), bean.getRegion(), credentialProvider, conf);
        String suffix = FileDealwithUtil.getFileSuffix(objectKey);
        // The remote name is the current millisecond time plus the local suffix. For example, if
        // getFileSuffix returns ".jpg" at time 1700000000000, the key becomes
        // "And/1700000000000.jpg" on Android's "/" separator.
        String renameStr = System.currentTimeMillis() + suffix;

        PutObjectRequest put = new PutObjectRequest(bean.getBucketName(), "And" + File.separator + renameStr, objectKey);
        // The loading dialog opens just before the async upload starts, and both the success and
        // failure callbacks close it.
        mActivity.showLoading("正在上传");
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // asyncPutObject returns at once and delivers results on a background thread, which is why
        // both callbacks post to the UI thread.
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // The view receives the remote object key as name and the local file path
                        // as result.
                        merchantListView.ossUploadSuccess(request.getObjectKey(), request.getUploadFilePath());
                        LogUtil.i(JSONObject.toJSONString(request) + "\n阿里云上传结果：" + JSONObject.toJSONString(result));
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // 请求异常。
                        if (clientException != null) {
                            // 本地异常如网络异常等。
                            clientException.printStackTrace();
                        }

                        if (serviceException != null) {
                            // 服务异常。
                            LogUtil.e("ErrorCode" + "----" + serviceException.getErrorCode());
                            LogUtil.e("RequestId" + "----" + serviceException.getRequestId());
                            LogUtil.e("HostId" + "----" + serviceException.getHostId());
                            LogUtil.e("RawMessage" + "----" + serviceException.getRawMessage());
                        }
                        // A task cancelled on leaving the screen is not an error to show.
                        if (clientException == null || !clientException.isCanceledException()) {
                            // A service failure reports its HTTP status code, while a purely
                            // client-side failure such as a network error reports -1.
                            int code = serviceException != null ? serviceException.getStatusCode() : -1;
                            merchantListView.mError("阿里云上传", code, "上传失败");
                        }

                    }
                });
            }
        });

        return task;
    }

    /**
     * All five profile fields go in one form POST that includes headers, with sex sent as an int,
     * and the raw response goes to saveUserInfoSuccess.
     */
    public void saveUserInfo(String avatar, String birthday,String constellation, String nickname, int sex) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", avatar);
        map.put("birthday", birthday);
        map.put("constellation", constellation);
        map.put("nickname", nickname);
        map.put("sex", sex);
        OkHttpRequestUtil.getInstance().formPostWithHead("完善用户信息", NetApi.SAVE_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.saveUserInfoSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("完善用户信息", code, msg);
                    }
                });
            }
        });
    }

    /**
     * Shows no loading dialog and closes none, so it does not affect an indicator opened by
     * another request.
     */
    public void getDictionaryRandom(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        OkHttpRequestUtil.getInstance().getWhitHead("随机字段", NetApi.DICTIONARY_RANDOM_TYPE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getDictionaryRandomSuccess(bodyStr,type);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.mError("随机字段", code, msg);
                    }
                });
            }
        });
    }
}
