/*
 * Uploads one launch-timing model as JSON to the scheme endpoint. A lazily created singleton holds
 * the Context, which must be set before upload(), because each upload builds its SchemeConfigStore
 * from that Context. Nothing is sent unless the store's "enable_upload_flag" is true, and
 * SchemeHandler writes that flag together with the job id and the versions. The POST is queued
 * asynchronously and its result is only logged, never returned.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.tools.performance.scheme.model.StartUploadModel;
import com.didi.tools.performance.scheme.utils.JsonUtils;
import com.didi.tools.performance.scheme.utils.SchemeConfigStore;
import com.didi.tools.performance.scheme.utils.SchemeLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LaunchTimeUploader {
    /**
     * Reassigned at the start of every upload(), and doUpload reads it, so doUpload must only run
     * after upload() has set it.
     */
    private SchemeConfigStore configStore;

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Holder idiom: the JVM creates INSTANCE on first use of getInstance() and does so only once,
     * even when several threads call it.
     */
    private static class InstanceHolder{
        private static final LaunchTimeUploader INSTANCE = new LaunchTimeUploader();
    }

    private LaunchTimeUploader(){
    }

    public static LaunchTimeUploader getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void upload(StartUploadModel data){
        configStore=SchemeConfigStore.getInstance(context);
        // With the flag missing it defaults to false, so until SchemeHandler stores flag "1" every
        // call returns here without sending.
        if (!configStore.getBoolean("enable_upload_flag",false)){
            return;
        }
        doUpload(data);
    }

    private void doUpload(StartUploadModel model){
        SchemeLogger logger = SchemeLogger.getInstance();
        logger.log(SchemeUploadConfig.START_TIME_TAG,"[doUpload] execute");
        OkHttpClient client = new OkHttpClient.Builder().build();
        Map<String,Object> params = new HashMap<>();
        // Falls back to "0" when no job id has been stored.
        String jobId = configStore.getString("job_id","0");
        // Builds "app(build)": for app "5.2.0" and build "312" this gives "5.2.0(312)", and with
        // neither stored it is just "()".
        String version = configStore.getString("app_version","") + "(" + configStore.getString("build_version","") + ")";

        params.put("job_id",jobId);
        // The model object itself goes into the map, so JsonUtils serializes its fields as a
        // nested JSON object under "data".
        params.put("data",model);
        params.put("version",version);
        String paramsStr = JsonUtils.toJson(params);

        logger.log(SchemeUploadConfig.START_TIME_TAG,"params [job_id] = " + jobId);
        logger.log(SchemeUploadConfig.START_TIME_TAG,"upload data" + paramsStr);

        RequestBody body = RequestBody.create(jsonMediaType,paramsStr);
        Request request = new Request.Builder()
                .url(SchemeUploadConfig.UPLOAD_URL)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; the callbacks run later on OkHttp's worker thread, not on the
        // caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.logError(SchemeUploadConfig.START_TIME_TAG , "upload fail ---> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing first frees the connection; only the status code is read afterwards, and
                // reading it does not need the body.
                response.close();
                if (!response.isSuccessful()) {
                    logger.logError(SchemeUploadConfig.START_TIME_TAG , "upload fail ---> " + response.code());
                    return;
                }
                logger.log(SchemeUploadConfig.START_TIME_TAG , "upload success ---> " + "boot_info = " + model.toString());
            }
        });
    }
}
