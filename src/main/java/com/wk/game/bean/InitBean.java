/*
 * Mirrors the init response: a numeric code, a message, and a data block. The data block carries
 * the login, logout, pay, quit and report-data endpoint URLs plus nested groups for the float
 * menu, game hall, HTML5 package, notice, update and URL parameters. No @SerializedName is used,
 * so a name-based mapper such as the Gson used for User binds JSON keys to these field names
 * exactly. Renaming a field changes which key it reads.
 */
package com.wk.game.bean;

public class InitBean {
    /**
     * As a primitive, code reads 0 when the response omits it.
     */
    private int code;
    /**
     * Null when absent, so callers must check getData before reading any nested group.
     */
    private DataEntity data;
    private String msg;

    /**
     * Each nested group is its own static type. A missing group leaves its getter returning null,
     * not an empty object.
     */
    public static class DataEntity {
        private FloatMenuConfigEntity floatMenuConfig;
        private GameHallConfigEntity gameHallConfig;
        private Html5ConfigEntity html5Config;
        /**
         * The five endpoint strings are independent and unvalidated here, so any of them may be
         * null.
         */
        private String loginUrl;
        private String logoutUrl;
        private NoticeConfigEntity noticeConfig;
        private String payUrl;
        private String quitUrl;
        private String reportDataUrl;
        private UpdateConfigEntity updateConfig;
        private UrlParamEntity urlParam;

        /**
         * Here displayStatus is an int, whereas the bean FloatMenuConfig stores it as a String.
         * Values cannot be copied between the two without conversion.
         */
        public static class FloatMenuConfigEntity {
            /**
             * Defaults to 0 when absent.
             */
            private int displayStatus;
            private String menuUrl;

            public int getDisplayStatus() {
                return this.displayStatus;
            }

            public String getMenuUrl() {
                return this.menuUrl;
            }

            public void setDisplayStatus(int displayStatus) {
                this.displayStatus = displayStatus;
            }

            public void setMenuUrl(String menuUrl) {
                this.menuUrl = menuUrl;
            }
        }

        /**
         * Pairs the game hall APK URL with a version string. The version is kept as text, so any
         * comparison is left to the caller.
         */
        public static class GameHallConfigEntity {
            private String gameHallApkUrl;
            private String version;

            public String getGameHallApkUrl() {
                return this.gameHallApkUrl;
            }

            public String getVersion() {
                return this.version;
            }

            public void setGameHallApkUrl(String gameHallApkUrl) {
                this.gameHallApkUrl = gameHallApkUrl;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Has the same shape as UpdateConfigEntity (downloadUrl, force, version), but the two are
         * separate types and are not interchangeable.
         */
        public static class Html5ConfigEntity {
            private String downloadUrl;
            /**
             * Defaults to 0 when the response omits it.
             */
            private int force;
            private String version;

            public String getDownloadUrl() {
                return this.downloadUrl;
            }

            public int getForce() {
                return this.force;
            }

            public String getVersion() {
                return this.version;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setForce(int force) {
                this.force = force;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Pairs an int display status with the notice URL.
         */
        public static class NoticeConfigEntity {
            private int displayStatus;
            private String noticeUrl;

            public int getDisplayStatus() {
                return this.displayStatus;
            }

            public String getNoticeUrl() {
                return this.noticeUrl;
            }

            public void setDisplayStatus(int displayStatus) {
                this.displayStatus = displayStatus;
            }

            public void setNoticeUrl(String noticeUrl) {
                this.noticeUrl = noticeUrl;
            }
        }

        /**
         * force is an int, and version is text that this class never parses.
         */
        public static class UpdateConfigEntity {
            private String downloadUrl;
            private int force;
            private String version;

            public String getDownloadUrl() {
                return this.downloadUrl;
            }

            public int getForce() {
                return this.force;
            }

            public String getVersion() {
                return this.version;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setForce(int force) {
                this.force = force;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Holds the parameters for outgoing URLs. gameid is the only int, and the rest are strings
         * that stay null when absent.
         */
        public static class UrlParamEntity {
            private String appid;
            private String cid;
            private String eventid;
            /**
             * As a primitive, gameid reads 0 when the key is missing.
             */
            private int gameid;
            private String os_name;
            private String token;

            public String getAppid() {
                return this.appid;
            }

            public String getCid() {
                return this.cid;
            }

            public String getEventid() {
                return this.eventid;
            }

            public int getGameid() {
                return this.gameid;
            }

            public String getOs_name() {
                return this.os_name;
            }

            public String getToken() {
                return this.token;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setEventid(String eventid) {
                this.eventid = eventid;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public void setOs_name(String os_name) {
                this.os_name = os_name;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }

        /**
         * The getters return the stored references, so changes made through a returned group show
         * up in this DataEntity.
         */
        public FloatMenuConfigEntity getFloatMenuConfig() {
            return this.floatMenuConfig;
        }

        public GameHallConfigEntity getGameHallConfig() {
            return this.gameHallConfig;
        }

        public Html5ConfigEntity getHtml5Config() {
            return this.html5Config;
        }

        public String getLoginUrl() {
            return this.loginUrl;
        }

        public String getLogoutUrl() {
            return this.logoutUrl;
        }

        public NoticeConfigEntity getNoticeConfig() {
            return this.noticeConfig;
        }

        public String getPayUrl() {
            return this.payUrl;
        }

        public String getQuitUrl() {
            return this.quitUrl;
        }

        public String getReportDataUrl() {
            return this.reportDataUrl;
        }

        public UpdateConfigEntity getUpdateConfig() {
            return this.updateConfig;
        }

        public UrlParamEntity getUrlParam() {
            return this.urlParam;
        }

        public void setFloatMenuConfig(FloatMenuConfigEntity floatMenuConfig) {
            this.floatMenuConfig = floatMenuConfig;
        }

        public void setGameHallConfig(GameHallConfigEntity gameHallConfig) {
            this.gameHallConfig = gameHallConfig;
        }

        public void setHtml5Config(Html5ConfigEntity html5Config) {
            this.html5Config = html5Config;
        }

        public void setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
        }

        public void setLogoutUrl(String logoutUrl) {
            this.logoutUrl = logoutUrl;
        }

        public void setNoticeConfig(NoticeConfigEntity noticeConfig) {
            this.noticeConfig = noticeConfig;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setQuitUrl(String quitUrl) {
            this.quitUrl = quitUrl;
        }

        public void setReportDataUrl(String reportDataUrl) {
            this.reportDataUrl = reportDataUrl;
        }

        public void setUpdateConfig(UpdateConfigEntity updateConfig) {
            this.updateConfig = updateConfig;
        }

        public void setUrlParam(UrlParamEntity urlParam) {
            this.urlParam = urlParam;
        }
    }

    /**
     * Non-null state is limited to code, which defaults to 0. getData and getMsg can return null.
     */
    public int getCode() {
        return this.code;
    }

    public DataEntity getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
