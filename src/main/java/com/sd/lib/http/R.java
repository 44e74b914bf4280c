package com.sd.lib.http;

public final class R {
    private R() {
        //empty
    }

    public static final class string {
        private string() {
            //empty
        }

        public static final int app_name = 2131755073;
        public static final int lib_http_desc_exception_http;
        public static final int lib_http_desc_exception_parse_response;
        public static final int lib_http_desc_exception_response_code;
        public static final int lib_http_desc_exception_timeout;
        public static final int lib_result_exception_http_cause_java_net_SocketTimeoutException = 2131755964;
        public static final int lib_result_exception_http_cause_parse_response = 2131755965;
        public static final int lib_result_exception_http_cause_response_code = 2131755966;

        static {
            lib_http_desc_exception_http = 2131755947;
            lib_http_desc_exception_parse_response = 2131755948;
            lib_http_desc_exception_response_code = 2131755949;
            lib_http_desc_exception_timeout = 2131755950;
        }
    }
}
