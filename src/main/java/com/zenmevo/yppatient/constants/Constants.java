/*
 * Groups string keys in the nested Key interface; interface fields are implicitly public static
 * final, so Constants.Key.COOKIE is read without an instance.
 */
package com.zenmevo.yppatient.constants;

public interface Constants {
    public static interface Key {
        public static final String RESULT = "result";
        public static final String COOKIE = "cookie";
        /**
         * Matches the HTTP response header name.
         */
        public static final String SET_COOKIE = "Set-Cookie";
        public static final String VERSION_NAME = "version";
        public static final String FILE_PREFIX = "file_";
        public static final String COUNT = "count";
        public static final String REQUEST_KEY = "requestKey";
        public static final String NEW_VERSION = "newVersion";
    }
}
