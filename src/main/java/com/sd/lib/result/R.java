package com.sd.lib.result;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        private string()
        {
        }

        public static final int lib_result_exception_http_cause_java_net_SocketTimeoutException = 0x7f1003bc;
        public static final int lib_result_exception_http_cause_parse_response = 0x7f1003bd;
        public static final int lib_result_exception_http_cause_response_code = 0x7f1003be;
    }
}
