/*
 * Records how long the splash activity took as a launch session. The Builder collects the activity
 * name and the start and end timestamps; start() then, only when FeatureConfig.enabled is set,
 * creates one session under the key "splash" in the shared LaunchSessions.sessions map. Only the
 * first start() call registers anything, because later calls find the key already present.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.config.FeatureConfig;

public class SplashActivitySpeedSession extends LaunchSpeedSession {

    public SplashActivitySpeedSession(String importance, String pageName) {
        super(importance, pageName);
    }

    public static class Builder {

        private String activityName;
        private long startTime;
        private long endTime;

        public Builder setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Package-private, so only code in the launch package can register the session.
         */
        void start() {
            if (!FeatureConfig.enabled) {
                return ;
            }
            // For start 1000 and end 1600 the stored duration is 600; an unset time stays 0, and
            // that skews the result.
            if (!LaunchSessions.sessions.containsKey("splash")) {
                // The literal "splash" is passed as the importance argument and is also the map
                // key.
                SplashActivitySpeedSession session = new SplashActivitySpeedSession("splash", activityName);
                session.setDuration(endTime - startTime);
                LaunchSessions.sessions.put("splash", session);
            }
        }
    }

}
