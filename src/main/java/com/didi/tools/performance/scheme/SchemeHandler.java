/*
 * Router handler that receives a scheme request carrying "job_id" and "flag" and saves them,
 * together with the app and build versions, into SchemeConfigStore. LaunchTimeUploader reads those
 * same keys later to decide whether to upload and what to send, so this handler must run before an
 * upload for the upload to be turned on.
 */
package com.didi.tools.performance.scheme;

import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.tools.performance.scheme.utils.SchemeConfigStore;
import com.didi.tools.performance.scheme.utils.SchemeLogger;
import com.didichuxing.security.safecollector.AppInfo;

public class SchemeHandler implements IRouterHandler {

    @Override
    public void handle(Request routerRequest, Result routerResponse) {
        SchemeLogger logger = SchemeLogger.getInstance();
        logger.log(SchemeUploadConfig.START_TIME_TAG,"scheme execute");
        String jobId = routerRequest.getString("job_id");
        String flag = routerRequest.getString("flag");
        logger.log(SchemeUploadConfig.START_TIME_TAG,"scheme params:[job_id]= " + jobId + " [flag]= " + flag);
        // The store is created from the uploader's Context, so if setContext has not been called,
        // the parameters are logged and then dropped.
        if (LaunchTimeUploader.getInstance().getContext() != null){
            logger.log(SchemeUploadConfig.START_TIME_TAG,"写入SP开始");
            SchemeConfigStore configStore = SchemeConfigStore.getInstance(LaunchTimeUploader.getInstance().getContext());
            String appVersion = AppInfo.getAppVersion();
            String buildVersion = AppInfo.getBuildVersion();

            logger.log(SchemeUploadConfig.START_TIME_TAG,"buildVersion: "+buildVersion);
            logger.log(SchemeUploadConfig.START_TIME_TAG,"appVersion: "+appVersion);

            configStore.putString("app_version",appVersion);
            configStore.putString("build_version",buildVersion);
            // Only the exact string "1" enables uploading; a missing flag, "0" or "true" all store
            // false.
            configStore.putBoolean("enable_upload_flag", "1".equals(flag));
            configStore.putString("job_id",jobId);
        }
    }
}
