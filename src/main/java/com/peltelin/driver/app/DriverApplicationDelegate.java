/*
 * Hooks the driver app into the process lifecycle. onCreate runs a long chain of SDK and manager
 * initialisations on the calling thread, hands a further batch to ThreadUtil.post, and then wires
 * the message center and smart call modules to callbacks defined here. onTerminate and
 * onProcessExit act only in the main process, pausing the business service proxy or re-enabling it
 * when offline upload is on. Two pieces of state are shared: the application context saved at the
 * start of onCreate, which the message dispatch lambda later reads, and a static flag that limits
 * the background TTS announcement to one per process.
 */
package com.peltelin.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.AppBootstrap;
import com.didi.sdk.business.api.CallService;
import com.didi.sdk.business.api.LifecycleConfig;
import com.didi.sdk.business.api.LifecycleEvent;
import com.didi.sdk.business.api.LifecycleManager;
import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.ProcessMonitor;
import com.didi.sdk.business.api.RouteConfig;
import com.didi.sdk.business.api.RouterManager;
import com.didi.sdk.business.api.SwitchConfig;
import com.didi.sdk.business.api.TaskManager;
import com.didi.sdk.business.api.TtsManager;
import com.didi.sdk.business.api.serving.ServingConfig;
import com.didi.sdk.business.api.push.BusinessServiceProxy;
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportManager;
import com.didi.sdk.business.core.msg.api.MsgCenterManager;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.config.IMsgCard;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.smartcall.api.SmartCallManager;
import com.didi.sdk.business.core.smartcall.api.config.CallLayout;
import com.didi.sdk.business.core.smartcall.api.config.CallLayoutFactory;
import com.didi.sdk.business.core.smartcall.api.config.CallStatusListener;
import com.didi.sdk.business.core.smartcall.api.config.OpenMsgBoxListener;
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayer;
import com.didi.sdk.tools.utils.ThreadUtil;
import com.didi.sdk.tools.widgets.graystyle.GrayStyleManager;
import com.didichuxing.foundation.service.annotation.ProcessListener;
import com.didichuxing.gallery.GalleryManager;
import com.didiglobal.verify.VerifyInitializer;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.gray.GrayConfig;
import com.peltelin.driver.gray.net.GrayNetProvider;
import com.peltelin.driver.gray.provider.GrayProvider;
import com.peltelin.driver.msg_new.MsgCardFactory;
import com.peltelin.driver.order_serving.StatusBroadcaster;
import com.peltelin.driver.other.startup.AppInitializer;
import com.peltelin.driver.smartcall.CallIngLayout;
import com.peltelin.driver.smartcall.SmartCallingBiz;
import com.peltelin.driver.util.ActivityLifecycleAdapter;
import com.peltelin.driver.util.NavBackHelper;
import com.peltelin.driver.util.PreferenceOptimizer;
import com.peltelin.driver.util.ProcessUtil;

import org.json.JSONObject;

/**
 * 司机端Application Delegate，处理应用生命周期回调
 */
@ProcessListener(target = ProcessMonitor.class)
public class DriverApplicationDelegate extends AbstractApplicationLifecycleListener {

    private static final String TAG = DriverApplicationDelegate.class.getSimpleName();

    /**
     * Static, so it spans every instance in the process; playBackgroundTts clears it on the first
     * announcement and nothing shown sets it back to true.
     */
    private static boolean firstTtsPending = true;

    /**
     * Key read from the state-change JSON; if it is missing, optInt yields 0 and that 0 is still
     * passed to fromEventType.
     */
    private static final String EVENT_TYPE_KEY = "event_type";
    /**
     * Set as the first step of onCreate and read by dispatchMsgNew; before onCreate runs it is
     * null, and a dispatch at that point would pass null on.
     */
    private Context appContext;

    /**
     * Gives NavBackHelper a layout and the text view inside it; only state 1 is supported, and any
     * other state gets -1 for the layout and null for the view.
     */
    private NavBackHelper.ViewProvider navBackViewProvider = new NavBackHelper.ViewProvider() {
        @Override
        public int getLayoutId(int state) {
            if (state == 1) {
                return R.layout.hh_main_view_nav_back_layout;
            }
            return -1;
        }

        @Override
        public TextView findTextView(int state, View layoutView) {
            // Looks up the text view in the layout for state 1; other states, for example 0 or 2,
            // return null, matching the -1 layout id.
            if (state == 1) {
                return layoutView.findViewById(R.id.nav_back_tv);
            }
            return null;
        }

    };

    /**
     * Callbacks the message center uses to ask for online and switch state, and to pass state
     * changes, call events and audio playback on to the matching managers.
     */
    private final com.didi.sdk.business.core.msg.api.config.IBusinessFunction msgCallback = new com.didi.sdk.business.core.msg.api.config.IBusinessFunction() {
        @Override
        public boolean isOnline() {
            return com.didi.sdk.business.core.carstatus.api.CarStatusManager.getInstance().isOnline();
        }

        @Override
        public boolean isSwitchOn() {
            // getSwitch() is called twice; the null check covers the first result, so this returns
            // false when no switch object is present.
            return SwitchConfig.getInstance().getSwitch() != null
                    && SwitchConfig.getInstance().getSwitch().isOn();
        }

        @Override
        public void onStateChanged(JSONObject jsonObject) {
            // Maps the event_type number to a state through StateFactory and stores it as the
            // current car status.
            com.didi.sdk.business.core.carstatus.api.CarStatusManager.getInstance().setState(
                    OnlineStateBusinessServiceProvider.StateFactory.fromEventType(jsonObject.optInt(EVENT_TYPE_KEY)));
        }

        @Override
        public void onCallStatus(String event, Integer extra1, String extra2, String extra3) {
            // Passes null in the third argument slot, so extra2 and extra3 become the fourth and
            // fifth arguments.
            CallService.getInstance().notifyCall(event, extra1, null, extra2, extra3);
        }

        @Override
        public void onAudioEvent(String audioId, String audioType, Integer audioLevel, String audioScenes) {
            MsgAudioPlayer.getInstance().play(audioId, audioType, audioLevel, audioScenes);
        }
    };

    /**
     * Needs the instance because dispatchMsgNew reads appContext; the card factory below needs no
     * instance and is a static method reference.
     */
    private final com.didi.sdk.business.core.msg.api.config.IMsgData netEventListener = (msgType, subType, version, callback) -> dispatchMsgNew(msgType, subType, version, callback);
    private final com.didi.sdk.business.core.msg.api.config.ICardFactory cardFactory = DriverApplicationDelegate::createCard;

    public DriverApplicationDelegate() {
        super();
    }

    /**
     * The steps before and after the post run in order on the calling thread. The posted block can
     * still be pending or running while later steps execute, so nothing after the post can rely on
     * its work having finished.
     */
    @Override
    public void onCreate(final LifecycleEvent ev) {
        final  Application application = ev.getApplication();
        // Saved before any other step so that the message dispatch lambda has a context once
        // initMsgCenter registers it.
        this.appContext = application;
        AppInitializer.getInstance().init();
        com.peltelin.driver.app.third.startup.SdkInitializer.init(application);

        com.peltelin.driver.app.third.core.SdkInitializer.init(application);

        com.peltelin.driver.app.third.base.SdkInitializer.init(application);

        // 以下初始化在后台线程执行
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                registerViewProvider(application);
                optimizePreferences();

                // The TTS listener is registered only when ProcessUtil reports a later run, so on
                // a first run no background announcement is wired up.
                if (!ProcessUtil.isFirstRun()) {
                    registerTtsHandler(application);

                }


                com.peltelin.driver.app.third.background.SdkInitializer.init(application);

                TaskManager.getInstance().runTasks();

                // Navigates with a null callback, so no completion result is delivered to this
                // class.
                RouterManager.getInstance().getRouter().navigate((RouteConfig.Route.Callback) null);
            }
        });
        com.peltelin.driver.app.third.common.SdkInitializer.init(application);

        LocationReportManager.getInstance().start();

        AudioRecorderInitHelper.init(application,true);
        BaseRawActivity.setMode(2);
        registerActivityCallbacks(application);

        com.peltelin.driver.app.third.late.SdkInitializer.init(application);

        // Reads the application from the event again; it is the same object already held in
        // application and appContext.
        AppBootstrap.getInstance().init(ev.getApplication());

        StatusBroadcaster.init(application);

        GalleryManager.init(ev.getApplication());

        initMsgCenter();

        LifecycleManager.getInstance().setConfig(LifecycleConfig.getInstance().getAudioUploadService());
        VerifyInitializer.init(application);

        com.peltelin.driver.app.third.extra.SdkInitializer.init(application);

        // The network provider and data provider are created fresh on each call, and the current
        // GrayConfig is read at this moment.
        GrayStyleManager.init(application, new GrayNetProvider(), new GrayProvider(), GrayConfig.getConfig());

        // The layout factory builds a new CallIngLayout for each call entity, status changes go to
        // SmartCallingBiz with a null last argument, and the message box opener picks between two
        // activities.
        SmartCallManager.getInstance().init(
                new SmartCallConfig.Builder()
                        .setLayoutFactory(new CallLayoutFactory() {
                            @Override
                            public CallLayout createLayout(SecurityCallEntity data) {
                                return new CallIngLayout(application, null, 0, data);
                            }
                        })
                        .setCallStatusListener(new CallStatusListener() {
                            @Override
                            public void onCallStatus(String callType, Integer extra1, Integer errorNo, String errorMsg) {
                                SmartCallingBiz.uploadCallStatus(callType, extra1, errorNo, errorMsg, null);
                            }
                        })
                        .setOpenMsgBoxListener(new OpenMsgBoxListener() {
                            @Override
                            public void onOpen() {
                                // isNewVersion chooses between the SDK's message box and the app's
                                // own older one; each branch logs which one was opened.
                                if (MsgCenterManager.getInstance().isNewVersion()) {
                                    Logger.getInstance().log("消息中心新版本-openNotification");
                                    MsgBoxActivity.open();
                                } else {
                                    Logger.getInstance().log("消息中心老版本-openNotification");
                                    com.peltelin.driver.msg.msgbox.MsgBoxActivity.open();
                                }
                            }
                        })
                        .build());
    }

    /**
     * Must run after appContext is set, because the net event listener passes it on; the manager's
     * existing config is read and handed back into the new settings.
     */
    private void initMsgCenter() {
        com.didi.sdk.business.core.msg.api.MsgCenterManager.getInstance().init(
                new com.didi.sdk.business.core.msg.api.config.MsgCenterConfig.Builder()
                        .setMsgCallback(msgCallback)
                        .setNetEventListener(netEventListener)
                        .setCardFactory(cardFactory)
                        .setConfig(com.didi.sdk.business.core.msg.api.MsgCenterManager.getInstance().getConfig())
                        .build());
    }

    /**
     * Passes type, subtype, version and callback through unchanged, adding the context saved in
     * onCreate.
     */
    private void dispatchMsgNew(int msgType, int subType, int version, com.didi.sdk.foundation.net.NetCallback callback) {
        com.peltelin.driver.msg_new.dispatch.MsgNewDispatcher.dispatch(appContext, msgType, subType, version, callback);
    }

    /**
     * A new MsgCardFactory is built for every card request; no factory instance is kept between
     * calls.
     */
    private static IMsgCard createCard(ViewGroup container, int viewType, ICardFactory.ViewHolderCallBack callback) {
        return new MsgCardFactory().createCard(container, viewType, callback);
    }

    @Override
    public void onTerminate(final LifecycleEvent event) {
        // The superclass handler runs first. The proxy is paused only in the main process.
        super.onTerminate(event);

        if (event.isMainProcess()) {
            BusinessServiceProxy.getInstance().onPause();
        }
    }

    @Override
    public void onProcessExit(LifecycleEvent event) {
        super.onProcessExit(event);
        // Both conditions must hold; a non-main process or disabled offline upload leaves the
        // proxy untouched.
        if (event.isMainProcess() && ServingConfig.getInstance().isOfflineUploadEnabled()) {
            Logger.getInstance().log("DriverApplicationDelegate", "onProcessExit -> start offline upload");
            // 触发上传
            BusinessServiceProxy.getInstance().setEnabled(true);
        }
    }

    private void optimizePreferences() {
        PreferenceOptimizer.optimize();
    }

    private void registerViewProvider(Application application) {
        NavBackHelper.getInstance().register(application, navBackViewProvider);
    }

    /**
     * Typed as Context but given the Application; the anonymous listener captures it and uses it
     * for the resource lookup in playBackgroundTts.
     */
    private void registerTtsHandler(final Context application) {
        TtsManager.getInstance().setListener(new TtsManager.ITtsSpeakListener() {
            @Override
            public void onSpeak(int showType) {
                playBackgroundTts(application, showType);
            }
        });
    }

    private static void playBackgroundTts(Context application, int showType) {
        // Only the background show type is handled. Any other value does nothing.
        if (showType == TtsManager.SHOW_TYPE_BACKGROUND) {
            // 仅在首次且出车状态下播报一次
            if (firstTtsPending && CarStatusManager.getInstance().isOnline()) {
                // Cleared before the text is built and spoken, so even if getString or speak
                // throws, no second announcement is tried.
                firstTtsPending = false;
                // Fills the string resource's format argument with the value returned by
                // DriverAppHelper.getTimeOfEntry.
                String text = application.getResources().getString(R.string.hh_main_background_tts_for_android_q,
                        DriverAppHelper.getTimeOfEntry());
                CallService.getInstance().speak(text, 0);
            }
        }
    }

    /**
     * Adds a resume hook that fires for every activity in this application, not just one screen.
     */
    private void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // LocationReportManager.onResume is called only when BroadOrderManager.shouldShow
                // returns true for the resumed activity; other resumes are ignored.
                if(BroadOrderManager.getInstance().shouldShow(activity)){
                    LocationReportManager.getInstance().onResume();
                }
            }
        });
    }
}
